/*
 * Sets the injected fields of a TrackingDepthDetailActivity from Dagger providers. create stores
 * one provider per field, and injectMembers asks each provider for a value and writes it. It sets
 * the screen width manager and sliding menu configurator declared by superclasses first, through
 * those classes' own static inject methods. Then it sets this class's item adapter.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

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
public final class TrackingDepthDetailActivity_MembersInjector implements MembersInjector<TrackingDepthDetailActivity> {
  // Each provider is asked again on every injectMembers call, so whether instances are shared
  // depends on the scope of the binding.
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider;

  private TrackingDepthDetailActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.trackingDepthItemAdapterProvider = trackingDepthItemAdapterProvider;
  }

  @Override
  public void injectMembers(TrackingDepthDetailActivity instance) {
    // Superclass fields are set before the subclass field, working down the hierarchy from the
    // top.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    injectTrackingDepthItemAdapter(instance, trackingDepthItemAdapterProvider.get());
  }

  public static MembersInjector<TrackingDepthDetailActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider) {
    // The constructor is private, so create is the only way to obtain an instance.
    return new TrackingDepthDetailActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, trackingDepthItemAdapterProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity.trackingDepthItemAdapter")
  public static void injectTrackingDepthItemAdapter(TrackingDepthDetailActivity instance,
      TrackingDepthEntityAdapter trackingDepthItemAdapter) {
    // Public and static so that other injectors can set this field without holding an instance of
    // this one.
    instance.trackingDepthItemAdapter = trackingDepthItemAdapter;
  }
}
