/*
 * Creates DBConsistencyChecker objects for Dagger. Each get() builds a new checker with its
 * no-argument constructor and fills its three service fields from the providers given to create,
 * using the static methods of DBConsistencyChecker_MembersInjector.
 */
package com.caldeto.ui.android.util;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class DBConsistencyChecker_Factory implements Provider {
  private final Provider matchServiceProvider;
  private final Provider ruleServiceProvider;
  private final Provider errorReporterProvider;

  private DBConsistencyChecker_Factory(Provider matchServiceProvider, Provider ruleServiceProvider,
      Provider errorReporterProvider) {
    this.matchServiceProvider = matchServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DBConsistencyChecker get() {
    // The fields are assigned after construction, so the checker is complete only once get()
    // returns.
    DBConsistencyChecker instance = newInstance();
    // Each provider is asked again on every get(). The raw results are cast, so a provider of the
    // wrong type fails here with ClassCastException.
    DBConsistencyChecker_MembersInjector.injectMatchService(instance, (IMatchService) matchServiceProvider.get());
    DBConsistencyChecker_MembersInjector.injectRuleService(instance, (IRuleService) ruleServiceProvider.get());
    DBConsistencyChecker_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) errorReporterProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a factory, since the constructor is private.
   */
  public static DBConsistencyChecker_Factory create(Provider matchServiceProvider,
      Provider ruleServiceProvider, Provider errorReporterProvider) {
    return new DBConsistencyChecker_Factory(matchServiceProvider, ruleServiceProvider, errorReporterProvider);
  }

  /**
   * Returns a checker with none of its fields set.
   */
  public static DBConsistencyChecker newInstance() {
    return new DBConsistencyChecker();
  }
}
