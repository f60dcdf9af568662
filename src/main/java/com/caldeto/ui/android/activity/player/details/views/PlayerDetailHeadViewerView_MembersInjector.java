/*
 * Fills the two injected fields of PlayerDetailHeadViewerView. create keeps one provider per
 * field, and injectMembers takes an instance from each and hands it to the matching static setter,
 * playersManager first, then errorReporter. The setters write the package-private fields directly,
 * which is why this class shares the view's package, and each can be called alone to set one
 * field.
 */
package com.caldeto.ui.android.activity.player.details.views;

import com.caldeto.ui.android.activity.player.PlayersManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class PlayerDetailHeadViewerView_MembersInjector implements MembersInjector<PlayerDetailHeadViewerView> {
  private final Provider<PlayersManager> playersManagerProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  /**
   * Private, so instances come only through create.
   */
  private PlayerDetailHeadViewerView_MembersInjector(Provider<PlayersManager> playersManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.playersManagerProvider = playersManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<PlayerDetailHeadViewerView> create(
      Provider<PlayersManager> playersManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new PlayerDetailHeadViewerView_MembersInjector(playersManagerProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(PlayerDetailHeadViewerView instance) {
    // Each provider is queried on every injectMembers call; whether the same object comes back
    // depends on how the provider was bound.
    injectPlayersManager(instance, playersManagerProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView.playersManager")
  public static void injectPlayersManager(PlayerDetailHeadViewerView instance,
      PlayersManager playersManager) {
    instance.playersManager = playersManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView.errorReporter")
  public static void injectErrorReporter(PlayerDetailHeadViewerView instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
