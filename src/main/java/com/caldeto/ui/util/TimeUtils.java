/*
 * Sums time components into a millisecond count held in an int; the shorter overloads pass zero
 * for the leading units, so timeToMillis(5, 250) gives 5250.
 */
package com.caldeto.ui.util;

public class TimeUtils {
	public static int timeToMillis(int minutes, int seconds, int millis) {
		return timeToMillis(0, minutes, seconds, millis);
	}

	public static int timeToMillis(int seconds, int millis) {
		return timeToMillis(0, seconds, millis);
	}

	public static int timeToMillis(int hours, int minutes, int seconds, int millis) {
		return (hours * 3600 * 1000) + (minutes * 60 * 1000) + (seconds * 1000) + millis;

	}

}
