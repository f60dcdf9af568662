/*
 * Builds RuleListAdapter instances for Dagger. get() constructs the adapter with the provided
 * context, then sets its entity adapter, error reporter and rule service through
 * RuleListAdapter_MembersInjector. The four providers are stored at creation and queried again on
 * each get(), and each call constructs a new adapter.
 */
package com.caldeto.ui.android.activity.rule.list;

import android.content.Context;

import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class RuleListAdapter_Factory implements Provider<RuleListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<RuleEntityAdapter> ruleEntityAdapterProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<IRuleService> serviceRulesProvider;

  private RuleListAdapter_Factory(Provider<Context> contextProvider,
      Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IRuleService> serviceRulesProvider) {
    this.contextProvider = contextProvider;
    this.ruleEntityAdapterProvider = ruleEntityAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.serviceRulesProvider = serviceRulesProvider;
  }

  @Override
  public RuleListAdapter get() {
    // The constructor takes only the context. The remaining fields are set right after, so the
    // instance is incomplete until get() returns it.
    RuleListAdapter instance = newInstance(contextProvider.get());
    RuleListAdapter_MembersInjector.injectRuleEntityAdapter(instance, ruleEntityAdapterProvider.get());
    RuleListAdapter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    RuleListAdapter_MembersInjector.injectServiceRules(instance, serviceRulesProvider.get());
    return instance;
  }

  public static RuleListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IRuleService> serviceRulesProvider) {
    return new RuleListAdapter_Factory(contextProvider, ruleEntityAdapterProvider, errorReporterProvider, serviceRulesProvider);
  }

  /**
   * Static, so an adapter can be built without any providers, but then its injected fields stay
   * unset.
   */
  public static RuleListAdapter newInstance(Context context) {
    return new RuleListAdapter(context);
  }
}
