/*
 * Linear layout that exposes an extra undone drawable state, so state-list drawables set on it can
 * style the undone case.
 */
package com.caldeto.ui.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.caldeto.ui.android.R;

public class TrackerUndoneLinearLayout extends LinearLayout {

    private static final int CUSTOM_ATTRS_NUMBER = 1;
	private static final int[] STATE_UNDONE = { R.attr.state_undone };
	private boolean undone;
	
	public TrackerUndoneLinearLayout(Context context) {
		super(context);
	}
	public TrackerUndoneLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TrackerUndoneLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is requested for STATE_UNDONE. mergeDrawableStates writes into that
		// reserved room, and without it the array would be too short.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
		if (undone) {
			mergeDrawableStates(drawableState, STATE_UNDONE);
		}
		return drawableState;
	}
	
	public void setUndone(boolean undone) {
		// Only a real change triggers refreshDrawableState, which rebuilds the state through
		// onCreateDrawableState.
		if (this.undone != undone) {
			this.undone = undone;
			refreshDrawableState();
		}
	}
	
}
