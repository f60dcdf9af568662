/*
 * Fills the three @Inject fields of a SubscriptionAllPlansFragment through Dagger's
 * MembersInjector contract. create stores one Provider per dependency. Each injectMembers call
 * then asks every provider for a value and passes it to the matching static setter, which writes
 * straight into the fragment's field. The static setters can also be called alone to set one
 * field, and because they assign fields directly, those fields must stay visible to this package.
 */
package com.caldeto.ui.android.subscriptions.flow;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionAllPlansFragment_MembersInjector implements MembersInjector<SubscriptionAllPlansFragment> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<SignInFlowFactory> signInFlowFactoryProvider;

  // Private so that instances come only from create. The providers are kept unresolved, so nothing
  // is fetched until injection.
  private SubscriptionAllPlansFragment_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.signInFlowFactoryProvider = signInFlowFactoryProvider;
  }

  public static MembersInjector<SubscriptionAllPlansFragment> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider) {
    return new SubscriptionAllPlansFragment_MembersInjector(userProfileServiceProvider, billingDataRepositoryProvider, signInFlowFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionAllPlansFragment instance) {
    // get runs on every injection, so whether two fragments share a service depends on how the
    // provider is scoped, not on this class.
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    injectSignInFlowFactory(instance, signInFlowFactoryProvider.get());
  }

  // The annotation names the exact field this setter writes, tying the setter to that field.
  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment.userProfileService")
  public static void injectUserProfileService(SubscriptionAllPlansFragment instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment.billingDataRepository")
  public static void injectBillingDataRepository(SubscriptionAllPlansFragment instance,
      BillingDataRepository billingDataRepository) {
    instance.billingDataRepository = billingDataRepository;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment.signInFlowFactory")
  public static void injectSignInFlowFactory(SubscriptionAllPlansFragment instance,
      SignInFlowFactory signInFlowFactory) {
    instance.signInFlowFactory = signInFlowFactory;
  }
}
