/*
 * Sets the SystemInfo field of a TrackingDepthListRowView from a Dagger provider. injectMembers
 * fetches a value on each call, and injectSysinfo assigns a given instance directly; the factory
 * uses it too.
 */
package com.caldeto.ui.android.activity.trackingdepth.list.view;

import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListRowView_MembersInjector implements MembersInjector<TrackingDepthListRowView> {
  private final Provider<SystemInfo> sysinfoProvider;

  private TrackingDepthListRowView_MembersInjector(Provider<SystemInfo> sysinfoProvider) {
    this.sysinfoProvider = sysinfoProvider;
  }

  public static MembersInjector<TrackingDepthListRowView> create(
      Provider<SystemInfo> sysinfoProvider) {
    return new TrackingDepthListRowView_MembersInjector(sysinfoProvider);
  }

  @Override
  public void injectMembers(TrackingDepthListRowView instance) {
    injectSysinfo(instance, sysinfoProvider.get());
  }

  public static void injectSysinfo(TrackingDepthListRowView instance, SystemInfo sysinfo) {
    // Writes the package-private field directly, so this class must share the view's package.
    instance.sysinfo = sysinfo;
  }
}
