/*
 * Fills a RuleListFragmentMaster's injected fields. It sets the error reporter declared on the
 * superclass through AbstractEntityListFragment_MembersInjector, then the fragment's own
 * RuleListAdapter. Both providers are queried on each injectMembers call.
 */
package com.caldeto.ui.android.activity.rule.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

public final class RuleListFragmentMaster_MembersInjector implements MembersInjector<RuleListFragmentMaster> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<RuleListAdapter> ruleListAdapterProvider;

  private RuleListFragmentMaster_MembersInjector(Provider<UserErrorReporter> errorReporterProvider,
      Provider<RuleListAdapter> ruleListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.ruleListAdapterProvider = ruleListAdapterProvider;
  }

  public static MembersInjector<RuleListFragmentMaster> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<RuleListAdapter> ruleListAdapterProvider) {
    return new RuleListFragmentMaster_MembersInjector(errorReporterProvider, ruleListAdapterProvider);
  }

  @Override
  public void injectMembers(RuleListFragmentMaster instance) {
    // The error reporter field is declared on the superclass, so that class's injector sets it.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectRuleListAdapter(instance, ruleListAdapterProvider.get());
  }

  public static void injectRuleListAdapter(RuleListFragmentMaster instance,
      Object ruleListAdapter) {
    // The parameter is Object and is cast here, so a value that is not a RuleListAdapter throws
    // ClassCastException.
    instance.ruleListAdapter = (RuleListAdapter) ruleListAdapter;
  }
}
