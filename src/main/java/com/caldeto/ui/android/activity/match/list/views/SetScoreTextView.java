/*
 * A text view for one set score that exposes its FINISHED, CURRENT or ABSENT state as a custom
 * drawable state; MatchScoreView sets the state through setSate, and onCreateDrawableState merges
 * it into the view's state array.
 */
package com.caldeto.ui.android.activity.match.list.views;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public class SetScoreTextView extends RobotoTextView {
    private static final int[] STATE_FINISHED = new int[] { R.attr.state_finished };
    private static final int[] STATE_CURRENT = new int[] { R.attr.state_current };
    private static final int[] STATE_ABSENT = new int[] { R.attr.state_absent };
    /**
     * Extra room requested in the state array so mergeDrawableStates has space for the one custom
     * state added.
     */
    private static final int CUSTOM_ATTRS_NUMBER = 3;

    /**
     * Null until the first setSate call, and while it is null no custom state is merged.
     */
    private State state;

    public enum State {
        FINISHED, CURRENT, ABSENT
    }

    public SetScoreTextView(Context context) {
        super(context);
    }

    public SetScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetScoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);

        if (state == State.FINISHED) {
            mergeDrawableStates(drawableState, STATE_FINISHED);
        } else if (state == State.CURRENT) {
            mergeDrawableStates(drawableState, STATE_CURRENT);
        } else if (state == State.ABSENT) {
            mergeDrawableStates(drawableState, STATE_ABSENT);
        }

        return drawableState;
    }

    public void setSate(State state) {
        // Only an actual change refreshes the drawable state, which makes Android call
        // onCreateDrawableState again.
        if (this.state != state) {
            this.state = state;
            refreshDrawableState();
        }
    }
}
