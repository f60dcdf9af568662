/*
 * Fills the two @Inject fields of UserAgreementActivity. It holds one Provider per field;
 * injectMembers asks each provider for a value and assigns it through the static setters. Those
 * setters write the package-visible fields directly, so they can also be called without a
 * MembersInjector instance.
 */
package com.caldeto.ui.android.activity.startup.useragreement;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserAgreementActivity_MembersInjector implements MembersInjector<UserAgreementActivity> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Private, so instances come only from create().
  private UserAgreementActivity_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(UserAgreementActivity instance) {
    // The user profile service is set first, then analytics; get() is called on every injection,
    // so the provider alone decides whether the same instance comes back.
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static MembersInjector<UserAgreementActivity> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UserAgreementActivity_MembersInjector(userProfileServiceProvider, analyticsServiceProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity.userProfileService")
  public static void injectUserProfileService(UserAgreementActivity instance,
      UserProfileService userProfileService) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity.analyticsService")
  public static void injectAnalyticsService(UserAgreementActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
