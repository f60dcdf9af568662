/*
 * Fills the fields of PlayerListFragmentMaster. The UserErrorReporter goes into the inherited
 * field through AbstractEntityListFragment_MembersInjector, then the fragment's playerListAdapter
 * is set. instantiateItemsListAdapter hands that adapter to the list.
 */
package com.caldeto.ui.android.activity.player.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

public final class PlayerListFragmentMaster_MembersInjector implements MembersInjector<PlayerListFragmentMaster> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<PlayerListAdapter> playerListAdapterProvider;

  private PlayerListFragmentMaster_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<PlayerListAdapter> playerListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.playerListAdapterProvider = playerListAdapterProvider;
  }

  @Override
  public void injectMembers(PlayerListFragmentMaster instance) {
    // The inherited field is set before the fragment's own field.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectPlayerListAdapter(instance, playerListAdapterProvider.get());
  }

  public static MembersInjector<PlayerListFragmentMaster> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<PlayerListAdapter> playerListAdapterProvider) {
    return new PlayerListFragmentMaster_MembersInjector(errorReporterProvider, playerListAdapterProvider);
  }

  /**
   * Without this call, instantiateItemsListAdapter returns null.
   */
  public static void injectPlayerListAdapter(PlayerListFragmentMaster instance,
      PlayerListAdapter playerListAdapter) {
    instance.playerListAdapter = playerListAdapter;
  }
}
