/*
 * Builds TrackingDepthListRowView instances for Dagger. get makes a new view from the provided
 * Context and then sets its SystemInfo field. Each get call constructs a fresh view and queries
 * both providers.
 */
package com.caldeto.ui.android.activity.trackingdepth.list.view;

import android.content.Context;

import com.caldeto.services.SystemInfo;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackingDepthListRowView_Factory implements Provider<TrackingDepthListRowView> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private TrackingDepthListRowView_Factory(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    this.contextProvider = contextProvider;
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public TrackingDepthListRowView get() {
    // newInstance uses the single-Context constructor, the only one TrackingDepthListRowView
    // declares.
    TrackingDepthListRowView instance = newInstance(contextProvider.get());
    // Sets the field after construction through the members injector's static method.
    TrackingDepthListRowView_MembersInjector.injectSysinfo(instance, sysinfoProvider.get());
    return instance;
  }

  public static TrackingDepthListRowView_Factory create(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    return new TrackingDepthListRowView_Factory(contextProvider, sysinfoProvider);
  }

  public static TrackingDepthListRowView newInstance(Context context) {
    return new TrackingDepthListRowView(context);
  }
}
