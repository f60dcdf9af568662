/*
 * Fills the injectable fields of PlayerListActivity from five providers. injectMembers first sets
 * the screen width manager and sliding menu configurator through the base classes' injectors. It
 * then sets the activity's own playersManager, playerItemAdapter and errorReporter in that order,
 * calling each provider's get once per injection. Instances are made only through create. The
 * static per-field methods write the package-private fields directly, which ties them to the
 * activity's package.
 */
package com.caldeto.ui.android.activity.player.list;

import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

public final class PlayerListActivity_MembersInjector implements MembersInjector<PlayerListActivity> {
  /**
   * There is one provider per injected field; the first two serve fields declared in base classes.
   */
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<PlayersManager> playersManagerProvider;

  private final Provider<PlayerEntityAdapter> playerItemAdapterProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Private, so create is the only way to obtain an instance.
   */
  private PlayerListActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<PlayerEntityAdapter> playerItemAdapterProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.playersManagerProvider = playersManagerProvider;
    this.playerItemAdapterProvider = playerItemAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public void injectMembers(PlayerListActivity instance) {
    // Fields of the superclasses are set before those of PlayerListActivity itself.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    // Whether get returns a shared or a new instance depends on the provider's binding, not on
    // this class.
    injectPlayersManager(instance, playersManagerProvider.get());
    injectPlayerItemAdapter(instance, playerItemAdapterProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static MembersInjector<PlayerListActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<PlayerEntityAdapter> playerItemAdapterProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PlayerListActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, playersManagerProvider, playerItemAdapterProvider, errorReporterProvider);
  }

  /**
   * Static, so each field can be set on its own without building an injector.
   */
  public static void injectPlayersManager(PlayerListActivity instance, PlayersManager playersManager) {
    instance.playersManager = playersManager;
  }

  public static void injectPlayerItemAdapter(PlayerListActivity instance,
      PlayerEntityAdapter playerItemAdapter) {
    instance.playerItemAdapter = playerItemAdapter;
  }

  /**
   * PlayerListActivity.onActivityResult reports failures through this field, so it must be set
   * before such a result arrives.
   */
  public static void injectErrorReporter(PlayerListActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
