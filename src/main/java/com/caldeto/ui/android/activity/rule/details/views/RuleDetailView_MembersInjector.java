/*
 * Sets RuleDetailView's rule manager and error reporter from Dagger providers. create stores the
 * two providers, and injectMembers calls get on each and assigns the results through static
 * helpers that write the fields directly from the same package.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import com.caldeto.ui.android.activity.rule.RuleManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class RuleDetailView_MembersInjector implements MembersInjector<RuleDetailView> {
  private final Provider<RuleManager> mgrProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private RuleDetailView_MembersInjector(Provider<RuleManager> mgrProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.mgrProvider = mgrProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public void injectMembers(RuleDetailView instance) {
    // setModel needs both fields, because a failed enumerateByRule call is handed to the error
    // reporter.
    injectMgr(instance, mgrProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static MembersInjector<RuleDetailView> create(Provider<RuleManager> mgrProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new RuleDetailView_MembersInjector(mgrProvider, errorReporterProvider);
  }

  /**
   * Writes the protected field directly, which works because this class is in the view's package.
   */
  public static void injectMgr(RuleDetailView instance, RuleManager mgr) {
    instance.mgr = mgr;
  }

  public static void injectErrorReporter(RuleDetailView instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
