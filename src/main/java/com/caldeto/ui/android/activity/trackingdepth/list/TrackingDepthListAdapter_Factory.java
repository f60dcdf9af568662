/*
 * Builds fully injected TrackingDepthListAdapter instances. get() calls the constructor with a
 * context from its provider, then sets the service, item adapter and error reporter fields through
 * the adapter's members injector. Each get() call produces a new adapter and asks every provider
 * for a value again. Because the fields are set after construction, the adapter's constructor
 * cannot use them.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.content.Context;

import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListAdapter_Factory implements Provider<TrackingDepthListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ITrackingDepthService> serviceTrackingDepthProvider;

  private final Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private TrackingDepthListAdapter_Factory(Provider<Context> contextProvider,
      Provider<ITrackingDepthService> serviceTrackingDepthProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.contextProvider = contextProvider;
    this.serviceTrackingDepthProvider = serviceTrackingDepthProvider;
    this.trackingDepthItemAdapterProvider = trackingDepthItemAdapterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public TrackingDepthListAdapter get() {
    // Only the context goes through the constructor; the other three dependencies are fields.
    TrackingDepthListAdapter instance = newInstance(contextProvider.get());
    // Fields are assigned one at a time; if a provider throws, the partly built adapter is dropped
    // and nothing is returned.
    TrackingDepthListAdapter_MembersInjector.injectServiceTrackingDepth(instance, serviceTrackingDepthProvider.get());
    TrackingDepthListAdapter_MembersInjector.injectTrackingDepthItemAdapter(instance, trackingDepthItemAdapterProvider.get());
    TrackingDepthListAdapter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static TrackingDepthListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ITrackingDepthService> serviceTrackingDepthProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new TrackingDepthListAdapter_Factory(contextProvider, serviceTrackingDepthProvider, trackingDepthItemAdapterProvider, errorReporterProvider);
  }

  // A plain constructor call with no fields set; callers must inject all three fields themselves
  // before using the adapter.
  public static TrackingDepthListAdapter newInstance(Context context) {
    return new TrackingDepthListAdapter(context);
  }
}
