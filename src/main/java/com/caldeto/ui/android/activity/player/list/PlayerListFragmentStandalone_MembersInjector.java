/*
 * Fills the fragment's four injected fields from providers. Two UserErrorReporter providers feed
 * the two base-class injectors, and the other two set playersManager and playerListAdapter.
 * injectMembers calls get once on each provider per injection. It works in a fixed order: the base
 * fragment's reporter, then the standalone base's reporter, then this class's own fields. The
 * static inject methods assign one field each, so other code can set a field without an injector
 * instance.
 */
package com.caldeto.ui.android.activity.player.list;

import com.caldeto.ui.android.activity.player.PlayersManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

public final class PlayerListFragmentStandalone_MembersInjector implements MembersInjector<PlayerListFragmentStandalone> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  /**
   * Kept separate from errorReporterProvider because it feeds the standalone base class's own
   * field; whether both yield one instance depends on the bindings behind them.
   */
  private final Provider<UserErrorReporter> standaloneErrorReporterProvider;

  private final Provider<PlayersManager> playersManagerProvider;

  private final Provider<PlayerListAdapter> playerListAdapterProvider;

  /**
   * Private, so instances are built only through create.
   */
  private PlayerListFragmentStandalone_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> standaloneErrorReporterProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<PlayerListAdapter> playerListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.standaloneErrorReporterProvider = standaloneErrorReporterProvider;
    this.playersManagerProvider = playersManagerProvider;
    this.playerListAdapterProvider = playerListAdapterProvider;
  }

  @Override
  public void injectMembers(PlayerListFragmentStandalone instance) {
    // Base-class fields are set before this class's fields, so the base fields are already filled
    // when playersManager and playerListAdapter are assigned.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, standaloneErrorReporterProvider.get());
    injectPlayersManager(instance, playersManagerProvider.get());
    injectPlayerListAdapter(instance, playerListAdapterProvider.get());
  }

  public static MembersInjector<PlayerListFragmentStandalone> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> standaloneErrorReporterProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<PlayerListAdapter> playerListAdapterProvider) {
    return new PlayerListFragmentStandalone_MembersInjector(errorReporterProvider, standaloneErrorReporterProvider, playersManagerProvider, playerListAdapterProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone.playersManager")
  public static void injectPlayersManager(PlayerListFragmentStandalone instance,
      PlayersManager playersManager) {
    // Plain assignment works because the fragment field is public.
    instance.playersManager = playersManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone.playerListAdapter")
  public static void injectPlayerListAdapter(PlayerListFragmentStandalone instance,
      PlayerListAdapter playerListAdapter) {
    instance.playerListAdapter = playerListAdapter;
  }
}
