/*
 * Fills the injectable fields of an existing TrackingDepthManager: the error reporter inherited
 * from AbstractUIManager and the package-visible serviceTrackingDepth field. injectMembers fetches
 * fresh values from both providers on each call. The static injectServiceTrackingDepth lets
 * TrackingDepthManager_Factory set the service directly after constructing the manager.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import com.caldeto.services.trackingdepth.ITrackingDepthService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class TrackingDepthManager_MembersInjector implements MembersInjector {
  private final Provider userErrorReporterProvider;

  private final Provider serviceTrackingDepthProvider;

  private TrackingDepthManager_MembersInjector(Provider userErrorReporterProvider,
      Provider serviceTrackingDepthProvider) {
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.serviceTrackingDepthProvider = serviceTrackingDepthProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so anything other than a TrackingDepthManager throws
    // ClassCastException.
    injectMembers((TrackingDepthManager) instance);
  }

  public void injectMembers(TrackingDepthManager instance) {
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance,
        (UserErrorReporter) userErrorReporterProvider.get());
    // Assigned directly because the field is package-visible and this class lives in the same
    // package.
    instance.serviceTrackingDepth = (ITrackingDepthService) serviceTrackingDepthProvider.get();
  }

  public static MembersInjector create(
      Provider userErrorReporterProvider,
      Provider serviceTrackingDepthProvider) {
    return new TrackingDepthManager_MembersInjector(userErrorReporterProvider, serviceTrackingDepthProvider);
  }

  public static void injectServiceTrackingDepth(TrackingDepthManager instance,
      ITrackingDepthService serviceTrackingDepth) {
    instance.serviceTrackingDepth = serviceTrackingDepth;
  }
}
