/*
 * Holds the view model's class name as the string key for KeyModule.
 */
package com.caldeto.ui.android.activity.plan;

public final class PlanActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.plan.PlanActivityViewModel";

  static PlanActivityViewModel keepFieldType;
}
