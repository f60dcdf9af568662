/*
 * Builds SyncTask instances for Dagger in two steps: it constructs the task with the context, then
 * passes nine further dependencies, including MatchSynchronizer, ServerURIService, ErrorReporter
 * and BillingDataRepository, to the static setters of SyncTask_MembersInjector. Each get call
 * makes a new SyncTask and queries every provider again. create is the only way to obtain the
 * factory and keeps its ten providers as given.
 */
package com.caldeto.services.remote.sync;

import android.content.Context;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class SyncTask_Factory implements Provider<SyncTask> {
  /**
   * Kept apart from the rest because it is the one value passed to the SyncTask constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GatewayService> gatewayProvider;

  private final Provider<MatchSynchronizer> matchSynchronizerProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private SyncTask_Factory(
      Provider<Context> contextProvider,
      Provider<GatewayService> gatewayProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gatewayProvider = gatewayProvider;
    this.matchSynchronizerProvider = matchSynchronizerProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
  }

  @Override
  public SyncTask get() {
    // Injection happens after construction, so the SyncTask constructor sees only the context, and
    // all nine setters run before get returns.
    SyncTask instance = newInstance(contextProvider.get());
    SyncTask_MembersInjector.injectGateway(instance, gatewayProvider.get());
    SyncTask_MembersInjector.injectMatchSynchronizer(instance, matchSynchronizerProvider.get());
    SyncTask_MembersInjector.injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    SyncTask_MembersInjector.injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    SyncTask_MembersInjector.injectTrackingDepthLocalService(
        instance, trackingDepthLocalServiceProvider.get());
    SyncTask_MembersInjector.injectMatchLocalService(instance, matchLocalServiceProvider.get());
    SyncTask_MembersInjector.injectServerURIService(instance, serverURIServiceProvider.get());
    SyncTask_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    SyncTask_MembersInjector.injectBillingDataRepository(
        instance, billingDataRepositoryProvider.get());
    return instance;
  }

  public static SyncTask_Factory create(
      Provider<Context> contextProvider,
      Provider<GatewayService> gatewayProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    return new SyncTask_Factory(contextProvider, gatewayProvider, matchSynchronizerProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, serverURIServiceProvider, errorReporterProvider, billingDataRepositoryProvider);
  }

  /**
   * Returns a SyncTask with no field injection, leaving every dependency but the context unset.
   */
  public static SyncTask newInstance(Context context) {
    return new SyncTask(context);
  }
}
