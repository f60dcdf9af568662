package com.caldeto.log;

import java.util.logging.Logger;

public class LoggerUtils {
	private static final String LOG_TAG_PREFIX = "tm.";

	/**
	 * Gets logger id based on given class
	 * @param c Given class
	 * @return Logger id
	 */
	public static String loggerId(Class<?> c) {
		// Only the simple name is used, so same-named classes in different packages share one
		// logger, e.g. "tm.Match".
		return LOG_TAG_PREFIX + c.getSimpleName();
	}

	/**
	 * Creates logger
	 * @param c Given class
	 * @return Logger
	 */
	public static Logger logger(Class<?> c) {
		Logger logger = Logger.getLogger(loggerId(c));
		return logger;
	}
}
