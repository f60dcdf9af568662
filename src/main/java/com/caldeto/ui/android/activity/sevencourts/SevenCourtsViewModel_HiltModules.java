/*
 * Holds two modules for SevenCourtsViewModel: BindsModule maps the view model to the ViewModel
 * type, and KeyModule's provide always returns true.
 */
package com.caldeto.ui.android.activity.sevencourts;

import androidx.lifecycle.ViewModel;

public final class SevenCourtsViewModel_HiltModules {
  private SevenCourtsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SevenCourtsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
