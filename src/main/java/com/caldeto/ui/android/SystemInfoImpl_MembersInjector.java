package com.caldeto.ui.android;

import android.app.Application;

import com.caldeto.services.ServerURIService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Fills the three injected fields of a SystemInfoImpl that already exists. injectMembers pulls a
 * value from each provider on every call and sets them in a fixed order: context, server URI
 * service, error reporter. The static helpers do the actual writes and are also called by the
 * factory, so both paths set fields the same way. Each helper writes a package-private field
 * directly, which is why this class shares the package. The InjectedFieldSignature annotation on
 * each helper records the field it targets.
 */
public final class SystemInfoImpl_MembersInjector implements MembersInjector<SystemInfoImpl> {
  private final Provider<Application> ctxProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private SystemInfoImpl_MembersInjector(Provider<Application> ctxProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.ctxProvider = ctxProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public void injectMembers(SystemInfoImpl instance) {
    // Nothing here reads the fields, so the order of these three calls has no effect on the
    // result.
    injectCtx(instance, ctxProvider.get());
    injectServerURIService(instance, serverURIServiceProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Stores the providers only; values are pulled when injectMembers runs.
   */
  public static MembersInjector<SystemInfoImpl> create(Provider<Application> ctxProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new SystemInfoImpl_MembersInjector(ctxProvider, serverURIServiceProvider, errorReporterProvider);
  }

  /**
   * Sets the Application used for string and asset lookups.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.SystemInfoImpl.ctx")
  public static void injectCtx(SystemInfoImpl instance, Application ctx) {
    instance.ctx = ctx;
  }

  /**
   * Sets the service that supplies the server root URIs for the developer info.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.SystemInfoImpl.serverURIService")
  public static void injectServerURIService(SystemInfoImpl instance,
      ServerURIService serverURIService) {
    instance.serverURIService = serverURIService;
  }

  /**
   * Sets the error reporter; SystemInfoImpl's shown methods do not read it.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.SystemInfoImpl.errorReporter")
  public static void injectErrorReporter(SystemInfoImpl instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
