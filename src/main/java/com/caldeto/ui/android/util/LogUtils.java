/*
 * Thin wrappers over android.util.Log. Each level method formats its message and arguments with
 * TraceUtils.formatMessage before logging under the given tag, and logTag derives a tag from a
 * class through LoggerUtils.loggerId.
 */
package com.caldeto.ui.android.util;

import android.util.Log;

import com.caldeto.log.LoggerUtils;

import net.zalvanor.android.trace.TraceUtils;

public class LogUtils {

  public static String logTag(Class<?> clazz) {
    return LoggerUtils.loggerId(clazz);
  }

  /**
   * Only the error level takes an exception, which Log.e records with its stack trace.
   */
  public static void e(String logTag, Exception e, String format, Object... args) {
    Log.e(logTag, TraceUtils.formatMessage(format, args), e);
  }

  public static void w(String logTag, String format, Object... args) {
    Log.w(logTag, TraceUtils.formatMessage(format, args));
  }

  public static void i(String logTag, String format, Object... args) {
    Log.i(logTag, TraceUtils.formatMessage(format, args));
  }

  public static void d(String logTag, String format, Object... args) {
    Log.d(logTag, TraceUtils.formatMessage(format, args));
  }

  public static void v(String logTag, String format, Object... args) {
    Log.v(logTag, TraceUtils.formatMessage(format, args));
  }
}
