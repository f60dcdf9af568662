package net.zalvanor.android.trace;

import android.util.Log;

import com.google.common.base.Joiner;
import com.google.common.base.MoreObjects;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.text.MessageFormat;

/**
 * Utility class that can be used for things like tracing. tracingOn
 * determines the tracing output.
 * 
 */
public class TraceUtils {
	/**
	 * Only the log output depends on this flag; timeElapsed still adds to the per-operation totals
	 * when it is false.
	 */
	public static boolean tracingOn = true;
	private static final String LOG_TAG_NOTAG = "NOTAG";
	private static final String LOG_TAG_TIMER = "TraceUtils.TIMER";
	private static final String LOG_TAG_SUFFIX_TRACE = ".TRACE";
	/**
	 * Keep track of all time spent on processing a specified operation
	 */
	private static final LoadingCache<String, OperationEntry> totalOperationTS = CacheBuilder
			.newBuilder().build(new CacheLoader<String, OperationEntry>() {
				@Override
				public OperationEntry load(String operationKey) {
					// Unknown keys get a fresh zeroed entry on first lookup, so getUnchecked never
					// yields null. No size or expiry limit is set, so entries are never evicted.
					return new OperationEntry(operationKey);
				}
			});

	/**
	 * keeps processing time
	 * 
	 */
	public static class OperationEntry {
		final String operation;
		private Long timeCounter;
		private Long accessCounter;

		public OperationEntry(String operation) {
			this.operation = operation;
			timeCounter = accessCounter = 0L;
		}

		/**
		 * Adds one call's elapsed milliseconds and counts the call, e.g. inc(40) then inc(60)
		 * gives time=100, accessed=2.
		 */
		public void inc(long time) {
			timeCounter += time;
			accessCounter++;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(OperationEntry.class)
					.add("op", operation).add("time", timeCounter)
					.add("accessed", accessCounter).toString();
		}
	}

	public static void timeElapsed(String operationTag, long time) {
		// time is a start stamp from System.currentTimeMillis(), e.g. start 1000 and now 1250
		// gives 250 ms.
		long elapsed = System.currentTimeMillis() - time;
		OperationEntry opEntry = totalOperationTS.getUnchecked(operationTag);
		opEntry.inc(elapsed);
		if (tracingOn) {
			Log.v(LOG_TAG_TIMER, String.format("#timeElapsed: %s", MessageFormat
					.format("{0} took {1} ms. ({2})", operationTag, elapsed,
							opEntry)));
		}
	}

	public static void trace(String messageTag, String messageFormat,
			Object... args) {
		if (tracingOn) {
			String message = formatMessage(messageFormat, args);
			// The tag gets ".TRACE" appended, e.g. "Sync" logs as "Sync.TRACE".
			Log.v(messageTag + LOG_TAG_SUFFIX_TRACE,
					String.format("#trace: %s", message));
		}
	}

	/**
	 * Formats the incoming String and array of arguments as a message. Each
	 * argument {0...N} in the message string is replaced with the specified
	 * parameters, where the parameter number determines where the object in the
	 * parameter array gets inserted into the string. Using arrays and curly
	 * brackets can have unexpected results! Do not use them without
	 * understanding what the formatting rules.
	 * 
	 * @param pattern
	 *            The pattern to use for formatting.
	 * @param args
	 *            The arguments to pay attention to for formatting.
	 * @return The formatted message string.
	 */
	public static String formatMessage(String pattern, Object... args) {
		// A lone Iterable argument fills {0} with its items on separate indented lines, e.g. [a,
		// b] becomes "a\n    b".
		if (args.length == 1) {
			Object arg = args[0];
			//if argument is iterable, print in new-line form
			if (arg instanceof Iterable) {
				return MessageFormat.format(pattern, Joiner.on("\n    ").join((Iterable<?>) arg));
			}
		}
		return MessageFormat.format(pattern, args);
	}

	/**
	 * Generic format + output to the default tag with -v set
	 */
	public static void out(String message, Object... args) {
		trace(LOG_TAG_NOTAG, message, args);
	}

	/**
	 * Raw output (no additional formatting unlike TraceUtils.out)
	 */
	public static void rawOut(String message) {
		if (tracingOn) {
			// The message skips MessageFormat, so braces and quotes are logged unchanged.
			Log.v(LOG_TAG_NOTAG, String.format("#rawOut: %s", message));
		}
	}

}
