/*
 * Dagger members injector for ToastReporterImpl. injectMembers fetches an ErrorReporter from the
 * provider on each call and stores it in the package-private remoteReporter field through
 * injectRemoteReporter, which the factory also calls directly.
 */
package net.zalvanor.android.diag;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ToastReporterImpl_MembersInjector implements MembersInjector<ToastReporterImpl> {
  private final Provider<ErrorReporter> remoteReporterProvider;

  private ToastReporterImpl_MembersInjector(Provider<ErrorReporter> remoteReporterProvider) {
    this.remoteReporterProvider = remoteReporterProvider;
  }

  @Override
  public void injectMembers(ToastReporterImpl instance) {
    injectRemoteReporter(instance, remoteReporterProvider.get());
  }

  public static MembersInjector<ToastReporterImpl> create(
      Provider<ErrorReporter> remoteReporterProvider) {
    return new ToastReporterImpl_MembersInjector(remoteReporterProvider);
  }

  public static void injectRemoteReporter(ToastReporterImpl instance, ErrorReporter remoteReporter) {
    // Replaces any value set earlier on the same instance.
    instance.remoteReporter = remoteReporter;
  }
}
