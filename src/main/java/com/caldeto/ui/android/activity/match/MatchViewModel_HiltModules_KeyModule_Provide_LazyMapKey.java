/*
 * Holds the same class-name key pairing as the BindsModule key class, used here for KeyModule's
 * flag.
 */
package com.caldeto.ui.android.activity.match;

public final class MatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.match.MatchViewModel";
}
