/*
 * Fills a DashboardActivity's injectable fields from seven Dagger providers. create only stores
 * the providers. injectMembers then takes one value from each provider and assigns it. It starts
 * with the sliding-menu configurator, which goes through the parent activity's injector, and then
 * sets the six dashboard fields through this class's static setters. Those setters are public and
 * static, so they can also be called one at a time on any DashboardActivity.
 */
package com.caldeto.ui.android.activity.dashboard;

import com.caldeto.billing.BillingClientController;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity_MembersInjector;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<RateMeService> rateMeServiceProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  /**
   * The field is named billingData, but it holds a BillingClientController.
   */
  private final Provider<BillingClientController> billingDataProvider;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private DashboardActivity_MembersInjector(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RateMeService> rateMeServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingClientController> billingDataProvider,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.rateMeServiceProvider = rateMeServiceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.billingDataProvider = billingDataProvider;
    this.dashboardManagerProvider = dashboardManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RateMeService> rateMeServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingClientController> billingDataProvider,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DashboardActivity_MembersInjector(slidingMenuConfiguratorProvider, analyticsServiceProvider, rateMeServiceProvider, userProfileServiceProvider, billingDataProvider, dashboardManagerProvider, sessionManagerProvider);
  }

  /**
   * Each provider's get() runs at injection time, so whether the activity shares an object or
   * receives a fresh one depends on that provider's scope.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    // The configurator is a superclass field, so the superclass injector's setter assigns it
    // rather than a setter here.
    TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectRateMeService(instance, rateMeServiceProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectBillingData(instance, billingDataProvider.get());
    injectDashboardManager(instance, dashboardManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; a null from the
   * provider is stored as is.
   */
  public static void injectAnalyticsService(DashboardActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectRateMeService(DashboardActivity instance, RateMeService rateMeService) {
    instance.rateMeService = rateMeService;
  }

  public static void injectUserProfileService(DashboardActivity instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  /**
   * Sets the field named billingData despite the controller type.
   */
  public static void injectBillingData(DashboardActivity instance,
      BillingClientController billingData) {
    instance.billingData = billingData;
  }

  public static void injectDashboardManager(DashboardActivity instance,
      DashboardManager dashboardManager) {
    instance.dashboardManager = dashboardManager;
  }

  public static void injectSessionManager(DashboardActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
