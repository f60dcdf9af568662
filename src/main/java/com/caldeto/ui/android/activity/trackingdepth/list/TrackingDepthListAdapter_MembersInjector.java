/*
 * Assigns the service, item adapter and error reporter fields of an existing
 * TrackingDepthListAdapter. They can be set all at once through injectMembers, or one at a time
 * through the static setters that the adapter factory calls after construction. The providers are
 * fixed at create() and asked for a value on each injectMembers call.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListAdapter_MembersInjector implements MembersInjector<TrackingDepthListAdapter> {
  private final Provider<ITrackingDepthService> serviceTrackingDepthProvider;

  private final Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private TrackingDepthListAdapter_MembersInjector(
      Provider<ITrackingDepthService> serviceTrackingDepthProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.serviceTrackingDepthProvider = serviceTrackingDepthProvider;
    this.trackingDepthItemAdapterProvider = trackingDepthItemAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<TrackingDepthListAdapter> create(
      Provider<ITrackingDepthService> serviceTrackingDepthProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new TrackingDepthListAdapter_MembersInjector(serviceTrackingDepthProvider, trackingDepthItemAdapterProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(TrackingDepthListAdapter instance) {
    // Each setter overwrites its field, so injecting the same adapter twice replaces all three
    // values with new provider results.
    injectServiceTrackingDepth(instance, serviceTrackingDepthProvider.get());
    injectTrackingDepthItemAdapter(instance, trackingDepthItemAdapterProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectServiceTrackingDepth(TrackingDepthListAdapter instance,
      ITrackingDepthService serviceTrackingDepth) {
    // These setters write the adapter's package-private fields directly, which works only because
    // this class shares the adapter's package.
    instance.serviceTrackingDepth = serviceTrackingDepth;
  }

  public static void injectTrackingDepthItemAdapter(TrackingDepthListAdapter instance,
      TrackingDepthEntityAdapter trackingDepthItemAdapter) {
    instance.trackingDepthItemAdapter = trackingDepthItemAdapter;
  }

  public static void injectErrorReporter(TrackingDepthListAdapter instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
