/*
 * Fills the injectable fields of a TrackingDepthListFragmentStandalone from four Dagger providers.
 * create stores the providers, and injectMembers asks each one for a value at injection time and
 * assigns it. The error reporters declared by the two ancestor list fragments are set first, then
 * this class's manager and adapter. The static inject methods each write one field directly, so
 * other injector code can reuse them without a full injector instance.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListFragmentStandalone_MembersInjector implements MembersInjector<TrackingDepthListFragmentStandalone> {
  // Supplies the errorReporter declared in AbstractEntityListFragment.
  private final Provider<UserErrorReporter> errorReporterProvider;

  // Supplies the errorReporter declared in AbstractEntityListFragmentStandalone; it is kept apart
  // from the first so each ancestor gets its own provider.
  private final Provider<UserErrorReporter> errorReporterProvider2;

  private final Provider<TrackingDepthManager> trackingDepthManagerProvider;

  private final Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider;

  private TrackingDepthListFragmentStandalone_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<TrackingDepthManager> trackingDepthManagerProvider,
      Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.errorReporterProvider2 = errorReporterProvider2;
    this.trackingDepthManagerProvider = trackingDepthManagerProvider;
    this.trackingDepthListAdapterProvider = trackingDepthListAdapterProvider;
  }

  public static MembersInjector<TrackingDepthListFragmentStandalone> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<TrackingDepthManager> trackingDepthManagerProvider,
      Provider<TrackingDepthListAdapter> trackingDepthListAdapterProvider) {
    return new TrackingDepthListFragmentStandalone_MembersInjector(errorReporterProvider, errorReporterProvider2, trackingDepthManagerProvider, trackingDepthListAdapterProvider);
  }

  @Override
  public void injectMembers(TrackingDepthListFragmentStandalone instance) {
    // Base-class fields are set before subclass fields, so the fragment's own fields come last.
    // Whether each get() returns a new or a shared object depends on the provider's binding.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, errorReporterProvider2.get());
    injectTrackingDepthManager(instance, trackingDepthManagerProvider.get());
    injectTrackingDepthListAdapter(instance, trackingDepthListAdapterProvider.get());
  }

  public static void injectTrackingDepthManager(TrackingDepthListFragmentStandalone instance,
      TrackingDepthManager trackingDepthManager) {
    // Writes the package-private field directly, which is why this class lives in the fragment's
    // package.
    instance.trackingDepthManager = trackingDepthManager;
  }

  public static void injectTrackingDepthListAdapter(TrackingDepthListFragmentStandalone instance,
      TrackingDepthListAdapter trackingDepthListAdapter) {
    instance.trackingDepthListAdapter = trackingDepthListAdapter;
  }
}
