package com.caldeto.ui.android.activity.elevatorpitch;

/**
 * This is the full class name of the {@link PitchSlidesPagerViewModel} with a $ separator to
 * support nested class names.
 */
public final class PitchSlidesPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PitchSlidesPagerViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of PitchSlidesPagerViewModel, the same string as the binds
   * key.
   */
  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel";
}
