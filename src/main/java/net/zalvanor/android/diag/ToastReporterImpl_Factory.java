/*
 * Dagger provider that builds a new ToastReporterImpl on each get call. It constructs the object
 * with the provided Context, then sets remoteReporter through the members injector. Instances from
 * get are fully wired, while newInstance alone leaves that field unset.
 */
package net.zalvanor.android.diag;

import android.content.Context;

import dagger.internal.Provider;

public final class ToastReporterImpl_Factory implements Provider<ToastReporterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorReporter> remoteReporterProvider;

  private ToastReporterImpl_Factory(
      Provider<Context> contextProvider, Provider<ErrorReporter> remoteReporterProvider) {
    this.contextProvider = contextProvider;
    this.remoteReporterProvider = remoteReporterProvider;
  }

  @Override
  public ToastReporterImpl get() {
    ToastReporterImpl instance = newInstance(contextProvider.get());
    // Injection must follow construction because remoteReporter is a field, not a constructor
    // parameter.
    ToastReporterImpl_MembersInjector.injectRemoteReporter(
        instance, remoteReporterProvider.get());
    return instance;
  }

  public static ToastReporterImpl_Factory create(
      Provider<Context> contextProvider, Provider<ErrorReporter> remoteReporterProvider) {
    return new ToastReporterImpl_Factory(contextProvider, remoteReporterProvider);
  }

  public static ToastReporterImpl newInstance(Context context) {
    return new ToastReporterImpl(context);
  }
}
