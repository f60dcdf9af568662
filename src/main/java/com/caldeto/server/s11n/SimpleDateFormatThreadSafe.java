/*
 * Lets one SimpleDateFormat be shared between threads by synchronizing its two core overrides on
 * the instance. DateFormat's one-argument format and parse call these two, so they are serialized
 * as well.
 */
package com.caldeto.server.s11n;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A SimpleDateFormat that can be shared between threads: formatting and parsing are serialized on
 * the instance.
 */
public class SimpleDateFormatThreadSafe extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	public SimpleDateFormatThreadSafe(String pattern) {
		super(pattern);
	}

	public SimpleDateFormatThreadSafe(String pattern, Locale locale) {
		super(pattern, locale);
	}

	/**
	 * Locks on the instance itself, so outside code that synchronizes on the formatter also blocks
	 * formatting.
	 */
	@Override
	public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
		return super.format(date, toAppendTo, pos);
	}

	@Override
	public synchronized Date parse(String text, ParsePosition pos) {
		return super.parse(text, pos);
	}
}
