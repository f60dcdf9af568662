/*
 * Fills the injected fields of a MatchManager that already exists. injectMembers takes one value
 * from each of its eight providers: the user error reporter goes through the base class's
 * injector, and the other seven are written straight into the package-private fields by static
 * setters. MatchManager_Factory.get calls the same static setters in the same order, so both
 * routes leave the manager in the same state. An injector can only be obtained through create,
 * because the constructor is private.
 */
package com.caldeto.ui.android.activity.match;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class MatchManager_MembersInjector implements MembersInjector<MatchManager> {
  /**
   * The user error reporter lives in the base class, so it is assigned through
   * AbstractUIManager_MembersInjector rather than by a setter of this class.
   */
  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<IPlayerService> playerServiceProvider;

  private final Provider<IRuleService> ruleServiceProvider;

  private final Provider<StatsSharingManager> mgrSharingProvider;

  private final Provider<LimitedMatchesDialog> limitedMatchesDialogProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private MatchManager_MembersInjector(
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
    this.mgrSharingProvider = mgrSharingProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each call takes fresh values from every provider and overwrites what is already there, so
   * injecting twice replaces the earlier dependencies.
   */
  @Override
  public void injectMembers(MatchManager instance) {
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, userErrorReporterProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectRuleService(instance, ruleServiceProvider.get());
    injectMgrSharing(instance, mgrSharingProvider.get());
    injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * This takes the same providers as MatchManager_Factory.create except the Context, because this
   * injector only works on instances that are already constructed.
   */
  public static MembersInjector<MatchManager> create(
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MatchManager_MembersInjector(userErrorReporterProvider, matchServiceProvider, matchServiceLocalProvider, playerServiceProvider, ruleServiceProvider, mgrSharingProvider, limitedMatchesDialogProvider, analyticsServiceProvider);
  }

  /**
   * The setters assign without any check, so a null argument shows up only when a MatchManager
   * method first uses that field.
   */
  public static void injectMatchService(MatchManager instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  public static void injectMatchServiceLocal(MatchManager instance, IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  public static void injectPlayerService(MatchManager instance, IPlayerService playerService) {
    instance.playerService = playerService;
  }

  public static void injectRuleService(MatchManager instance, IRuleService ruleService) {
    instance.ruleService = ruleService;
  }

  /**
   * mgrSharing is read only by shareMatchReport; limitedMatchesDialog is used by openMatchEditor,
   * viewEntity and openMatchForTracking.
   */
  public static void injectMgrSharing(MatchManager instance, StatsSharingManager mgrSharing) {
    instance.mgrSharing = mgrSharing;
  }

  public static void injectLimitedMatchesDialog(MatchManager instance,
      LimitedMatchesDialog limitedMatchesDialog) {
    instance.limitedMatchesDialog = limitedMatchesDialog;
  }

  public static void injectAnalyticsService(MatchManager instance,
      AnalyticsService analyticsService) {
    // analyticsService is used only after a successful delete in tryToDeleteEntry.
    instance.analyticsService = analyticsService;
  }
}
