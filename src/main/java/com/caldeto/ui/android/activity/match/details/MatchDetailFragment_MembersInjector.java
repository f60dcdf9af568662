package com.caldeto.ui.android.activity.match.details;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import javax.annotation.processing.Generated;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchDetailFragment_MembersInjector implements MembersInjector<MatchDetailFragment> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private final Provider<IMatchLocalService> matchServiceProvider;

  private final Provider<IPlayerService> servicePlayersProvider;

  private final Provider<IRuleService> serviceRulesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private MatchDetailFragment_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IRuleService> serviceRulesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.matchManagerProvider = matchManagerProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.servicePlayersProvider = servicePlayersProvider;
    this.serviceRulesProvider = serviceRulesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(MatchDetailFragment instance) {
    TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMatchManager(instance, matchManagerProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectServicePlayers(instance, servicePlayersProvider.get());
    injectServiceRules(instance, serviceRulesProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static MembersInjector<MatchDetailFragment> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<IPlayerService> servicePlayersProvider,
      Provider<IRuleService> serviceRulesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MatchDetailFragment_MembersInjector(errorReporterProvider, matchManagerProvider, matchServiceProvider, servicePlayersProvider, serviceRulesProvider, analyticsServiceProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.MatchDetailFragment.matchManager")
  public static void injectMatchManager(MatchDetailFragment instance, MatchManager matchManager) {
    instance.matchManager = matchManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.MatchDetailFragment.matchService")
  public static void injectMatchService(MatchDetailFragment instance,
      IMatchLocalService matchService) {
    instance.matchService = matchService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.MatchDetailFragment.servicePlayers")
  public static void injectServicePlayers(MatchDetailFragment instance,
      IPlayerService servicePlayers) {
    instance.servicePlayers = servicePlayers;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.MatchDetailFragment.serviceRules")
  public static void injectServiceRules(MatchDetailFragment instance, IRuleService serviceRules) {
    instance.serviceRules = serviceRules;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.MatchDetailFragment.analyticsService")
  public static void injectAnalyticsService(MatchDetailFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
