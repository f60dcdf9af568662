/*
 * Holds the class-name string that keys BillingViewModel's entry in the view-model key set; the
 * typed field ties the key to that class.
 */
package com.caldeto.ui.android.activity.user.profile;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BillingViewModel.class
)
public final class BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static BillingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.user.profile.BillingViewModel";
}
