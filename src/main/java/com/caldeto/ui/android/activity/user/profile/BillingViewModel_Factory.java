package com.caldeto.ui.android.activity.user.profile;

import android.app.Application;

import com.caldeto.billing.BillingDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingViewModel_Factory implements Provider<BillingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private BillingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
  }

  @Override
  public BillingViewModel get() {
    return newInstance(applicationProvider.get(), billingDataRepositoryProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    return new BillingViewModel_Factory(applicationProvider, billingDataRepositoryProvider);
  }

  public static BillingViewModel newInstance(Application application,
      BillingDataRepository billingDataRepository) {
    return new BillingViewModel(application, billingDataRepository);
  }
}
