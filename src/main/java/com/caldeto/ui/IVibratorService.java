package com.caldeto.ui;

public interface IVibratorService {
	/**
	 * Vibrates unconditionally for the given milliseconds.
	 */
	public void vibrate(long milliseconds);
	/**
	 * vibrate if vibrateCondition set to true
	 * @param vibrateCondition
	 * @param milliseconds
	 */
	public void vibrate(boolean vibrateCondition, long milliseconds);
	/**
	 * vibrate in tracker if allowed by preferences.
	 */
	public void vibrateInTracker();
}
