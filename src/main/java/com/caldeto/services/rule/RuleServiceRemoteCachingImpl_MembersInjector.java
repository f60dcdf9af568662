/*
 * Fills the three injected fields of an existing RuleServiceRemoteCachingImpl: one is inherited
 * from AbstractRemoteService and two are declared on the class. injectMembers() asks each provider
 * once, in the same order the factory in this package uses, and passes the values to the static
 * setters, which the factory also calls directly.
 */
package com.caldeto.services.rule;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RuleServiceRemoteCachingImpl_MembersInjector implements MembersInjector<RuleServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private RuleServiceRemoteCachingImpl_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public void injectMembers(RuleServiceRemoteCachingImpl instance) {
    // The superclass field comes first, through AbstractRemoteService_MembersInjector, because
    // this class has no setter of its own for it. Running this on an object that is already filled
    // replaces all three values.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    injectGatewayService(instance, gatewayServiceProvider.get());
  }

  public static MembersInjector<RuleServiceRemoteCachingImpl> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    return new RuleServiceRemoteCachingImpl_MembersInjector(userProfileServiceProvider, ruleLocalServiceProvider, gatewayServiceProvider);
  }

  /**
   * Plain field writes with no null check, so a null value is stored as it is.
   */
  public static void injectRuleLocalService(RuleServiceRemoteCachingImpl instance,
      IRuleLocalService ruleLocalService) {
    instance.ruleLocalService = ruleLocalService;
  }

  public static void injectGatewayService(RuleServiceRemoteCachingImpl instance,
      GatewayService gatewayService) {
    instance.gatewayService = gatewayService;
  }
}
