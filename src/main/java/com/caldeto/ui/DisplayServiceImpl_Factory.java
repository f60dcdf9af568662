/*
 * Dagger provider for DisplayServiceImpl. Each get() builds a fresh instance with the no-arg
 * constructor, then sets its application field through the members injector's static helper. The
 * instance is therefore fully wired when it is returned.
 */
package com.caldeto.ui;

import android.app.Application;

import dagger.internal.Provider;

public final class DisplayServiceImpl_Factory implements Provider<DisplayServiceImpl> {
  private final Provider<Application> applicationProvider;

  private DisplayServiceImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayServiceImpl get() {
    DisplayServiceImpl instance = newInstance();
    // Injection has to come before return, because every display method reads the application
    // field.
    DisplayServiceImpl_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DisplayServiceImpl_Factory create(Provider<Application> applicationProvider) {
    return new DisplayServiceImpl_Factory(applicationProvider);
  }

  public static DisplayServiceImpl newInstance() {
    return new DisplayServiceImpl();
  }
}
