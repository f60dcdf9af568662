/*
 * Sets the one injected field of a TeMaFragmentSlidingMenuActivity through Dagger's
 * MembersInjector. create wraps the configurator provider, and injectMembers takes a value from it
 * when called and writes it through the static setter. Injection must happen before onCreate
 * reaches attachSlidingMenu, because that call uses the field without a null check.
 */
package com.caldeto.ui.android.activity;

import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeMaFragmentSlidingMenuActivity_MembersInjector implements MembersInjector<TeMaFragmentSlidingMenuActivity> {
  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private TeMaFragmentSlidingMenuActivity_MembersInjector(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider) {
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
  }

  @Override
  public void injectMembers(TeMaFragmentSlidingMenuActivity instance) {
    injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
  }

  public static MembersInjector<TeMaFragmentSlidingMenuActivity> create(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider) {
    return new TeMaFragmentSlidingMenuActivity_MembersInjector(slidingMenuConfiguratorProvider);
  }

  public static void injectSlidingMenuConfigurator(TeMaFragmentSlidingMenuActivity instance,
      SlidingMenuConfigurator slidingMenuConfigurator) {
    // Writes the given configurator directly, null included.
    instance.slidingMenuConfigurator = slidingMenuConfigurator;
  }
}
