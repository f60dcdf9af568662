/*
 * Registers DashboardActivityViewModel with Hilt's ViewModel lookup through two modules that must
 * use the same class key. BindsModule, installed in ViewModelComponent, puts the ViewModel into
 * the map of @HiltViewModelMap entries keyed by its class. KeyModule, installed in
 * SingletonComponent, adds that same class key to the key set, which records that the class has a
 * binding.
 */
package com.caldeto.ui.android.activity.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DashboardActivityViewModel.class
)
public final class DashboardActivityViewModel_HiltModules {
  private DashboardActivityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The instance is bound under the lazily resolved class key, so the map is keyed by the class
     * name string rather than a loaded Class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardActivityViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set is used, so the value is always true.
      return true;
    }
  }
}
