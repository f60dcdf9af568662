/*
 * A single team's game-score cell: it inflates its layout into this frame, then exposes setters
 * for the score text and for the serve image's visibility.
 */
package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public class GameView extends FrameLayout {

    private RobotoTextView txtGame;
    private ImageView imgOnServe;

    public GameView(Context context) {
        super(context);
        doInflate();
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate();
    }

    /**
     * Called by every constructor, so both child views are found before any setter runs. The
     * layout must hold a RobotoTextView and an ImageView under these ids, or the casts fail.
     */
    private void doInflate() {
        View.inflate(getContext(), R.layout.view_scoreboard_game, this);
        txtGame = (RobotoTextView) findViewById(R.id.txtSBGame);
        imgOnServe = (ImageView) findViewById(R.id.imgSBOnServe);
    }

    public void setScore(String score) {
        txtGame.setText(score);
    }

    /**
     * Takes a View visibility constant, VISIBLE, INVISIBLE or GONE, and passes it straight to the
     * serve image.
     */
    public void setServeVisible(int visibility) {
        imgOnServe.setVisibility(visibility);
    }
}
