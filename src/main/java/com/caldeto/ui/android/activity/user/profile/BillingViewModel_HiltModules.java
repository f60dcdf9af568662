/*
 * Registers BillingViewModel with Hilt's view-model lookup in two halves. BindsModule, in the
 * view-model component, puts the built instance into the view-model map under the class key.
 * KeyModule, in the activity-retained component, adds the same key to a key set with the value
 * true. Both use a lazy class key, so each key is the class-name string held by a companion class.
 */
package com.caldeto.ui.android.activity.user.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = BillingViewModel.class
)
public final class BillingViewModel_HiltModules {
  private BillingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
