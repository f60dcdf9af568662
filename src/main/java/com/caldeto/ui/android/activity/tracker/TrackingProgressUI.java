/*
 * Receives tracking progress as a current value out of a maximum.
 */
package com.caldeto.ui.android.activity.tracker;

public interface TrackingProgressUI {
	void refreshProgress(int currentProgress, int maxProgress);
}
