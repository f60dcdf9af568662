/*
 * Fills the seven injected fields of an existing MatchSynchronizer from Dagger providers. create
 * stores the providers; injectMembers fetches one value from each and passes it to a static setter
 * that writes the package-visible field directly. MatchSynchronizer_Factory calls the same static
 * setters after constructing an instance, so both paths set the fields in the same way. Adding or
 * renaming an @Inject field in MatchSynchronizer needs matching changes to the fields,
 * constructor, create, injectMembers and setters here.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds one provider per injected MatchSynchronizer field; the provider fields are final and set
 * once by the constructor.
 */
public final class MatchSynchronizer_MembersInjector implements MembersInjector<MatchSynchronizer> {
  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<HTTPScoreSender> httpScoreSenderProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  /**
   * Private, so injectors come only from create.
   */
  private MatchSynchronizer_MembersInjector(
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
  public void injectMembers(MatchSynchronizer instance) {  
    // Each call queries every provider again, so injecting two instances can give them different
    // dependency objects unless a provider is scoped. If a provider throws, the fields set before
    // it keep their new values.
    injectLorvevanService(instance, lorvevanServiceProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    injectConverters(instance, convertersProvider.get());
    injectHttpScoreSender(instance, httpScoreSenderProvider.get());
    injectGatewayService(instance, gatewayServiceProvider.get());
  }

  /**
   * Keeps the providers as given and performs no lookup until injectMembers is called.
   */
  public static MembersInjector<MatchSynchronizer> create(
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IPathProvider> pathProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<Converters> convertersProvider,
      Provider<HTTPScoreSender> httpScoreSenderProvider,
      Provider<GatewayService> gatewayServiceProvider) {  
    return new MatchSynchronizer_MembersInjector(
        lorvevanServiceProvider,
        pathProvider,
        matchLocalServiceProvider,
        ruleLocalServiceProvider,
        convertersProvider,
        httpScoreSenderProvider,
        gatewayServiceProvider);
  }

  /**
   * Direct assignment works because MatchSynchronizer's fields are package-private and this class
   * is in the same package. Making a field private breaks the matching setter.
   */
  public static void injectLorvevanService(MatchSynchronizer instance, ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }

  /**
   * Like every setter here, this one does no null check, so a provider that returns null leaves
   * the field null.
   */
  public static void injectPathProvider(MatchSynchronizer instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectMatchLocalService(MatchSynchronizer instance, IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  public static void injectRuleLocalService(MatchSynchronizer instance, IRuleLocalService ruleLocalService) {
    instance.ruleLocalService = ruleLocalService;
  }

  public static void injectConverters(MatchSynchronizer instance, Converters converters) {
    instance.converters = converters;
  }

  public static void injectHttpScoreSender(MatchSynchronizer instance, HTTPScoreSender httpScoreSender) {
    instance.httpScoreSender = httpScoreSender;
  }

  /**
   * MatchSynchronizer's own methods call through this field for every remote operation, so it must
   * be set before any of them runs.
   */
  public static void injectGatewayService(MatchSynchronizer instance, GatewayService gatewayService) {
    instance.gatewayService = gatewayService;
  }
}
