/*
 * Builds ready-to-use MatchSynchronizer objects for Dagger. Each get call makes a fresh instance
 * with the no-argument constructor, pulls one value from each of the seven providers and assigns
 * it through MatchSynchronizer_MembersInjector's static setters. The factory holds only the
 * providers given to create and repeats the injector's injectMembers work inline. A new @Inject
 * field on MatchSynchronizer therefore stays null from this factory unless a provider and a setter
 * call are added here too.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleLocalService;

import dagger.internal.Provider;

public final class MatchSynchronizer_Factory implements Provider<MatchSynchronizer> {
  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<HTTPScoreSender> httpScoreSenderProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private MatchSynchronizer_Factory(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPathProvider> pathProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<Converters> convertersProvider,
      Provider<HTTPScoreSender> httpScoreSenderProvider,
      Provider<GatewayService> gatewayServiceProvider) {  
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.pathProvider = pathProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.convertersProvider = convertersProvider;
    this.httpScoreSenderProvider = httpScoreSenderProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public MatchSynchronizer get() {  
    // Fields are set only after construction, so MatchSynchronizer's constructor cannot rely on
    // any injected value.
    MatchSynchronizer instance = newInstance();
    // The setters do not depend on each other, so this order only decides when each provider is
    // queried; the gateway service is fetched last.
    MatchSynchronizer_MembersInjector.injectLorvevanService(instance, lorvevanServiceProvider.get());
    MatchSynchronizer_MembersInjector.injectPathProvider(instance, pathProvider.get());
    MatchSynchronizer_MembersInjector.injectMatchLocalService(instance, matchLocalServiceProvider.get());
    MatchSynchronizer_MembersInjector.injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    MatchSynchronizer_MembersInjector.injectConverters(instance, convertersProvider.get());
    MatchSynchronizer_MembersInjector.injectHttpScoreSender(instance, httpScoreSenderProvider.get());
    MatchSynchronizer_MembersInjector.injectGatewayService(instance, gatewayServiceProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs.
   */
  public static MatchSynchronizer_Factory create(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPathProvider> pathProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<Converters> convertersProvider,
      Provider<HTTPScoreSender> httpScoreSenderProvider,
      Provider<GatewayService> gatewayServiceProvider) {  
    return new MatchSynchronizer_Factory(
        lorvevanServiceProvider,
        pathProvider,
        matchLocalServiceProvider,
        ruleLocalServiceProvider,
        convertersProvider,
        httpScoreSenderProvider,
        gatewayServiceProvider);
  }

  /**
   * Returns a bare instance whose injected fields are all null until the setters run.
   */
  public static MatchSynchronizer newInstance() {
    return new MatchSynchronizer();
  }
}
