/*
 * Fills a RuleListFragmentStandalone's injected fields from four providers. injectMembers calls
 * each provider's get() once per call. It hands the two error reporters to the two ancestor-level
 * injectors first, then writes the rule manager and the list adapter into the fragment's own
 * fields. The static inject methods can also be called directly with ready values.
 */
package com.caldeto.ui.android.activity.rule.list;

import com.caldeto.ui.android.activity.rule.RuleManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

public final class RuleListFragmentStandalone_MembersInjector implements MembersInjector<RuleListFragmentStandalone> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  /**
   * A second, independent provider of the same type. It feeds the
   * AbstractEntityListFragmentStandalone level, while the first provider feeds the
   * AbstractEntityListFragment level.
   */
  private final Provider<UserErrorReporter> errorReporterProvider2;

  private final Provider<RuleManager> ruleManagerProvider;

  private final Provider<RuleListAdapter> ruleListAdapterProvider;

  private RuleListFragmentStandalone_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<RuleManager> ruleManagerProvider, Provider<RuleListAdapter> ruleListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.errorReporterProvider2 = errorReporterProvider2;
    this.ruleManagerProvider = ruleManagerProvider;
    this.ruleListAdapterProvider = ruleListAdapterProvider;
  }

  /**
   * Each call returns a new injector holding the given providers; nothing is cached.
   */
  public static MembersInjector<RuleListFragmentStandalone> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<RuleManager> ruleManagerProvider, Provider<RuleListAdapter> ruleListAdapterProvider) {
    return new RuleListFragmentStandalone_MembersInjector(errorReporterProvider, errorReporterProvider2, ruleManagerProvider, ruleListAdapterProvider);
  }

  @java.lang.Override
  public void injectMembers(RuleListFragmentStandalone instance) {
    // Ancestor-level fields are written before this class's own, so if a later get() throws, the
    // remaining fields stay unset.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, errorReporterProvider2.get());
    injectRuleManager(instance, ruleManagerProvider.get());
    injectRuleListAdapter(instance, ruleListAdapterProvider.get());
  }

  @java.lang.SuppressWarnings("Instance")
  public static void injectRuleManager(RuleListFragmentStandalone instance,
      RuleManager ruleManager) {
    instance.ruleManager = ruleManager;
  }

  @java.lang.SuppressWarnings("Instance")
  public static void injectRuleListAdapter(RuleListFragmentStandalone instance,
      Object ruleListAdapter) {
    // The argument is typed Object and cast here, so anything other than a RuleListAdapter throws
    // ClassCastException, while null leaves the field null.
    instance.ruleListAdapter = (RuleListAdapter) ruleListAdapter;
  }
}
