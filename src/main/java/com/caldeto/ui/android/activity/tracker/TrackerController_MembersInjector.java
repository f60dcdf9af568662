/*
 * Fills the nine dependency fields of an already constructed TrackerController in one of two ways.
 * The instance method injectMembers pulls one value from each stored provider, while the static
 * inject methods take the value directly, and TrackerController_Factory calls those static methods
 * after creating the controller. Each static method is a plain field assignment, so the fields
 * must be visible from this package, and the last write wins if a method is called twice.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class TrackerController_MembersInjector implements MembersInjector<TrackerController> {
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
   * Private, so instances come from create; the providers are held but not called until
   * injectMembers runs.
   */
  private TrackerController_MembersInjector(
      Provider<IMatchService> matchServiceProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<ITrackingDepthService> trackingDepthServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<WearableController> wearableControllerProvider,
      Provider<DemoTrackingController> demoTrackingControllerProvider,
      Provider<SyncTask> syncTaskProvider) {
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

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers; no provider
   * is queried here.
   */
  public static MembersInjector<TrackerController> create(
      Provider<IMatchService> matchServiceProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<ITrackingDepthService> trackingDepthServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<WearableController> wearableControllerProvider,
      Provider<DemoTrackingController> demoTrackingControllerProvider,
      Provider<SyncTask> syncTaskProvider) {
    return new TrackerController_MembersInjector(matchServiceProvider, matchManagerProvider, userProfileServiceProvider, matchServiceLocalProvider, trackingDepthServiceProvider, errorReporterProvider, wearableControllerProvider, demoTrackingControllerProvider, syncTaskProvider);
  }

  /**
   * For a controller created outside this injector, for example by calling its constructor with an
   * activity. Each call fetches a fresh value from every provider and overwrites whatever the
   * fields held before.
   */
  @Override
  public void injectMembers(TrackerController instance) {
    // The order matches TrackerController_Factory.get; if a provider throws, fields set earlier in
    // this sequence stay assigned and later ones keep their previous values.
    injectMatchService(instance, matchServiceProvider.get());
    injectMatchManager(instance, matchManagerProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectTrackingDepthService(instance, trackingDepthServiceProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectWearableController(instance, wearableControllerProvider.get());
    injectDemoTrackingController(instance, demoTrackingControllerProvider.get());
    injectSyncTask(instance, syncTaskProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so passing null clears the dependency instead
   * of failing here.
   */
  public static void injectMatchService(TrackerController instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  public static void injectMatchManager(TrackerController instance, MatchManager matchManager) {
    instance.matchManager = matchManager;
  }

  public static void injectUserProfileService(TrackerController instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectMatchServiceLocal(TrackerController instance,
      IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  /**
   * Like the other setters, this only stores the reference; nothing on the controller is notified
   * or recomputed when the value changes.
   */
  public static void injectTrackingDepthService(TrackerController instance,
      ITrackingDepthService trackingDepthService) {
    instance.trackingDepthService = trackingDepthService;
  }

  public static void injectErrorReporter(TrackerController instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  /**
   * The wearable and demo controllers are injected as ready instances rather than providers, so
   * the controller holds exactly the object it was given.
   */
  public static void injectWearableController(TrackerController instance,
      WearableController wearableController) {
    instance.wearableController = wearableController;
  }

  public static void injectDemoTrackingController(TrackerController instance,
      DemoTrackingController demoTrackingController) {
    instance.demoTrackingController = demoTrackingController;
  }

  /**
   * Written last in both injectMembers and TrackerController_Factory.get, after the other eight
   * fields.
   */
  public static void injectSyncTask(TrackerController instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }
}
