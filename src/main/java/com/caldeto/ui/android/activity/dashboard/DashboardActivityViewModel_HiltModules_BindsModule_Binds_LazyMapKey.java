/*
 * Supplies the class-name string used as the lazy map key for DashboardActivityViewModel, together
 * with a field typed to that class.
 */
package com.caldeto.ui.android.activity.dashboard;

public final class DashboardActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardActivityViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel";
}
