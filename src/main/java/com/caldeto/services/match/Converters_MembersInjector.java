/*
 * Sets the three service fields on a Converters that already exists, using values from the
 * providers held at creation. Its static setters write the package-visible fields directly, which
 * is why they live in the same package. The factory calls the same setters. None of them checks
 * for null, so a null from a provider is stored as it is.
 */
package com.caldeto.services.match;

import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Converters_MembersInjector implements MembersInjector<Converters> {
  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPlayerLocalService> playerServiceProvider;

  private final Provider<IRuleLocalService> ruleServiceProvider;

  private Converters_MembersInjector(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<IRuleLocalService> ruleServiceProvider) {
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
  }

  @Override
  public void injectMembers(Converters instance) {
    // Every call pulls a fresh value from each provider, in the order lorvevan, player, rule.
    injectLorvevanService(instance, lorvevanServiceProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectRuleService(instance, ruleServiceProvider.get());
  }

  /**
   * The only way to build one, since the constructor is private. The providers are kept, not
   * called, until injectMembers runs.
   */
  public static MembersInjector<Converters> create(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<IRuleLocalService> ruleServiceProvider) {
    return new Converters_MembersInjector(lorvevanServiceProvider, playerServiceProvider, ruleServiceProvider);
  }

  /**
   * Overwrites any earlier value with no check, so calling it again replaces the service in an
   * object that is already in use.
   */
  public static void injectLorvevanService(Converters instance,
      ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }

  public static void injectPlayerService(Converters instance, IPlayerLocalService playerService) {
    instance.playerService = playerService;
  }

  public static void injectRuleService(Converters instance, IRuleLocalService ruleService) {
    instance.ruleService = ruleService;
  }
}
