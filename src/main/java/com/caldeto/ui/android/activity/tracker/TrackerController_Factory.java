/*
 * Builds TrackerController instances for Dagger in two steps: the constructor receives only the
 * FragmentActivity, then nine service and controller fields are filled in through the static
 * setters of TrackerController_MembersInjector. The ten providers are captured once by create and
 * kept for the factory's life. Every get call asks each provider again, so whether two controllers
 * share a service depends on how that provider is bound.
 */
package com.caldeto.ui.android.activity.tracker;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class TrackerController_Factory implements Provider<TrackerController> {
  /**
   * Supplies the only constructor argument; the other nine providers feed field injection after
   * construction.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<ITrackingDepthService> trackingDepthServiceProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<WearableController> wearableControllerProvider;

  private final Provider<DemoTrackingController> demoTrackingControllerProvider;

  private final Provider<SyncTask> syncTaskProvider;

  /**
   * Private, so instances come only through create; it stores the providers without calling them,
   * so no dependency is resolved until get runs.
   */
  private TrackerController_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<ITrackingDepthService> trackingDepthServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<WearableController> wearableControllerProvider,
      Provider<DemoTrackingController> demoTrackingControllerProvider,
      Provider<SyncTask> syncTaskProvider) {
    this.activityProvider = activityProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.matchManagerProvider = matchManagerProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.trackingDepthServiceProvider = trackingDepthServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.wearableControllerProvider = wearableControllerProvider;
    this.demoTrackingControllerProvider = demoTrackingControllerProvider;
    this.syncTaskProvider = syncTaskProvider;
  }

  @Override
  public TrackerController get() {
    // The controller is built with only the activity, so its constructor runs before any injected
    // field is set and cannot rely on them.
    TrackerController instance = newInstance(activityProvider.get());
    // Fields are assigned in the same order as TrackerController_MembersInjector.injectMembers,
    // with each provider's get called exactly once per controller.
    TrackerController_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    TrackerController_MembersInjector.injectMatchManager(instance, matchManagerProvider.get());
    TrackerController_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    TrackerController_MembersInjector.injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    TrackerController_MembersInjector.injectTrackingDepthService(instance, trackingDepthServiceProvider.get());
    TrackerController_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    TrackerController_MembersInjector.injectWearableController(instance, wearableControllerProvider.get());
    TrackerController_MembersInjector.injectDemoTrackingController(instance, demoTrackingControllerProvider.get());
    TrackerController_MembersInjector.injectSyncTask(instance, syncTaskProvider.get());
    // If any provider throws, the exception reaches the caller and the partly filled instance is
    // never returned.
    return instance;
  }

  /**
   * Wraps the ten providers in a new factory; nothing is fetched from them here.
   */
  public static TrackerController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<ITrackingDepthService> trackingDepthServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<WearableController> wearableControllerProvider,
      Provider<DemoTrackingController> demoTrackingControllerProvider,
      Provider<SyncTask> syncTaskProvider) {
    return new TrackerController_Factory(activityProvider, matchServiceProvider, matchManagerProvider, userProfileServiceProvider, matchServiceLocalProvider, trackingDepthServiceProvider, errorReporterProvider, wearableControllerProvider, demoTrackingControllerProvider, syncTaskProvider);
  }

  /**
   * Builds a controller with only its activity; a caller using this directly must set the nine
   * injected fields itself, for instance through the injector's static methods, before using the
   * controller.
   */
  public static TrackerController newInstance(FragmentActivity activity) {
    return new TrackerController(activity);
  }
}
