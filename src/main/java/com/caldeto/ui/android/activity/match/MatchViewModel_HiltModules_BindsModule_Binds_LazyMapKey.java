/*
 * Pairs MatchViewModel's fully qualified class name, as a string key, with a field of that type.
 */
package com.caldeto.ui.android.activity.match;

public final class MatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.match.MatchViewModel";
}
