/*
 * Fills PlayerDetailFragment's injected fields. create() stores two providers. Each injectMembers
 * call sets the error reporter through the base fragment's static injector, then sets the
 * PlayersManager through the setter here, asking each provider for one value per call.
 */
package com.caldeto.ui.android.activity.player.details;

import com.caldeto.ui.android.activity.player.PlayersManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerDetailFragment_MembersInjector implements MembersInjector<PlayerDetailFragment> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<PlayersManager> playersManagerProvider;

  private PlayerDetailFragment_MembersInjector(Provider<UserErrorReporter> errorReporterProvider,
      Provider<PlayersManager> playersManagerProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.playersManagerProvider = playersManagerProvider;
  }

  @Override
  public void injectMembers(PlayerDetailFragment instance) {
    TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectPlayersManager(instance, playersManagerProvider.get());
  }

  public static MembersInjector<PlayerDetailFragment> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<PlayersManager> playersManagerProvider) {
    return new PlayerDetailFragment_MembersInjector(errorReporterProvider, playersManagerProvider);
  }

  public static void injectPlayersManager(PlayerDetailFragment instance,
      PlayersManager playersManager) {
    // A direct write to the package-private field, which requires this class to share the
    // fragment's package.
    instance.playersManager = playersManager;
  }
}
