/*
 * Reads and writes SharedPreferences values of type String, Integer, Long, Float or Boolean. The
 * typed getter or setter is chosen from the runtime class of the default or the value, and the
 * Context variants use the default shared preferences.
 */
package com.caldeto.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PreferencesUtils {
    public static <T> T getPreference(Context context, String name, T defaultValue) {
        return getPref(PreferenceManager.getDefaultSharedPreferences(context), name, defaultValue);
    }

    public static <T> T getPref(SharedPreferences preferences, String name, T defaultValue) {
        // The default's class picks the getter, so getPref(p, key, false) reads a boolean. Reading
        // a key stored as another type throws ClassCastException, and a Double default such as 1.0
        // is rejected below.
        if (defaultValue instanceof String) {
            // noinspection unchecked
            return (T) preferences.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            // noinspection unchecked
            return (T) ((Integer) preferences.getInt(name, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            // noinspection unchecked
            return (T) ((Long) preferences.getLong(name, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            // noinspection unchecked
            return (T) ((Float) preferences.getFloat(name, (Float) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            // noinspection unchecked
            return (T) ((Boolean) preferences.getBoolean(name, (Boolean) defaultValue));
        } else {
            throw new IllegalArgumentException("the " + defaultValue.getClass() + " is not not supported.");
        }
    }

    public static <T> void putPreference(Context context, String name, T value) {
        putPref(PreferenceManager.getDefaultSharedPreferences(context), name, value);
    }

    public static <T> void putPref(SharedPreferences preferences, String name, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null removes the key instead of storing anything.
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else {
            throw new IllegalArgumentException("the " + value.getClass() + " is not not supported.");
        }
        // An unsupported type throws before this point, so nothing is written. apply updates
        // memory at once and saves to disk in the background.
        editor.apply();
    }
}
