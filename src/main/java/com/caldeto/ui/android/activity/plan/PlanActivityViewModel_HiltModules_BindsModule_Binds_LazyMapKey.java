/*
 * Holds the view model's class name as a string key for the binding.
 */
package com.caldeto.ui.android.activity.plan;

public final class PlanActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.plan.PlanActivityViewModel";

  static PlanActivityViewModel keepFieldType;
}
