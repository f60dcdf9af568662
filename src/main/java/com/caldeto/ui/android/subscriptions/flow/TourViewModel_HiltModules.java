/*
 * Groups two nested declarations for TourViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies the constant true.
 */
package com.caldeto.ui.android.subscriptions.flow;

import androidx.lifecycle.ViewModel;

public final class TourViewModel_HiltModules {
  private TourViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TourViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
