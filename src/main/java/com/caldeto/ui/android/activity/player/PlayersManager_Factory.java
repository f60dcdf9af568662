/*
 * Builds a PlayersManager for the dependency injector. The context provider feeds the constructor,
 * and then the error reporter and both services are set on the new instance through the
 * members-injector helpers. Each get() call asks every provider again and returns a new manager,
 * so nothing is cached here.
 */
package com.caldeto.ui.android.activity.player;

import android.content.Context;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class PlayersManager_Factory implements Provider<PlayersManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IPlayerService> servicePlayersProvider;

  private final Provider<IMatchService> serviceMatchesProvider;

  private PlayersManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IMatchService> serviceMatchesProvider) {
    this.contextProvider = contextProvider;
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.servicePlayersProvider = servicePlayersProvider;
    this.serviceMatchesProvider = serviceMatchesProvider;
  }

  @Override
  public PlayersManager get() {
    // Fields are set only after the constructor returns, so PlayersManager's constructor must not
    // use the reporter or the services.
    PlayersManager instance = newInstance(contextProvider.get());
    // The reporter belongs to the base class and is set through that class's own helper, before
    // the subclass fields.
    AbstractUIManager_MembersInjector.injectUserErrorReporter(
        instance, userErrorReporterProvider.get());
    PlayersManager_MembersInjector.injectServicePlayers(instance, servicePlayersProvider.get());
    PlayersManager_MembersInjector.injectServiceMatches(instance, serviceMatchesProvider.get());
    return instance;
  }

  public static PlayersManager_Factory create(
      Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IMatchService> serviceMatchesProvider) {
    return new PlayersManager_Factory(
        contextProvider,
        userErrorReporterProvider,
        servicePlayersProvider,
        serviceMatchesProvider);
  }

  /**
   * Only the context goes through the constructor; the other dependencies are injected afterwards.
   */
  public static PlayersManager newInstance(Context context) {
    return new PlayersManager(context);
  }
}
