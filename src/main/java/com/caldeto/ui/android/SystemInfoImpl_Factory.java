/*
 * Dagger provider for SystemInfoImpl. Each get() calls the no-arg constructor, which seeds
 * developer mode from CaldeToUI.savedDevMode while the injected fields are still empty. It then
 * sets the context, server URI service and error reporter through the members injector's static
 * helpers. Each call pulls fresh values from the three providers and returns a new, fully injected
 * instance.
 */
package com.caldeto.ui.android;

import android.app.Application;

import com.caldeto.services.ServerURIService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class SystemInfoImpl_Factory implements Provider<SystemInfoImpl> {
  private final Provider<Application> ctxProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private SystemInfoImpl_Factory(Provider<Application> ctxProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.ctxProvider = ctxProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public SystemInfoImpl get() {
    // The constructor runs before any field is set, so it must not use ctx, serverURIService or
    // errorReporter.
    SystemInfoImpl instance = newInstance();
    SystemInfoImpl_MembersInjector.injectCtx(instance, ctxProvider.get());
    SystemInfoImpl_MembersInjector.injectServerURIService(instance, serverURIServiceProvider.get());
    SystemInfoImpl_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Keeps the three providers for later get() calls; nothing is resolved at this point.
   */
  public static SystemInfoImpl_Factory create(Provider<Application> ctxProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new SystemInfoImpl_Factory(ctxProvider, serverURIServiceProvider, errorReporterProvider);
  }

  public static SystemInfoImpl newInstance() {
    return new SystemInfoImpl();
  }
}
