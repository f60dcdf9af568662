/*
 * Shows the current game's points for both teams, each in a GameView that also holds that team's
 * serve mark. ScoreboardView drives it. It renders point text through ScoreRenderer for an
 * unfinished game and writes zeros otherwise. It sets the two serve marks either from an optional
 * serving flag or both at once.
 */
package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.base.Optional;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.custom.ScoreboardLinearLayout;
import com.caldeto.ui.util.ScoreRenderer;

public class GameBlockView extends FrameLayout {

    private ScoreboardLinearLayout scoreboardT1GameContainer;
    private ScoreboardLinearLayout scoreboardT2GameContainer;
    private GameView txtSBGameScoreT1;
    private GameView txtSBGameScoreT2;

    public GameBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate(context);
    }

    public GameBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }

    public GameBlockView(Context context) {
        super(context);
        doInflate(context);
    }

    /**
     * Inflates the block layout into this frame and keeps the two per-team views. Every
     * constructor calls it, so the setters below find both fields set.
     */
    private void doInflate(Context context) {
        View.inflate(context, R.layout.view_scoreboard_game_block, this);
        txtSBGameScoreT1 = (GameView) findViewById(R.id.txtSBGameScoreT1);
        txtSBGameScoreT2 = (GameView) findViewById(R.id.txtSBGameScoreT2);
    }

    public void cleanGameScore() {
        txtSBGameScoreT1.setScore("0");
        txtSBGameScoreT2.setScore("0");
    }

    public void refreshGameScore(GameScoreSnapshot gameScore, Optional<Boolean> t1ServesNow) {
        // Zeros are the default, so a completed game shows 0 for both sides rather than its final
        // points.
        String t1GameScore= "0", t2GameScore = "0";
        if (!gameScore.isComplete) {
            // The snapshot is rendered once per side: the result with true goes to the first
            // team's cell, and the result with false goes to the second's.
            t1GameScore = ScoreRenderer.render(gameScore, true);
            t2GameScore = ScoreRenderer.render(gameScore, false);
        }
        txtSBGameScoreT1.setScore(t1GameScore);
        txtSBGameScoreT2.setScore(t2GameScore);
    }

    public void refreshServeIndicator(Optional<Boolean> t1ServesNow) {
        // An absent flag hides both marks. A present true flag shows only team 1's mark, and a
        // present false flag shows only team 2's. INVISIBLE keeps each mark's space, so the scores
        // do not shift.
        boolean serving = t1ServesNow.isPresent();
        int t1ServeVisibility = serving && t1ServesNow.get() ? View.VISIBLE : View.INVISIBLE;
        int t2ServeVisibility = serving && !t1ServesNow.get() ? View.VISIBLE : View.INVISIBLE;
        txtSBGameScoreT1.setServeVisible(t1ServeVisibility);
        txtSBGameScoreT2.setServeVisible(t2ServeVisibility);
    }

    public void setServiceIndicatorsVisible(boolean visible) {
        // Sets both marks together regardless of who serves, e.g. shown before
        // refreshServeIndicator narrows them to one side.
        txtSBGameScoreT1.setServeVisible(visible ? View.VISIBLE : View.INVISIBLE);
        txtSBGameScoreT2.setServeVisible(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFullscreen(boolean fullscreen) {
    }
}
