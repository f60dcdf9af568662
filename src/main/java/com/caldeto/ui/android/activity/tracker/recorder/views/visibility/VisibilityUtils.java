package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import android.view.View;

public class VisibilityUtils {

	/**
	 * Translates the value into VISIBLE when true, GONE otherwise
	 */
	public static int getGoneVisibility( boolean value ) {
		return value ? View.VISIBLE : View.GONE;
	}
	
	/**
	 * Translates the value into INVISIBLE when true, GONE otherwise
	 */
	public static int getInvisibleVisibility( boolean value ) {
		// Never yields VISIBLE. True maps to INVISIBLE, which keeps layout space, while GONE does
		// not.
		return value ? View.INVISIBLE : View.GONE;
	}	
}
