/*
 * Dagger factory that takes the repository's four dependencies from providers and passes them to
 * its constructor.
 */
package com.caldeto.billing;

import android.content.Context;

import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.internal.Provider;

/**
 * Each get() builds a new repository; the component scopes it as a singleton.
 */
public final class BillingDataRepositoryImpl_Factory implements Provider<BillingDataRepositoryImpl> {
  /**
   * The providers themselves are kept, not their values, so each get() resolves all four again at
   * the time of the call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BillingClientController> billingClientControllerProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private BillingDataRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<BillingClientController> billingClientControllerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.contextProvider = contextProvider;
    this.billingClientControllerProvider = billingClientControllerProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public BillingDataRepositoryImpl get() {
    // All four providers are called in parameter order before construction, so an exception from
    // any of them means no repository is built.
    return newInstance(contextProvider.get(), billingClientControllerProvider.get(), userProfileServiceProvider.get(), gatewayServiceProvider.get());
  }

  /**
   * The only way to obtain a factory, because the constructor is private; the component holds the
   * result and calls get().
   */
  public static BillingDataRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<BillingClientController> billingClientControllerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    return new BillingDataRepositoryImpl_Factory(contextProvider, billingClientControllerProvider, userProfileServiceProvider, gatewayServiceProvider);
  }

  /**
   * Builds from values already in hand; get() goes through here too, so both paths construct the
   * repository the same way.
   */
  public static BillingDataRepositoryImpl newInstance(Context context,
      BillingClientController billingClientController, UserProfileService userProfileService,
      GatewayService gatewayService) {
    return new BillingDataRepositoryImpl(context, billingClientController, userProfileService, gatewayService);
  }
}
