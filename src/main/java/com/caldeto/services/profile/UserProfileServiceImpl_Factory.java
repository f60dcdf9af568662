/*
 * Builds UserProfileServiceImpl in two steps: the constructor takes only the Context, then the
 * four remaining fields are set through the members injector's static methods. Every get() call
 * reads every provider again and returns a new instance, so whether dependencies are shared
 * depends only on the providers passed to create. The providers are raw, and each value is cast to
 * its expected type during get().
 */
package com.caldeto.services.profile;

import android.content.Context;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class UserProfileServiceImpl_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider psProvider;

  private final Provider accountServiceProvider;

  private final Provider errorReporterProvider;

  /**
   * Despite its name, this holds a Provider of IPathProvider, not the IPathProvider itself.
   */
  private final Provider pathProvider;

  private UserProfileServiceImpl_Factory(
      Provider contextProvider,
      Provider psProvider,
      Provider accountServiceProvider,
      Provider errorReporterProvider,
      Provider pathProvider) {
    this.contextProvider = contextProvider;
    this.psProvider = psProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public UserProfileServiceImpl get() {
    // The instance is created first and filled afterwards. Its ps, accountService, errorReporter
    // and pathProvider fields remain null until each inject call below has run.
    UserProfileServiceImpl instance = newInstance((Context) contextProvider.get());
    UserProfileServiceImpl_MembersInjector.injectPs(
        instance, (ILorvevanService) psProvider.get());
    UserProfileServiceImpl_MembersInjector.injectAccountService(
        instance, (AndroidGoogleAccountService) accountServiceProvider.get());
    UserProfileServiceImpl_MembersInjector.injectErrorReporter(
        instance, (ErrorReporter) errorReporterProvider.get());
    UserProfileServiceImpl_MembersInjector.injectPathProvider(
        instance, (IPathProvider) pathProvider.get());
    return instance;
  }

  /**
   * Providers must yield Context, ILorvevanService, AndroidGoogleAccountService, ErrorReporter
   * and IPathProvider in this order, or get() fails with ClassCastException.
   */
  public static UserProfileServiceImpl_Factory create(
      Provider contextProvider,
      Provider psProvider,
      Provider accountServiceProvider,
      Provider errorReporterProvider,
      Provider pathProvider) {
    return new UserProfileServiceImpl_Factory(
        contextProvider,
        psProvider,
        accountServiceProvider,
        errorReporterProvider,
        pathProvider);
  }

  /**
   * Creates an instance without injection, so all four injected fields are null until set
   * separately.
   */
  public static UserProfileServiceImpl newInstance(Context context) {
    return new UserProfileServiceImpl(context);
  }
}
