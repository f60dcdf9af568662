/*
 * Fills RuleManager's injectable fields after construction. injectMembers takes one value from
 * each provider, sets the error reporter through the base class's injector, and assigns the rule
 * service, match service and match manager directly. RuleManager_Factory.get uses the same static
 * methods, so both paths write the same four fields. Direct assignment works because the fields
 * are package-private and this class is in the same package.
 */
package com.caldeto.ui.android.activity.rule;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RuleManager_MembersInjector implements MembersInjector<RuleManager> {
  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IRuleService> serviceRulesProvider;

  private final Provider<IMatchService> serviceMatchesProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private RuleManager_MembersInjector(Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IRuleService> serviceRulesProvider,
      Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchManager> matchManagerProvider) {
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.serviceRulesProvider = serviceRulesProvider;
    this.serviceMatchesProvider = serviceMatchesProvider;
    this.matchManagerProvider = matchManagerProvider;
  }

  public static MembersInjector<RuleManager> create(
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IRuleService> serviceRulesProvider, Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchManager> matchManagerProvider) {
    return new RuleManager_MembersInjector(userErrorReporterProvider, serviceRulesProvider, serviceMatchesProvider, matchManagerProvider);
  }

  @Override
  public void injectMembers(RuleManager instance) {
    // The base-class field is set first, then the subclass fields, and each provider is asked once
    // per call.
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, userErrorReporterProvider.get());
    injectServiceRules(instance, serviceRulesProvider.get());
    injectServiceMatches(instance, serviceMatchesProvider.get());
    injectMatchManager(instance, matchManagerProvider.get());
  }

  // Plain assignment with no null check, so a null service is only noticed when RuleManager first
  // calls it.
  public static void injectServiceRules(RuleManager instance, IRuleService serviceRules) {
    instance.serviceRules = serviceRules;
  }

  // Overwrites any earlier value, so calling injectMembers again replaces all three services.
  public static void injectServiceMatches(RuleManager instance, IMatchService serviceMatches) {
    instance.serviceMatches = serviceMatches;
  }

  public static void injectMatchManager(RuleManager instance, MatchManager matchManager) {
    instance.matchManager = matchManager;
  }
}
