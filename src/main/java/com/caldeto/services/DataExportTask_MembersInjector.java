/*
 * Fills the seven service fields of a DataExportTask from Dagger providers. Each Provider is raw,
 * so injectMembers casts every get() result to the field's type, and a provider of the wrong type
 * fails there with ClassCastException. Each public static inject method assigns one field directly
 * and can be called on its own, without an injector instance. Because of these direct writes,
 * DataExportTask must keep these fields visible within this package.
 */
package com.caldeto.services;

import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class DataExportTask_MembersInjector implements MembersInjector {
  /**
   * There is one provider per injected field, fixed at construction. get() is called on each of
   * them again at every injectMembers call, so whether tasks share a service instance depends on
   * how that provider was bound.
   */
  private final Provider analyticsServiceProvider;
  private final Provider errorReporterProvider;
  private final Provider ruleLocalServiceProvider;
  private final Provider playerLocalServiceProvider;
  private final Provider trackingDepthLocalServiceProvider;
  private final Provider matchLocalServiceProvider;
  private final Provider lorvevanServiceProvider;

  /**
   * Private, so create is the only way to build one. All seven parameters share the raw Provider
   * type, so passing them in a different order compiles but fails with ClassCastException at
   * injection time.
   */
  private DataExportTask_MembersInjector(Provider analyticsServiceProvider, Provider errorReporterProvider, Provider ruleLocalServiceProvider, Provider playerLocalServiceProvider, Provider trackingDepthLocalServiceProvider, Provider matchLocalServiceProvider, Provider lorvevanServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.lorvevanServiceProvider = lorvevanServiceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The Object form is required by MembersInjector. It narrows the argument to DataExportTask,
    // so passing any other type throws ClassCastException.
    injectMembers((DataExportTask) instance);
  }

  /**
   * Assigns the fields in declaration order, analytics first and lorvevan last. If a provider or
   * cast throws partway through, the fields before it are already set and the rest keep their
   * previous values.
   */
  public void injectMembers(DataExportTask instance) {
    injectAnalyticsService(instance, (AnalyticsService) analyticsServiceProvider.get());
    injectErrorReporter(instance, (ErrorReporter) errorReporterProvider.get());
    injectRuleLocalService(instance, (IRuleLocalService) ruleLocalServiceProvider.get());
    injectPlayerLocalService(instance, (IPlayerLocalService) playerLocalServiceProvider.get());
    injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) trackingDepthLocalServiceProvider.get());
    injectMatchLocalService(instance, (IMatchLocalService) matchLocalServiceProvider.get());
    injectLorvevanService(instance, (ILorvevanService) lorvevanServiceProvider.get());
  }

  public static MembersInjector create(Provider analyticsServiceProvider, Provider errorReporterProvider, Provider ruleLocalServiceProvider, Provider playerLocalServiceProvider, Provider trackingDepthLocalServiceProvider, Provider matchLocalServiceProvider, Provider lorvevanServiceProvider) {
    return new DataExportTask_MembersInjector(analyticsServiceProvider, errorReporterProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, lorvevanServiceProvider);
  }

  /**
   * This is a plain field write with no null check, so a null service is stored as given.
   */
  public static void injectAnalyticsService(DataExportTask instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectErrorReporter(DataExportTask instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectRuleLocalService(DataExportTask instance, IRuleLocalService ruleLocalService) {
    instance.ruleLocalService = ruleLocalService;
  }

  public static void injectPlayerLocalService(DataExportTask instance, IPlayerLocalService playerLocalService) {
    instance.playerLocalService = playerLocalService;
  }

  public static void injectTrackingDepthLocalService(DataExportTask instance, ITrackingDepthLocalService trackingDepthLocalService) {
    instance.trackingDepthLocalService = trackingDepthLocalService;
  }

  public static void injectMatchLocalService(DataExportTask instance, IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  public static void injectLorvevanService(DataExportTask instance, ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }
}
