/*
 * Injects the two fields of a TeMaDetailActivity for any entity type E through Dagger's
 * MembersInjector. The screen width manager belongs to the parent entity-activity type and is set
 * through that type's own static setter, while the sliding menu configurator is set here. create
 * builds the injector from the two providers, and injectMembers takes a value from each provider
 * when it is called.
 */
package com.caldeto.ui.android.activity;

import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

public final class TeMaDetailActivity_MembersInjector<E> implements MembersInjector<TeMaDetailActivity<E>> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private TeMaDetailActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
  }

  @Override
  public void injectMembers(TeMaDetailActivity<E> instance) {
    // The screen width manager is set first and the configurator second; if the first provider
    // throws, the configurator stays unset.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
  }

  public static <E> MembersInjector<TeMaDetailActivity<E>> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider) {
    return new TeMaDetailActivity_MembersInjector<E>(screenWidthManagerProvider, slidingMenuConfiguratorProvider);
  }

  public static <E> void injectSlidingMenuConfigurator(TeMaDetailActivity<E> instance,
      SlidingMenuConfigurator slidingMenuConfigurator) {
    instance.slidingMenuConfigurator = slidingMenuConfigurator;
  }
}
