/*
 * Sets the application field on a DisplayServiceImpl that already exists. injectMembers pulls a
 * value from the provider on each call. The static injectApplication is shared with the factory
 * and writes the package-private field directly, which needs this class to sit in the same
 * package.
 */
package com.caldeto.ui;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class DisplayServiceImpl_MembersInjector implements MembersInjector<DisplayServiceImpl> {
  private final Provider<Application> applicationProvider;

  private DisplayServiceImpl_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(DisplayServiceImpl instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<DisplayServiceImpl> create(
      Provider<Application> applicationProvider) {
    return new DisplayServiceImpl_MembersInjector(applicationProvider);
  }

  /**
   * Records which field this helper writes.
   */
  @InjectedFieldSignature("com.caldeto.ui.DisplayServiceImpl.application")
  public static void injectApplication(DisplayServiceImpl instance, Application application) {
    instance.application = application;
  }
}
