/*
 * Sets the injected fields of an already built PlayersManager: the base class's error reporter
 * first, then the player and match services. Each value is read from its provider on every
 * injectMembers call. PlayersManager_Factory also calls the static inject methods, so both paths
 * assign the fields the same way.
 */
package com.caldeto.ui.android.activity.player;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class PlayersManager_MembersInjector implements MembersInjector<PlayersManager> {
  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IPlayerService> servicePlayersProvider;

  private final Provider<IMatchService> serviceMatchesProvider;

  private PlayersManager_MembersInjector(
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IMatchService> serviceMatchesProvider) {
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.servicePlayersProvider = servicePlayersProvider;
    this.serviceMatchesProvider = serviceMatchesProvider;
  }

  @Override
  public void injectMembers(PlayersManager instance) {
    // Base class members go first, in the same order PlayersManager_Factory uses.
    AbstractUIManager_MembersInjector.injectUserErrorReporter(
        instance, userErrorReporterProvider.get());
    injectServicePlayers(instance, servicePlayersProvider.get());
    injectServiceMatches(instance, serviceMatchesProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until injectMembers runs.
   */
  public static MembersInjector<PlayersManager> create(
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IMatchService> serviceMatchesProvider) {
    return new PlayersManager_MembersInjector(
        userErrorReporterProvider, servicePlayersProvider, serviceMatchesProvider);
  }

  public static void injectServicePlayers(
      PlayersManager instance, IPlayerService servicePlayers) {
    // Writes the package-private field directly, which works because this class is in
    // PlayersManager's package.
    instance.servicePlayers = servicePlayers;
  }

  public static void injectServiceMatches(
      PlayersManager instance, IMatchService serviceMatches) {
    instance.serviceMatches = serviceMatches;
  }
}
