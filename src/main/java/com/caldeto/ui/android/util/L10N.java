/*
 * Formats dates in the given locale's SHORT date or date-time style and returns an empty string
 * for a null date.
 */
package com.caldeto.ui.android.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class L10N {
  
  /**
   * @return a consistent locale short date.
   */
  public static String localShortDate(Date date, Locale locale) {
    // A formatter is built on each call, so no DateFormat instance is shared between callers.
    DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    return date != null ? shortDateFormat.format(date) : "";
  }

  /**
   * @return a consistent locale short date-time
   */
  public static String localShortDateTime(Date date, Locale locale) {
    DateFormat shortDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
    return date != null ? shortDateTimeFormat.format(date) : "";
  }
}
