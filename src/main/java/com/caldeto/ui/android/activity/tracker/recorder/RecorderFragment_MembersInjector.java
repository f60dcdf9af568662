/*
 * Supplies RecorderFragment's errorReporter field from a Provider. create builds the injector.
 * injectMembers fetches a value from the provider on each call and passes it to
 * injectErrorReporter, which assigns the fragment's field directly. That direct write needs the
 * field to be non-private and visible from this package.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecorderFragment_MembersInjector implements MembersInjector<RecorderFragment> {
  private final Provider<ErrorReporter> errorReporterProvider;

  private RecorderFragment_MembersInjector(Provider<ErrorReporter> errorReporterProvider) {
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public void injectMembers(RecorderFragment instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static MembersInjector<RecorderFragment> create(
      Provider<ErrorReporter> errorReporterProvider) {
    return new RecorderFragment_MembersInjector(errorReporterProvider);
  }

  public static void injectErrorReporter(RecorderFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
