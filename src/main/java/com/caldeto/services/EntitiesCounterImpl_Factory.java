/*
 * Builds EntitiesCounterImpl instances for Dagger. get creates a fresh object on every call and
 * then sets its four service fields, each from its own provider, through the static methods of
 * EntitiesCounterImpl_MembersInjector. Every instance it returns is therefore ready for count.
 */
package com.caldeto.services;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.internal.Provider;

public final class EntitiesCounterImpl_Factory implements Provider {
  private final Provider ruleServiceProvider;
  private final Provider matchServiceProvider;
  private final Provider playerServiceProvider;
  private final Provider depthServiceProvider;

  /**
   * Reached only through create. All four arguments are raw Providers, so passing them in another
   * order compiles but fails with ClassCastException in get.
   */
  private EntitiesCounterImpl_Factory(Provider ruleServiceProvider, Provider matchServiceProvider, Provider playerServiceProvider, Provider depthServiceProvider) {
    this.ruleServiceProvider = ruleServiceProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.depthServiceProvider = depthServiceProvider;
  }

  @Override
  public EntitiesCounterImpl get() {
    EntitiesCounterImpl instance = newInstance();
    // Fields are set after construction because EntitiesCounterImpl has only a no-argument
    // constructor.
    EntitiesCounterImpl_MembersInjector.injectRuleService(instance, (IRuleLocalService) ruleServiceProvider.get());
    EntitiesCounterImpl_MembersInjector.injectMatchService(instance, (IMatchLocalService) matchServiceProvider.get());
    EntitiesCounterImpl_MembersInjector.injectPlayerService(instance, (IPlayerLocalService) playerServiceProvider.get());
    EntitiesCounterImpl_MembersInjector.injectDepthService(instance, (ITrackingDepthLocalService) depthServiceProvider.get());
    return instance;
  }

  public static EntitiesCounterImpl_Factory create(Provider ruleServiceProvider, Provider matchServiceProvider, Provider playerServiceProvider, Provider depthServiceProvider) {
    return new EntitiesCounterImpl_Factory(ruleServiceProvider, matchServiceProvider, playerServiceProvider, depthServiceProvider);
  }

  /**
   * Returns an object whose service fields are still null. Calling count on it before injection
   * throws NullPointerException at the first service call.
   */
  public static EntitiesCounterImpl newInstance() {
    return new EntitiesCounterImpl();
  }
}
