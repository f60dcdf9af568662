/*
 * Fills the injected fields of an existing SyncStatusCheckTask. injectMembers pulls one value from
 * each of six providers and hands it to the matching static setter. SyncStatusCheckTask_Factory
 * also calls those setters directly after it constructs a task. The setters write package-visible
 * fields, so this class has to stay in the task's package.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Context has no provider here because it is a constructor argument, not an injected field.
 */
public final class SyncStatusCheckTask_MembersInjector implements MembersInjector<SyncStatusCheckTask> {
  private final Provider<GatewayService> gatewayProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private SyncStatusCheckTask_MembersInjector(
      Provider<GatewayService> gatewayProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IPathProvider> pathProvider) {
    this.gatewayProvider = gatewayProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.pathProvider = pathProvider;
  }

  public static MembersInjector<SyncStatusCheckTask> create(
      Provider<GatewayService> gatewayProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IPathProvider> pathProvider) {
    return new SyncStatusCheckTask_MembersInjector(gatewayProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, pathProvider);
  }

  @Override
  public void injectMembers(SyncStatusCheckTask instance) {
    injectGateway(instance, gatewayProvider.get());
    injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    injectTrackingDepthLocalService(instance, trackingDepthLocalServiceProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectPathProvider(instance, pathProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null gateway only shows up when execute calls it.
   */
  public static void injectGateway(SyncStatusCheckTask instance, GatewayService gateway) {
    instance.gateway = gateway;
  }

  public static void injectRuleLocalService(SyncStatusCheckTask instance,
      IRuleLocalService ruleLocalService) {
    instance.ruleLocalService = ruleLocalService;
  }

  public static void injectPlayerLocalService(SyncStatusCheckTask instance,
      IPlayerLocalService playerLocalService) {
    instance.playerLocalService = playerLocalService;
  }

  public static void injectTrackingDepthLocalService(SyncStatusCheckTask instance,
      ITrackingDepthLocalService trackingDepthLocalService) {
    instance.trackingDepthLocalService = trackingDepthLocalService;
  }

  public static void injectMatchLocalService(SyncStatusCheckTask instance,
      IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  /**
   * In the task, pathProvider is used only by the match-events count, to test whether a match has
   * local files.
   */
  public static void injectPathProvider(SyncStatusCheckTask instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }
}
