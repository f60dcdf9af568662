/*
 * Fills a RuleListActivity's injected fields from five Dagger providers. injectMembers first sets
 * two superclass fields through those classes' own injectors: the screen width manager and the
 * sliding menu configurator. It then sets the rule manager, rule entity adapter and error reporter
 * declared on RuleListActivity. Every injectMembers call asks each provider for a value again. The
 * static setters assign fields directly, so they only reach fields visible within this package.
 */
package com.caldeto.ui.android.activity.rule.list;

import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

public final class RuleListActivity_MembersInjector implements MembersInjector<RuleListActivity> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<RuleManager> ruleManagerProvider;

  private final Provider<RuleEntityAdapter> ruleEntityAdapterProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Private, so instances come only from create().
   */
  private RuleListActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<RuleManager> ruleManagerProvider,
      Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.ruleManagerProvider = ruleManagerProvider;
    this.ruleEntityAdapterProvider = ruleEntityAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Only stores the providers without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<RuleListActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<RuleManager> ruleManagerProvider, Provider<RuleEntityAdapter> ruleEntityAdapterProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new RuleListActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, ruleManagerProvider, ruleEntityAdapterProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(RuleListActivity instance) {
    // These fields are declared on the superclasses, so the superclasses' injectors set them.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    injectRuleManager(instance, ruleManagerProvider.get());
    injectRuleEntityAdapter(instance, ruleEntityAdapterProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Public and static, so one field can be set without the other providers being involved.
   */
  public static void injectRuleManager(RuleListActivity instance, RuleManager ruleManager) {
    instance.ruleManager = ruleManager;
  }

  public static void injectRuleEntityAdapter(RuleListActivity instance,
      RuleEntityAdapter ruleEntityAdapter) {
    instance.ruleEntityAdapter = ruleEntityAdapter;
  }

  public static void injectErrorReporter(RuleListActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
