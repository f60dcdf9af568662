/*
 * Builds RuleServiceRemoteCachingImpl objects: get() constructs one with the no-argument
 * constructor and then sets three fields. The user profile service goes through
 * AbstractRemoteService_MembersInjector, and the local store and gateway go through this class's
 * own members injector. The three providers come in through create() and are asked again on every
 * get().
 */
package com.caldeto.services.rule;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.internal.Provider;

public final class RuleServiceRemoteCachingImpl_Factory implements Provider<RuleServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private RuleServiceRemoteCachingImpl_Factory(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public RuleServiceRemoteCachingImpl get() {
    RuleServiceRemoteCachingImpl instance = newInstance();
    // The field declared on AbstractRemoteService is set with that class's own setter, because
    // this class's injector has none for it.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    RuleServiceRemoteCachingImpl_MembersInjector.injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    // If a provider throws, get() throws too and the partly filled object is dropped.
    RuleServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayServiceProvider.get());
    return instance;
  }

  public static RuleServiceRemoteCachingImpl_Factory create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    return new RuleServiceRemoteCachingImpl_Factory(userProfileServiceProvider, ruleLocalServiceProvider, gatewayServiceProvider);
  }

  public static RuleServiceRemoteCachingImpl newInstance() {
    return new RuleServiceRemoteCachingImpl();
  }
}
