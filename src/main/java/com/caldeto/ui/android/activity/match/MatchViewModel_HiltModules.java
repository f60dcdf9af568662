/*
 * Holds two modules. BindsModule maps MatchViewModel to ViewModel, and KeyModule supplies a true
 * flag for the same class.
 */
package com.caldeto.ui.android.activity.match;

import androidx.lifecycle.ViewModel;

public final class MatchViewModel_HiltModules {
  private MatchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MatchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
