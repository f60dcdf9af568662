/*
 * Reads and writes Android system properties by calling the hidden android.os.SystemProperties
 * class through reflection. Each getter loads the class through the context's class loader, looks
 * up the static method for its value type and invokes it. An IllegalArgumentException is rethrown.
 * Any other failure, such as a missing class or method, denied access or an invocation error, is
 * swallowed and the fallback value is returned.
 */
package com.caldeto.ui.android.util;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class SystemPropertiesProxy {

  private SystemPropertiesProxy() {
  }

  /**
   * Without a default the fallback is the empty string, so a caller cannot tell an unset property
   * from a failed lookup.
   */
  public static String get(Context context, String key) {
    String ret;
    try {
      ClassLoader cl = context.getClassLoader();
      Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = {String.class};
      Method get = SystemProperties.getMethod("get", paramTypes);
      //Parameters
      Object[] params = {key};
      // The method is static, so invoke ignores the Class object passed as the receiver.
      ret = (String) get.invoke(SystemProperties, params);
    } catch (IllegalArgumentException iAE) {
      throw iAE;
    } catch (Exception e) {
      ret = "";
    }

    return ret;
  }

  public static String get(Context context, String key, String def) {
    String ret;
    try {
      ClassLoader cl = context.getClassLoader();
      // Calls the two-argument get, so SystemProperties itself applies def when the property is
      // unset. def is also the fallback on failure.
      Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = {String.class, String.class};
      Method get = SystemProperties.getMethod("get", paramTypes);
      //Parameters
      Object[] params = {key, def};
      ret = (String) get.invoke(SystemProperties, params);
    } catch (IllegalArgumentException iAE) {
      throw iAE;
    } catch (Exception e) {
      ret = def;
    }

    return ret;
  }

  /**
   * getInt, getLong and getBoolean follow the same pattern, with the primitive type in the
   * looked-up signature. The boxed default in params is unboxed by invoke to match it.
   */
  public static Integer getInt(Context context, String key, int def) {
    Integer ret;
    try {
      ClassLoader cl = context.getClassLoader();
      Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = {String.class, int.class};
      Method get = SystemProperties.getMethod("getInt", paramTypes);
      //Parameters
      Object[] params = {key, def};
      ret = (Integer) get.invoke(SystemProperties, params);
    } catch (IllegalArgumentException iAE) {
      throw iAE;
    } catch (Exception e) {
      ret = def;
    }

    return ret;
  }

  public static Long getLong(Context context, String key, long def) {
    Long ret;
    try {
      ClassLoader cl = context.getClassLoader();
      Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = {String.class, long.class};
      Method get = SystemProperties.getMethod("getLong", paramTypes);
      //Parameters
      Object[] params = {key, def};
      ret = (Long) get.invoke(SystemProperties, params);
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (Exception e) {
      ret = def;
    }

    return ret;
  }

  public static Boolean getBoolean(Context context, String key, boolean def) {
    Boolean ret;
    try {
      ClassLoader cl = context.getClassLoader();
      Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = {String.class, boolean.class};
      Method get = SystemProperties.getMethod("getBoolean", paramTypes);
      //Parameters
      Object[] params = {key, def};
      ret = (Boolean) get.invoke(SystemProperties, params);
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (Exception e) {
      ret = def;
    }

    return ret;
  }

  /**
   * Writes a property. Failures other than IllegalArgumentException produce no signal, so the
   * caller does not learn whether the value was set.
   */
  public static void set(Context context, String key, String val) {
    try {
      try {
        new DexFile(new File("/system/app/Settings.apk"));
      } catch (IOException ignored) {
      }
      ClassLoader cl = context.getClassLoader();
      Class<?> SystemProperties = Class.forName("android.os.SystemProperties");

      //Parameters Types
      //noinspection rawtypes
      Class[] paramTypes = new Class[]{String.class, String.class};
      Method set = SystemProperties.getMethod("set", paramTypes);

      //Parameters
      Object[] params = new Object[]{key, val};
      set.invoke(SystemProperties, params);
    } catch (IllegalArgumentException iAE) {
      throw iAE;
    } catch (Exception e) {
    }

  }
}
