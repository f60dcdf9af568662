/*
 * Provider that builds a TabulatedPage from a supplied context and then sets its bugReporter
 * field. Because the field is assigned only after the constructor returns, the constructor cannot
 * use it. newInstance only constructs; get() adds the injection.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TabulatedPage_Factory implements Provider<TabulatedPage> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorReporter> bugReporterProvider;

  private TabulatedPage_Factory(Provider<Context> contextProvider,
      Provider<ErrorReporter> bugReporterProvider) {
    this.contextProvider = contextProvider;
    this.bugReporterProvider = bugReporterProvider;
  }

  @Override
  public TabulatedPage get() {
    TabulatedPage instance = newInstance(contextProvider.get());
    // Uses the same static helper as the members injector, so both paths set the field the same
    // way.
    TabulatedPage_MembersInjector.injectBugReporter(instance, bugReporterProvider.get());
    return instance;
  }

  public static TabulatedPage_Factory create(Provider<Context> contextProvider,
      Provider<ErrorReporter> bugReporterProvider) {
    return new TabulatedPage_Factory(contextProvider, bugReporterProvider);
  }

  public static TabulatedPage newInstance(Context context) {
    return new TabulatedPage(context);
  }
}
