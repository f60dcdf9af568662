/*
 * Builds wired TrackingDepthManager instances for Dagger. Each get() pulls a Context and
 * constructs the manager. It then injects the UserErrorReporter through the base-class injector
 * and the tracking-depth service through TrackingDepthManager_MembersInjector. Construction must
 * come first because both dependencies are fields set on the finished instance. Providers are held
 * untyped and cast on each get(), so a provider returning the wrong type fails there with
 * ClassCastException.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import android.content.Context;

import com.caldeto.services.trackingdepth.ITrackingDepthService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;

public final class TrackingDepthManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider userErrorReporterProvider;

  private final Provider serviceTrackingDepthProvider;

  private TrackingDepthManager_Factory(Provider contextProvider,
      Provider userErrorReporterProvider,
      Provider serviceTrackingDepthProvider) {
    this.contextProvider = contextProvider;
    this.userErrorReporterProvider = userErrorReporterProvider;
    this.serviceTrackingDepthProvider = serviceTrackingDepthProvider;
  }

  @Override
  public TrackingDepthManager get() {
    // Every get() creates a new manager; nothing is cached between calls.
    TrackingDepthManager instance = newInstance((Context) contextProvider.get());
    AbstractUIManager_MembersInjector.injectUserErrorReporter(instance,
        (UserErrorReporter) userErrorReporterProvider.get());
    TrackingDepthManager_MembersInjector.injectServiceTrackingDepth(instance,
        (ITrackingDepthService) serviceTrackingDepthProvider.get());
    return instance;
  }

  public static TrackingDepthManager_Factory create(Provider contextProvider,
      Provider userErrorReporterProvider,
      Provider serviceTrackingDepthProvider) {
    return new TrackingDepthManager_Factory(contextProvider, userErrorReporterProvider, serviceTrackingDepthProvider);
  }

  public static TrackingDepthManager newInstance(Context context) {
    return new TrackingDepthManager(context);
  }
}
