/*
 * Fills the four package-private dependency fields of an existing UserProfileServiceImpl. The
 * fields can be set all at once from the held providers, or one at a time through static setters,
 * which the factory also calls. The static setters assign fields directly, so this class must stay
 * in the same package as the service.
 */
package com.caldeto.services.profile;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class UserProfileServiceImpl_MembersInjector implements MembersInjector {
  private final Provider psProvider;

  private final Provider accountServiceProvider;

  private final Provider errorReporterProvider;

  private final Provider pathProvider;

  /**
   * Overload for the raw MembersInjector interface; passing anything other than a
   * UserProfileServiceImpl throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((UserProfileServiceImpl) instance);
  }

  private UserProfileServiceImpl_MembersInjector(
      Provider psProvider,
      Provider accountServiceProvider,
      Provider errorReporterProvider,
      Provider pathProvider) {
    this.psProvider = psProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.pathProvider = pathProvider;
  }

  /**
   * Reads each provider again on every call, in a fixed order. Values are assigned without null
   * checks, so a provider that returns null leaves that field null.
   */
  public void injectMembers(UserProfileServiceImpl instance) {
    injectPs(instance, (ILorvevanService) psProvider.get());
    injectAccountService(instance, (AndroidGoogleAccountService) accountServiceProvider.get());
    injectErrorReporter(instance, (ErrorReporter) errorReporterProvider.get());
    injectPathProvider(instance, (IPathProvider) pathProvider.get());
  }

  /**
   * Returns the raw MembersInjector type, so callers reach the typed overload through the
   * Object-accepting one.
   */
  public static MembersInjector create(
      Provider psProvider,
      Provider accountServiceProvider,
      Provider errorReporterProvider,
      Provider pathProvider) {
    return new UserProfileServiceImpl_MembersInjector(
        psProvider, accountServiceProvider, errorReporterProvider, pathProvider);
  }

  public static void injectPs(UserProfileServiceImpl instance, ILorvevanService ps) {
    instance.ps = ps;
  }

  public static void injectAccountService(
      UserProfileServiceImpl instance, AndroidGoogleAccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectErrorReporter(
      UserProfileServiceImpl instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectPathProvider(
      UserProfileServiceImpl instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }
}
