/*
 * Builds a Converters instance: it calls the no-argument constructor, then sets the three service
 * fields with values pulled from the providers through the members injector's static setters.
 * Instances come only from create, since the constructor is private. Each get returns a new object
 * with freshly pulled values.
 */
package com.caldeto.services.match;

import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;

import dagger.internal.Provider;

public final class Converters_Factory implements Provider<Converters> {
  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPlayerLocalService> playerServiceProvider;

  private final Provider<IRuleLocalService> ruleServiceProvider;

  private Converters_Factory(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<IRuleLocalService> ruleServiceProvider) {
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
  }

  @Override
  public Converters get() {
    // The instance is built with all three services null. They are assigned in the order lorvevan,
    // player, rule, so no conversion may run before get returns.
    Converters instance = newInstance();
    Converters_MembersInjector.injectLorvevanService(instance, lorvevanServiceProvider.get());
    Converters_MembersInjector.injectPlayerService(instance, playerServiceProvider.get());
    Converters_MembersInjector.injectRuleService(instance, ruleServiceProvider.get());
    return instance;
  }

  public static Converters_Factory create(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<IRuleLocalService> ruleServiceProvider) {
    return new Converters_Factory(lorvevanServiceProvider, playerServiceProvider, ruleServiceProvider);
  }

  /**
   * Skips injection, so the returned object has null services until someone sets them.
   */
  public static Converters newInstance() {
    return new Converters();
  }
}
