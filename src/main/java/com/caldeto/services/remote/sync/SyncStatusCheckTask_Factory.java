/*
 * Builds SyncStatusCheckTask instances for Dagger. get creates the task from the context provider,
 * then fills its six injected fields through the static setters of
 * SyncStatusCheckTask_MembersInjector. Every get call builds a new task and asks each provider
 * again, so whether dependencies are shared depends on how those providers are scoped. Instances
 * of this factory come only through create, which stores the seven providers unchanged.
 */
package com.caldeto.services.remote.sync;

import android.content.Context;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.internal.Provider;

public final class SyncStatusCheckTask_Factory implements Provider<SyncStatusCheckTask> {
  /**
   * Only the context goes through the constructor; the other providers feed field injection after
   * construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GatewayService> gatewayProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private SyncStatusCheckTask_Factory(
      Provider<Context> contextProvider,
      Provider<GatewayService> gatewayProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IPathProvider> pathProvider) {
    this.contextProvider = contextProvider;
    this.gatewayProvider = gatewayProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public SyncStatusCheckTask get() {
    // Fields are set after the constructor returns, so the constructor cannot use them; they are
    // all set before the task is returned, so execute finds them filled.
    SyncStatusCheckTask instance = newInstance(contextProvider.get());
    SyncStatusCheckTask_MembersInjector.injectGateway(instance, gatewayProvider.get());
    SyncStatusCheckTask_MembersInjector.injectRuleLocalService(
        instance, ruleLocalServiceProvider.get());
    SyncStatusCheckTask_MembersInjector.injectPlayerLocalService(
        instance, playerLocalServiceProvider.get());
    SyncStatusCheckTask_MembersInjector.injectTrackingDepthLocalService(
        instance, trackingDepthLocalServiceProvider.get());
    SyncStatusCheckTask_MembersInjector.injectMatchLocalService(
        instance, matchLocalServiceProvider.get());
    SyncStatusCheckTask_MembersInjector.injectPathProvider(instance, pathProvider.get());
    return instance;
  }

  public static SyncStatusCheckTask_Factory create(
      Provider<Context> contextProvider,
      Provider<GatewayService> gatewayProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IPathProvider> pathProvider) {
    return new SyncStatusCheckTask_Factory(contextProvider, gatewayProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, pathProvider);
  }

  /**
   * Builds a task without injection, so its gateway, local services and path provider stay null
   * until set.
   */
  public static SyncStatusCheckTask newInstance(Context context) {
    return new SyncStatusCheckTask(context);
  }
}
