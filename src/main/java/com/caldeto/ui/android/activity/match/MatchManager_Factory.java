/*
 * Builds a fully wired MatchManager for Dagger. It holds one Provider per dependency, constructs
 * the instance from the Context alone, then assigns the base-class user error reporter and the
 * seven match-manager fields through the static setters of the members injectors. Instances come
 * only from create, because the constructor is private. Every get() call asks each provider again,
 * so whether dependencies are shared between managers depends on the providers passed in.
 */
package com.caldeto.ui.android.activity.match;

import android.content.Context;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class MatchManager_Factory implements Provider<MatchManager> {
  /**
   * Only the Context is used for construction; every other provider feeds a field that is assigned
   * after the object exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<IPlayerService> playerServiceProvider;

  private final Provider<IRuleService> ruleServiceProvider;

  private final Provider<StatsSharingManager> mgrSharingProvider;

  private final Provider<LimitedMatchesDialog> limitedMatchesDialogProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private MatchManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
    this.mgrSharingProvider = mgrSharingProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public MatchManager get() {
    // The order is: construct, then set the base-class field, then the subclass fields. The
    // instance is returned only after all eight assignments, so callers of get() never see a
    // half-injected manager unless a provider itself returns null.
    MatchManager instance = newInstance(contextProvider.get());
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, userErrorReporterProvider.get());
    MatchManager_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    MatchManager_MembersInjector.injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    MatchManager_MembersInjector.injectPlayerService(instance, playerServiceProvider.get());
    MatchManager_MembersInjector.injectRuleService(instance, ruleServiceProvider.get());
    MatchManager_MembersInjector.injectMgrSharing(instance, mgrSharingProvider.get());
    MatchManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    MatchManager_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static MatchManager_Factory create(
      Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MatchManager_Factory(contextProvider, userErrorReporterProvider, matchServiceProvider, matchServiceLocalProvider, playerServiceProvider, ruleServiceProvider, mgrSharingProvider, limitedMatchesDialogProvider, analyticsServiceProvider);
  }

  /**
   * newInstance only constructs the manager and leaves every injected field null, so its result
   * must be injected before any manager method that uses a service is called.
   */
  public static MatchManager newInstance(Context context) {
    return new MatchManager(context);
  }
}
