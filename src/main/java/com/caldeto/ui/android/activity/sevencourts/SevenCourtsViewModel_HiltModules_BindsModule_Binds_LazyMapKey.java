/*
 * Stores SevenCourtsViewModel's qualified class name as a string key, alongside a field of that
 * type.
 */
package com.caldeto.ui.android.activity.sevencourts;

public final class SevenCourtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SevenCourtsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel";
}
