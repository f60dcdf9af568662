/*
 * Dagger provider for BugsnagErrorReporterImpl. create captures providers for the application, the
 * display service and the screen width manager. get() resolves all three and passes them to
 * newInstance, which runs the constructor. Because that constructor starts Bugsnag, each get()
 * call repeats that startup unless the component scopes this binding.
 */
package com.caldeto.reporting.bugs;

import android.app.Application;

import com.caldeto.ui.IDisplayService;

import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BugsnagErrorReporterImpl_Factory implements Provider<BugsnagErrorReporterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDisplayService> displayServiceProvider;

  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private BugsnagErrorReporterImpl_Factory(Provider<Application> applicationProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<ScreenWidthManager> screenWidthManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.displayServiceProvider = displayServiceProvider;
    this.screenWidthManagerProvider = screenWidthManagerProvider;
  }

  @Override
  public BugsnagErrorReporterImpl get() {
    // Dependencies are resolved in constructor order, and the Application provider supplies the
    // context that Bugsnag is started with.
    return newInstance(applicationProvider.get(), displayServiceProvider.get(), screenWidthManagerProvider.get());
  }

  public static BugsnagErrorReporterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<ScreenWidthManager> screenWidthManagerProvider) {
    return new BugsnagErrorReporterImpl_Factory(applicationProvider, displayServiceProvider, screenWidthManagerProvider);
  }

  public static BugsnagErrorReporterImpl newInstance(Application context,
      IDisplayService displayService, ScreenWidthManager screenWidthManager) {
    return new BugsnagErrorReporterImpl(context, displayService, screenWidthManager);
  }
}
