package com.caldeto.ui.android.activity.elevatorpitch;

/**
 * This is the full class name of the {@link PitchSlidesPagerViewModel} with a $ separator to
 * support nested class names.
 */
public final class PitchSlidesPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PitchSlidesPagerViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of PitchSlidesPagerViewModel; moving or renaming the class
   * requires changing it.
   */
  public static String lazyClassKeyName = "com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel";
}
