/*
 * Injects the four local services into an existing EntitiesCounterImpl. The instance form pulls
 * each value from a stored provider and assigns it through the public static setters.
 * EntitiesCounterImpl_Factory calls those same setters directly, so renaming or changing them
 * affects both paths.
 */
package com.caldeto.services;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EntitiesCounterImpl_MembersInjector implements MembersInjector {
  private final Provider ruleServiceProvider;
  private final Provider matchServiceProvider;
  private final Provider playerServiceProvider;
  private final Provider depthServiceProvider;

  /**
   * Private, so create is the only way to build one, and argument position alone decides which
   * provider feeds which field.
   */
  private EntitiesCounterImpl_MembersInjector(Provider ruleServiceProvider, Provider matchServiceProvider, Provider playerServiceProvider, Provider depthServiceProvider) {
    this.ruleServiceProvider = ruleServiceProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.depthServiceProvider = depthServiceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((EntitiesCounterImpl) instance);
  }

  /**
   * Calls get() on every provider each time, in rule, match, player, depth order, and overwrites
   * any values already present.
   */
  public void injectMembers(EntitiesCounterImpl instance) {
    injectRuleService(instance, (IRuleLocalService) ruleServiceProvider.get());
    injectMatchService(instance, (IMatchLocalService) matchServiceProvider.get());
    injectPlayerService(instance, (IPlayerLocalService) playerServiceProvider.get());
    injectDepthService(instance, (ITrackingDepthLocalService) depthServiceProvider.get());
  }

  public static MembersInjector create(Provider ruleServiceProvider, Provider matchServiceProvider, Provider playerServiceProvider, Provider depthServiceProvider) {
    return new EntitiesCounterImpl_MembersInjector(ruleServiceProvider, matchServiceProvider, playerServiceProvider, depthServiceProvider);
  }

  /**
   * These are direct field writes, which need the fields of EntitiesCounterImpl to stay
   * package-visible. No null check is made.
   */
  public static void injectRuleService(EntitiesCounterImpl instance, IRuleLocalService ruleService) {
    instance.ruleService = ruleService;
  }

  public static void injectMatchService(EntitiesCounterImpl instance, IMatchLocalService matchService) {
    instance.matchService = matchService;
  }

  public static void injectPlayerService(EntitiesCounterImpl instance, IPlayerLocalService playerService) {
    instance.playerService = playerService;
  }

  public static void injectDepthService(EntitiesCounterImpl instance, ITrackingDepthLocalService depthService) {
    instance.depthService = depthService;
  }
}
