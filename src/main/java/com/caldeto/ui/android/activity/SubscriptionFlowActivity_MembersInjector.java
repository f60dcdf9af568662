/*
 * Fills the four injected fields of a SubscriptionFlowActivity through Dagger's MembersInjector
 * contract. create wraps four providers into an injector, and injectMembers then asks each
 * provider for a value and hands it to the matching static setter, which writes it straight into
 * the activity's field. The static setters can also be called alone to set a single field. The
 * activity's fields must be reachable from this package, because the setters assign them directly.
 */
package com.caldeto.ui.android.activity;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.util.DBConsistencyChecker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubscriptionFlowActivity_MembersInjector implements MembersInjector<SubscriptionFlowActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DBConsistencyChecker> consistencyCheckHelperProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<WearableController> wearableControllerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private SubscriptionFlowActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DBConsistencyChecker> consistencyCheckHelperProvider,
      Provider<SystemInfo> sysinfoProvider,
      Provider<WearableController> wearableControllerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consistencyCheckHelperProvider = consistencyCheckHelperProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.wearableControllerProvider = wearableControllerProvider;
  }

  @Override
  public void injectMembers(SubscriptionFlowActivity instance) {
    // Each provider's get runs when injection happens, in the order analytics, consistency
    // checker, system info, wearable controller; if one provider throws, the fields before it are
    // already set and the fields after it stay unset.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectConsistencyCheckHelper(instance, consistencyCheckHelperProvider.get());
    injectSysinfo(instance, sysinfoProvider.get());
    injectWearableController(instance, wearableControllerProvider.get());
  }

  public static MembersInjector<SubscriptionFlowActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DBConsistencyChecker> consistencyCheckHelperProvider,
      Provider<SystemInfo> sysinfoProvider,
      Provider<WearableController> wearableControllerProvider) {
    return new SubscriptionFlowActivity_MembersInjector(analyticsServiceProvider, consistencyCheckHelperProvider, sysinfoProvider, wearableControllerProvider);
  }

  /**
   * Assigns the value exactly as given, null included, with no check.
   */
  public static void injectAnalyticsService(SubscriptionFlowActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectConsistencyCheckHelper(SubscriptionFlowActivity instance,
      DBConsistencyChecker consistencyCheckHelper) {
    instance.consistencyCheckHelper = consistencyCheckHelper;
  }

  public static void injectSysinfo(SubscriptionFlowActivity instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }

  public static void injectWearableController(SubscriptionFlowActivity instance,
      WearableController wearableController) {
    instance.wearableController = wearableController;
  }
}
