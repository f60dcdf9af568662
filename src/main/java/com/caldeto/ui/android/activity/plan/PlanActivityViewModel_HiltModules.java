/*
 * Registers PlanActivityViewModel for Hilt: BindsModule binds it as a ViewModel, and KeyModule
 * marks its key present.
 */
package com.caldeto.ui.android.activity.plan;

import androidx.lifecycle.ViewModel;

public final class PlanActivityViewModel_HiltModules {
  private PlanActivityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlanActivityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
