/*
 * Builds LimitedMatchesDialog objects. The Context from its provider goes to the constructor, then
 * the user profile and analytics services are set through the static setters of
 * LimitedMatchesDialog_MembersInjector. Every call to get resolves each provider again and returns
 * a new dialog object.
 */
package com.caldeto.ui.android.activity;

import android.content.Context;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LimitedMatchesDialog_Factory implements Provider<LimitedMatchesDialog> {
  private final Provider<Context> ctxProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Private, so instances come only from create. The providers are stored without being called.
  private LimitedMatchesDialog_Factory(Provider<Context> ctxProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.ctxProvider = ctxProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LimitedMatchesDialog get() {
    // The instance is constructed first because the setters need an object to write into.
    // Injection order has no effect here because each setter assigns a single field.
    LimitedMatchesDialog instance = newInstance(ctxProvider.get());
    LimitedMatchesDialog_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    LimitedMatchesDialog_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LimitedMatchesDialog_Factory create(Provider<Context> ctxProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LimitedMatchesDialog_Factory(ctxProvider, userProfileServiceProvider, analyticsServiceProvider);
  }

  // Returns a dialog whose service fields are still unset; calling show on it before they are
  // assigned fails.
  public static LimitedMatchesDialog newInstance(Context ctx) {
    return new LimitedMatchesDialog(ctx);
  }
}
