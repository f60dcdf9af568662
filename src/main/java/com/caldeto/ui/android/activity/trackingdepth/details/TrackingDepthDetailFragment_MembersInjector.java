/*
 * Sets the injected fields of a TrackingDepthDetailFragment from two Dagger providers. The first
 * is the error reporter declared in TeMaEntityDetailFragment, written through that class's static
 * inject method. The second is the fragment's own TrackingDepthManager. injectMembers gets one
 * value from each provider on every call.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TrackingDepthDetailFragment_MembersInjector implements MembersInjector<TrackingDepthDetailFragment> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<TrackingDepthManager> trackingDepthManagerProvider;

  private TrackingDepthDetailFragment_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<TrackingDepthManager> trackingDepthManagerProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.trackingDepthManagerProvider = trackingDepthManagerProvider;
  }

  @Override
  public void injectMembers(TrackingDepthDetailFragment instance) {
    // The superclass field is set first, so errorReporter is in place before the subclass field;
    // the fragment's menu and save handlers use both fields.
    TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectTrackingDepthManager(instance, trackingDepthManagerProvider.get());
  }

  public static MembersInjector<TrackingDepthDetailFragment> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<TrackingDepthManager> trackingDepthManagerProvider) {
    // Because the constructor is private, create is the only way to build an injector.
    return new TrackingDepthDetailFragment_MembersInjector(errorReporterProvider, trackingDepthManagerProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment.trackingDepthManager")
  public static void injectTrackingDepthManager(TrackingDepthDetailFragment instance,
      TrackingDepthManager trackingDepthManager) {
    // Direct assignment into the package-private field; being static, it lets other injectors set
    // the field without an instance of this one.
    instance.trackingDepthManager = trackingDepthManager;
  }
}
