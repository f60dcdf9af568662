/*
 * Fills TrackerActivity's trackerController field. create wraps a Provider; each injectMembers
 * call takes a value from that provider and hands it to the static injectTrackerController, which
 * assigns the package-private field directly. Whether successive calls yield the same controller
 * depends on the provider's binding.
 */
package com.caldeto.ui.android.activity.tracker;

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
public final class TrackerActivity_MembersInjector implements MembersInjector<TrackerActivity> {
  private final Provider<TrackerController> trackerControllerProvider;

  private TrackerActivity_MembersInjector(Provider<TrackerController> trackerControllerProvider) {
    this.trackerControllerProvider = trackerControllerProvider;
  }

  @Override
  public void injectMembers(TrackerActivity instance) {
    injectTrackerController(instance, trackerControllerProvider.get());
  }

  public static MembersInjector<TrackerActivity> create(
      Provider<TrackerController> trackerControllerProvider) {
    return new TrackerActivity_MembersInjector(trackerControllerProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.tracker.TrackerActivity.trackerController")
  public static void injectTrackerController(TrackerActivity instance,
      TrackerController trackerController) {
    // Assigns the field directly with no null check, so whatever the provider returned is stored
    // as is.
    instance.trackerController = trackerController;
  }
}
