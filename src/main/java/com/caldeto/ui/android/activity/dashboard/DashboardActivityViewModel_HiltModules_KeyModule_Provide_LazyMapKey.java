/*
 * Holds the view model's fully qualified class name as a string key, plus a static field of that
 * view model type.
 */
package com.caldeto.ui.android.activity.dashboard;

public final class DashboardActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DashboardActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel";
}
