/*
 * Assigns the three injected fields of an existing DBConsistencyChecker for Dagger. It does so
 * either from stored providers through injectMembers or directly through the static inject
 * methods, which DBConsistencyChecker_Factory also calls.
 */
package com.caldeto.ui.android.util;

import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class DBConsistencyChecker_MembersInjector implements MembersInjector {
  private final Provider matchServiceProvider;
  private final Provider ruleServiceProvider;
  private final Provider errorReporterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Raw-typed entry point; an argument that is not a DBConsistencyChecker throws
    // ClassCastException.
    injectMembers((DBConsistencyChecker) instance);
  }

  private DBConsistencyChecker_MembersInjector(Provider matchServiceProvider,
      Provider ruleServiceProvider, Provider errorReporterProvider) {
    this.matchServiceProvider = matchServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Reads each provider once per call and overwrites any values already in the fields.
   */
  public void injectMembers(DBConsistencyChecker instance) {
    injectMatchService(instance, (IMatchService) matchServiceProvider.get());
    injectRuleService(instance, (IRuleService) ruleServiceProvider.get());
    injectErrorReporter(instance, (UserErrorReporter) errorReporterProvider.get());
  }

  /**
   * Returns the raw MembersInjector type; this is the only way to obtain one, since the
   * constructor is private.
   */
  public static MembersInjector create(Provider matchServiceProvider,
      Provider ruleServiceProvider, Provider errorReporterProvider) {
    return new DBConsistencyChecker_MembersInjector(matchServiceProvider, ruleServiceProvider, errorReporterProvider);
  }

  /**
   * Writes the package-private field directly, which works because both classes are in the same
   * package.
   */
  public static void injectMatchService(DBConsistencyChecker instance,
      IMatchService matchService) {
    instance.matchService = matchService;
  }

  public static void injectRuleService(DBConsistencyChecker instance, IRuleService ruleService) {
    instance.ruleService = ruleService;
  }

  public static void injectErrorReporter(DBConsistencyChecker instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
