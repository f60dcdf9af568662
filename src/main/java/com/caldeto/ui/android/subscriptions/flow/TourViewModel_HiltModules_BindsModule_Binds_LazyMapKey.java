/*
 * Holds TourViewModel's fully qualified class name as a string key, plus a field typed to that
 * class.
 */
package com.caldeto.ui.android.subscriptions.flow;

public final class TourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TourViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.subscriptions.flow.TourViewModel";
}
