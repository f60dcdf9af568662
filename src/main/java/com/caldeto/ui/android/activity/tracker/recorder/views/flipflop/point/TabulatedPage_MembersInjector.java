/*
 * Dagger MembersInjector that fills TabulatedPage's one injected field, bugReporter, from a
 * provider. A new reporter is fetched from the provider on each injectMembers call. The static
 * injectBugReporter assigns the field directly, which works because the field is package-visible
 * and this class shares its package.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TabulatedPage_MembersInjector implements MembersInjector<TabulatedPage> {
  private final Provider<ErrorReporter> bugReporterProvider;

  private TabulatedPage_MembersInjector(Provider<ErrorReporter> bugReporterProvider) {
    this.bugReporterProvider = bugReporterProvider;
  }

  @Override
  public void injectMembers(TabulatedPage instance) {
    injectBugReporter(instance, bugReporterProvider.get());
  }

  public static MembersInjector<TabulatedPage> create(
      Provider<ErrorReporter> bugReporterProvider) {
    return new TabulatedPage_MembersInjector(bugReporterProvider);
  }

  public static void injectBugReporter(TabulatedPage instance, ErrorReporter bugReporter) {
    instance.bugReporter = bugReporter;
  }
}
