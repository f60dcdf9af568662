/*
 * Fills the seven injected fields of PlayerDetailViewerView. create stores one provider per field;
 * injectMembers then takes one instance from each provider and passes it to the matching static
 * setter in a fixed order: players manager, match item adapter, local match service,
 * limited-matches dialog, row adapter, error reporter and activity. Each static setter writes one
 * package-private field directly and can be used alone to set just that field. The
 * InjectedFieldSignature annotation on each setter names the fully qualified field it writes.
 */
package com.caldeto.ui.android.activity.player.details.views;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.activity.player.PlayersManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class PlayerDetailViewerView_MembersInjector implements MembersInjector<PlayerDetailViewerView> {
  /**
   * Supplies the manager that setModel uses to list a player's matches.
   */
  private final Provider<PlayersManager> playersManagerProvider;

  /**
   * Supplies the MatchEntityAdapter that setModel hands to the row adapter before setting its
   * data.
   */
  private final Provider<MatchEntityAdapter> matchItemAdapterProvider;

  /**
   * Supplies the service the click handler asks whether a match is disabled.
   */
  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  /**
   * Supplies the dialog shown when a tapped match is disabled.
   */
  private final Provider<LimitedMatchesDialog> limitedMatchesDialogProvider;

  /**
   * Its instance is the adapter setModel fills with the player's matches and sets on the list.
   */
  private final Provider<MatchListRowAdapter> matchListRowAdapterProvider;

  /**
   * Supplies the reporter that receives exceptions from the match lookup in setModel.
   */
  private final Provider<UserErrorReporter> errorReporterProvider;

  /**
   * Supplies the activity the click handler calls startActivityForResult on.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Private, so instances come only through create, whose parameters follow the same order.
   */
  private PlayerDetailViewerView_MembersInjector(Provider<PlayersManager> playersManagerProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    this.playersManagerProvider = playersManagerProvider;
    this.matchItemAdapterProvider = matchItemAdapterProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.matchListRowAdapterProvider = matchListRowAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<PlayerDetailViewerView> create(
      Provider<PlayersManager> playersManagerProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    return new PlayerDetailViewerView_MembersInjector(playersManagerProvider, matchItemAdapterProvider, matchServiceLocalProvider, limitedMatchesDialogProvider, matchListRowAdapterProvider, errorReporterProvider, activityProvider);
  }

  @Override
  public void injectMembers(PlayerDetailViewerView instance) {
    // Each provider's get runs once per injectMembers call; whether repeated injections share
    // objects depends on how each provider was bound.
    injectPlayersManager(instance, playersManagerProvider.get());
    injectMatchItemAdapter(instance, matchItemAdapterProvider.get());
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    injectMatchListRowAdapter(instance, matchListRowAdapterProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.playersManager")
  public static void injectPlayersManager(PlayerDetailViewerView instance,
      PlayersManager playersManager) {
    instance.playersManager = playersManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.matchItemAdapter")
  public static void injectMatchItemAdapter(PlayerDetailViewerView instance,
      MatchEntityAdapter matchItemAdapter) {
    instance.matchItemAdapter = matchItemAdapter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.matchServiceLocal")
  public static void injectMatchServiceLocal(PlayerDetailViewerView instance,
      IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.limitedMatchesDialog")
  public static void injectLimitedMatchesDialog(PlayerDetailViewerView instance,
      LimitedMatchesDialog limitedMatchesDialog) {
    instance.limitedMatchesDialog = limitedMatchesDialog;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.matchListRowAdapter")
  public static void injectMatchListRowAdapter(PlayerDetailViewerView instance,
      MatchListRowAdapter matchListRowAdapter) {
    instance.matchListRowAdapter = matchListRowAdapter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.errorReporter")
  public static void injectErrorReporter(PlayerDetailViewerView instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  /**
   * Writes the field through which the item-click handler starts the match activity and awaits its
   * result.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView.activity")
  public static void injectActivity(PlayerDetailViewerView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
