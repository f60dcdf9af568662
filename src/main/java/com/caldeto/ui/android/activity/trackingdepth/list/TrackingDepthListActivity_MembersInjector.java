/*
 * Fills the three injected fields of a TrackingDepthListActivity from providers: the screen width
 * manager and sliding menu configurator declared on its base classes, and the item adapter
 * declared on the activity itself. Instances come only from create(). Each injectMembers call then
 * takes one value from each provider and assigns it. The static setter lets other code assign the
 * adapter field directly.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingDepthListActivity_MembersInjector implements MembersInjector<TrackingDepthListActivity> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider;

  private TrackingDepthListActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.trackingDepthItemAdapterProvider = trackingDepthItemAdapterProvider;
  }

  public static MembersInjector<TrackingDepthListActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<TrackingDepthEntityAdapter> trackingDepthItemAdapterProvider) {
    return new TrackingDepthListActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, trackingDepthItemAdapterProvider);
  }

  @Override
  public void injectMembers(TrackingDepthListActivity instance) {
    // Base-class fields are set through the base classes' own injectors, and only then the
    // activity's own adapter field.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    // Each call takes a new get() from the provider; whether that yields a new or a shared adapter
    // depends on the provider.
    injectTrackingDepthItemAdapter(instance, trackingDepthItemAdapterProvider.get());
  }

  public static void injectTrackingDepthItemAdapter(TrackingDepthListActivity instance,
      TrackingDepthEntityAdapter trackingDepthItemAdapter) {
    // It can write the package-private field directly only because it shares the activity's
    // package.
    instance.trackingDepthItemAdapter = trackingDepthItemAdapter;
  }
}
