/*
 * LinearLayout that adds a custom isFullscreen drawable state while its flag is set, so
 * state-aware drawables on it can change look. setFullscreen stores the flag and triggers a
 * drawable-state refresh, which calls back into onCreateDrawableState to append the state; the
 * flag starts false.
 */
package com.caldeto.ui.android.common.scoreboard.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.caldeto.ui.android.R;

public class ScoreboardLinearLayout extends LinearLayout {
    private static final int[] IS_FULLSCREEN = {
        R.attr.isFullscreen
    };

    private static final int CUSTOM_ATTRS_NUMBER = 1;

    private boolean isFullscreen;

    public ScoreboardLinearLayout(Context context) {
        super(context);
    }

    public ScoreboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreboardLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one slot beyond the caller's extra space so mergeDrawableStates has room for
        // the fullscreen state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);

        if (isFullscreen) {
            mergeDrawableStates(drawableState, IS_FULLSCREEN);
        }

        return drawableState;
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    public void setFullscreen(boolean fs) {
        // Skips the refresh when the value is unchanged.
        if (isFullscreen != fs) {
            isFullscreen = fs;
            refreshDrawableState();
        }
    }
}
