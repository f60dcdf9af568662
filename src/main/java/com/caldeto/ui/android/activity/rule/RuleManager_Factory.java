/*
 * Builds RuleManager instances. get passes the context to the constructor, then sets the inherited
 * error reporter and the three package-private fields (rule service, match service, match manager)
 * through static setters. Each get call queries every provider again and returns a new instance,
 * so any sharing depends on the providers given to create.
 */
package com.caldeto.ui.android.activity.rule;

import android.content.Context;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RuleManager_Factory implements Provider<RuleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private final Provider<IRuleService> serviceRulesProvider;

  private final Provider<IMatchService> serviceMatchesProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private RuleManager_Factory(Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IRuleService> serviceRulesProvider,
      Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchManager> matchManagerProvider) {
    this.contextProvider = contextProvider;
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.serviceRulesProvider = serviceRulesProvider;
    this.serviceMatchesProvider = serviceMatchesProvider;
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public RuleManager get() {
    // The constructor runs before any field is set, so RuleManager's constructor must not use the
    // service fields.
    RuleManager instance = newInstance(contextProvider.get());
    // The base-class field is set first and the subclass fields after, in the same order as
    // RuleManager_MembersInjector.injectMembers.
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, userErrorReporterProvider.get());
    RuleManager_MembersInjector.injectServiceRules(instance, serviceRulesProvider.get());
    RuleManager_MembersInjector.injectServiceMatches(instance, serviceMatchesProvider.get());
    RuleManager_MembersInjector.injectMatchManager(instance, matchManagerProvider.get());
    return instance;
  }

  public static RuleManager_Factory create(Provider<Context> contextProvider,
      Provider<UserErrorReporter> userErrorReporterProvider,
      Provider<IRuleService> serviceRulesProvider,
      Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchManager> matchManagerProvider) {
    return new RuleManager_Factory(contextProvider, userErrorReporterProvider, serviceRulesProvider, serviceMatchesProvider, matchManagerProvider);
  }

  // Skips field injection. A caller using it directly must set the services before calling any
  // manager method that needs them.
  public static RuleManager newInstance(Context context) {
    return new RuleManager(context);
  }
}
