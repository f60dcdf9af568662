/*
 * Fills the two injected fields of a TrackingDepthListFragmentMaster: the error reporter declared
 * on its list fragment base, set through that base's injector, and its own list adapter. Each
 * injectMembers call takes one value from each provider. The static setter writes the adapter
 * field directly.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListFragmentMaster_MembersInjector implements MembersInjector<TrackingDepthListFragmentMaster> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider;

  private TrackingDepthListFragmentMaster_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.trackingDepthListAdapterProvider = trackingDepthListAdapterProvider;
  }

  public static MembersInjector<TrackingDepthListFragmentMaster> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider) {
    return new TrackingDepthListFragmentMaster_MembersInjector(errorReporterProvider, trackingDepthListAdapterProvider);
  }

  @Override
  public void injectMembers(TrackingDepthListFragmentMaster instance) {
    // The base-class field is set first, then the subclass's own field.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectTrackingDepthListAdapter(instance, trackingDepthListAdapterProvider.get());
  }

  public static void injectTrackingDepthListAdapter(TrackingDepthListFragmentMaster instance,
      TrackingDepthListAdapter trackingDepthListAdapter) {
    // This field can be written here only because this class shares the fragment's package.
    instance.trackingDepthListAdapter = trackingDepthListAdapter;
  }
}
