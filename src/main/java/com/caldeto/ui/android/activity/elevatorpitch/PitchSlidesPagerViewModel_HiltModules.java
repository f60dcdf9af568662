/*
 * Binds the view model as a ViewModel and supplies a key flag that is always true; the private
 * constructors keep these classes from being instantiated from outside.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import androidx.lifecycle.ViewModel;

public final class PitchSlidesPagerViewModel_HiltModules {
  private PitchSlidesPagerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PitchSlidesPagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
