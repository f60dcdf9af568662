/*
 * Fills a PlayerDetailActivity's injected fields from three providers. create() builds the
 * injector. Each injectMembers call asks every provider for a value once, sets the two superclass
 * fields through their own classes' static injectors, and then sets the player adapter through the
 * static setter defined here.
 */
package com.caldeto.ui.android.activity.player.details;

import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerDetailActivity_MembersInjector implements MembersInjector<PlayerDetailActivity> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<PlayerEntityAdapter> playerItemAdapterProvider;

  private PlayerDetailActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<PlayerEntityAdapter> playerItemAdapterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.playerItemAdapterProvider = playerItemAdapterProvider;
  }

  // Superclass fields are assigned before the subclass field, which keeps the order from base
  // class to subclass.
  @Override
  public void injectMembers(PlayerDetailActivity instance) {
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    injectPlayerItemAdapter(instance, playerItemAdapterProvider.get());
  }

  public static MembersInjector<PlayerDetailActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<PlayerEntityAdapter> playerItemAdapterProvider) {
    return new PlayerDetailActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, playerItemAdapterProvider);
  }

  public static void injectPlayerItemAdapter(PlayerDetailActivity instance,
      PlayerEntityAdapter playerItemAdapter) {
    // A direct write to the package-private field; that is why this class must sit in the
    // activity's package.
    instance.playerItemAdapter = playerItemAdapter;
  }
}
