/*
 * Shows a translated MatchStatus and exposes POSTPONED, ABANDONED and IN_GAME as custom drawable
 * states, so the view's drawables and colours can vary by status; setStatus stores the status and
 * onCreateDrawableState reads it.
 */
package com.caldeto.ui.android.activity.match.list.views;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.I18N;

public class MatchStatusTextView extends RobotoTextView {

    private static final int[] STATE_POSTPONED = new int[] { R.attr.state_postponed };

    private static final int[] STATE_ABANDONED = new int[] { R.attr.state_abandoned };

    private static final int[] STATE_IN_GAME = new int[] { R.attr.state_in_game };

    /**
     * Extra room requested in the state array so mergeDrawableStates has space for the custom
     * state added below.
     */
    private static final int CUSTOM_ATTRS_NUMBER = 3;

    private MatchStatus status;

    public MatchStatusTextView(Context context) {
        super(context);
    }

    public MatchStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchStatusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Any other status, including null before the first setStatus, adds no custom state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);

        if (status == MatchStatus.POSTPONED){
            mergeDrawableStates(drawableState, STATE_POSTPONED);
        } else if (status == MatchStatus.ABANDONED){
            mergeDrawableStates(drawableState, STATE_ABANDONED);
        } else if (status == MatchStatus.IN_GAME){
            mergeDrawableStates(drawableState, STATE_IN_GAME);
        }

        return drawableState;
    }

    public void setStatus(MatchStatus status) {
        setText(I18N.translate(status, getResources()));
       
        // The text is set on every call, but the drawable state is refreshed only when the status
        // changes, which makes Android call onCreateDrawableState again.
        if (this.status != status) {
            this.status = status;
            refreshDrawableState();
        }
    }
}
