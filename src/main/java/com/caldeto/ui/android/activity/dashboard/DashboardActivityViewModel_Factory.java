/*
 * Builds DashboardActivityViewModel from a provided Application. create wraps the Application
 * provider. Each get fetches the application and calls newInstance, so every call returns a new
 * ViewModel. newInstance can also be called directly with an Application.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardActivityViewModel_Factory implements Provider<DashboardActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private DashboardActivityViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardActivityViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static DashboardActivityViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new DashboardActivityViewModel_Factory(applicationProvider);
  }

  public static DashboardActivityViewModel newInstance(Application application) {
    return new DashboardActivityViewModel(application);
  }
}
