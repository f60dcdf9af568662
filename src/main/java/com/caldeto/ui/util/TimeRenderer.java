/*
 * Formats dates and durations as short display strings. The duration methods split a count of
 * milliseconds, seconds or minutes into hours, minutes and seconds by integer division and
 * remainder, pad fields to two digits, and some add localized text looked up by key through
 * Messages. The one shared time formatter is used only inside a synchronized method, because
 * SimpleDateFormat is not thread-safe.
 */
package com.caldeto.ui.util;

import com.caldeto.Messages;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.zalvanor.common.AbstractRenderer;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class TimeRenderer extends AbstractRenderer {
	private static final SimpleDateFormat TIME_FORMAT_SIMPLE = new SimpleDateFormat("HH:mm:ss");

	public static synchronized String formatHHMMSS(final Date date) {
		// A null date gives an empty string.
		return date != null ? TIME_FORMAT_SIMPLE.format(date) : "";
	}

	@Deprecated
	public static String formatHHMMSS(final long totalMillis) {
		final StringBuilder sb = new StringBuilder();

		long seconds = (totalMillis / 1000L) % 60;
		long minutes = ((totalMillis / 1000L) / 60) % 60;
		// Hours are not wrapped, so 90061000 ms gives 25 hours and the "more than a day" text
		// replaces the time.
		long hours = (((totalMillis / 1000L) / 60) / 60);

		if (hours >= 24) {
			sb.append(Messages.getString("TimeRenderer.moreThanDay"));

		} else {
			// Example: 3723000 ms gives 1 h, 2 min and 3 s, rendered "01:02:03".
			sb.append(prependZero(hours)).append(":").append(prependZero(minutes)).append(":")
					.append(prependZero(seconds));
		}

		return sb.toString();
	}

	/**
	 * Only values below 10 get a leading zero: 5 gives "05", 123 stays "123".
	 */
	private static final StringBuilder prependZero(long hours) {
		final StringBuilder sb = new StringBuilder();
		if (hours < 10) {
			sb.append("0");
		}
		sb.append(hours);
		return sb;
	}

	public static String formatHHMM(long totalMinutes) {
		// Hours are not padded: 125 minutes gives "2:05'".
		return totalMinutes / 60 + ":" + prependZero(totalMinutes % 60).toString() + "'";
	}

	public static String formatMMSS(long totalSeconds) {
		// The pattern has no hour field, so minutes take in whole hours: 3725 s gives "62:05",
		// then the colon becomes an apostrophe, "62'05".
		return DurationFormatUtils.formatDuration(totalSeconds * 1000, "mm:ss", true).replaceAll(":", "'");
	}

	public static String millisecondsToHHMMSS(long milliseconds) {
		return millisecondsToHHMMSSmm(milliseconds, false);
	}

	public static String millisecondsToHHMMSSmm(long milliseconds, boolean keepMilliseconds) {

		final long ms = milliseconds % 1000;
		long seconds = milliseconds / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;
		seconds = seconds % 60;
		minutes = minutes % 60;

		StringBuilder sb = new StringBuilder();

		// The hour field appears only when non-zero: 65000 ms gives "01:05", while 3723456 ms with
		// milliseconds kept gives "01:02:03.456".
		if (hours > 0)
			sb.append(String.format("%02d:", hours));

		sb.append(String.format("%02d:%02d", minutes, seconds));

		if (keepMilliseconds)
			sb.append(String.format(".%03d", ms));

		return sb.toString();
	}

	@Deprecated
	public static String formatMMddyyy(final Date date) {
		// A new formatter is made on each call, so this method needs no synchronization.
		return date != null ? new SimpleDateFormat("MM/dd/yyyy").format(date) : "";

	}

	public static String formatHHMMWithNotation(long milliseconds) {

		// Seconds are dropped: 3900000 ms gives 65 minutes, shown as "01" plus the hour text, then
		// "05" plus the minute text.
		long seconds = milliseconds / 1000;

		long minutes = seconds / 60;
		long hours = minutes / 60;
		minutes = minutes % 60;

		StringBuilder sb = new StringBuilder();
		if (hours > 0) {
			sb.append(String.format("%02d", hours));
			sb.append(Messages.getString("TimeRenderer.hour"));
		}

		sb.append(String.format("%02d", minutes));
		sb.append(Messages.getString("TimeRenderer.minute"));

		return sb.toString();

	}
}
