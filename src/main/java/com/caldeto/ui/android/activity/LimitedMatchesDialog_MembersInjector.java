/*
 * Assigns the user profile and analytics service fields of an existing LimitedMatchesDialog.
 * injectMembers resolves both providers and assigns the results. The static setters write one
 * field each and are also called by LimitedMatchesDialog_Factory. Values are stored without
 * checks, and the injector keeps only its providers, so it can be reused for many dialogs.
 */
package com.caldeto.ui.android.activity;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LimitedMatchesDialog_MembersInjector implements MembersInjector<LimitedMatchesDialog> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private LimitedMatchesDialog_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LimitedMatchesDialog> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LimitedMatchesDialog_MembersInjector(userProfileServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LimitedMatchesDialog instance) {
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  // Writes the field directly, so the field must stay visible from this package. Any earlier value
  // is replaced.
  public static void injectUserProfileService(LimitedMatchesDialog instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectAnalyticsService(LimitedMatchesDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
