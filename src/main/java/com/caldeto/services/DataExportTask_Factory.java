/*
 * Builds DataExportTask instances for dependency injection, holding one provider per dependency.
 * Each get() call constructs a new task from the context and then sets its seven injected fields
 * through DataExportTask_MembersInjector. The constructor takes only the context, so a task is
 * usable only once get() has finished those injections, because execute reads analyticsService
 * immediately. create() wires the providers, and newInstance() performs construction alone with no
 * injection.
 */
package com.caldeto.services;

import android.content.Context;

import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataExportTask_Factory implements Provider<DataExportTask> {
  // One provider for each dependency; every provider is read again on each get() call.
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private DataExportTask_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.lorvevanServiceProvider = lorvevanServiceProvider;
  }

  @Override
  public DataExportTask get() {
    // Pulls fresh values from every provider on each call, so whether services are shared between
    // tasks depends on how those providers scope them.
    DataExportTask instance = newInstance(contextProvider.get());
    DataExportTask_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    DataExportTask_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    DataExportTask_MembersInjector.injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    DataExportTask_MembersInjector.injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    DataExportTask_MembersInjector.injectTrackingDepthLocalService(instance, trackingDepthLocalServiceProvider.get());
    DataExportTask_MembersInjector.injectMatchLocalService(instance, matchLocalServiceProvider.get());
    DataExportTask_MembersInjector.injectLorvevanService(instance, lorvevanServiceProvider.get());
    return instance;
  }

  // Only stores the providers without calling them; nothing is resolved until get().
  public static DataExportTask_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider) {
    return new DataExportTask_Factory(contextProvider, analyticsServiceProvider, errorReporterProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, lorvevanServiceProvider);
  }

  // Returns a task whose injected fields are all still null; they must be set before execute is
  // called.
  public static DataExportTask newInstance(Context context) {
    return new DataExportTask(context);
  }
}
