/*
 * Sets a RuleListAdapter's three field-injected dependencies from stored Dagger providers: the
 * entity adapter, the user error reporter and the rule service. injectMembers queries each
 * provider once per call. RuleListAdapter_Factory also uses these static setters after it
 * constructs an adapter.
 */
package com.caldeto.ui.android.activity.rule.list;

import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class RuleListAdapter_MembersInjector implements MembersInjector<RuleListAdapter> {
  private final Provider<RuleEntityAdapter> ruleEntityAdapterProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<IRuleService> serviceRulesProvider;

  private RuleListAdapter_MembersInjector(Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IRuleService> serviceRulesProvider) {
    this.ruleEntityAdapterProvider = ruleEntityAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.serviceRulesProvider = serviceRulesProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<RuleListAdapter> create(
      Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IRuleService> serviceRulesProvider) {
    return new RuleListAdapter_MembersInjector(ruleEntityAdapterProvider, errorReporterProvider, serviceRulesProvider);
  }

  @Override
  public void injectMembers(RuleListAdapter instance) {
    injectRuleEntityAdapter(instance, ruleEntityAdapterProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectServiceRules(instance, serviceRulesProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a RuleListAdapter throws
   * ClassCastException.
   */
  public static void injectRuleEntityAdapter(Object instance,
      RuleEntityAdapter ruleEntityAdapter) {
    ((RuleListAdapter) instance).ruleEntityAdapter = ruleEntityAdapter;
  }

  public static void injectErrorReporter(Object instance, UserErrorReporter errorReporter) {
    ((RuleListAdapter) instance).errorReporter = errorReporter;
  }

  /**
   * Same cast rule. generateNewRuleName, loadModelById and instantiateLoader all call through the
   * field set here.
   */
  public static void injectServiceRules(Object instance, IRuleService serviceRules) {
    ((RuleListAdapter) instance).serviceRules = serviceRules;
  }
}
