/*
 * Dagger provider that builds a ScoreBitmapPrinter. get constructs the printer from the activity
 * provider and then fills its three injected fields from their own providers, in the same order as
 * the members injector. Each get call asks every provider anew, so instances share dependencies
 * only if the providers do. newInstance skips field injection and leaves those fields null.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.app.Activity;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.internal.Provider;

public final class ScoreBitmapPrinter_Factory implements Provider<ScoreBitmapPrinter> {
  private final Provider<Activity> activityProvider;

  private final Provider<AssetsBitmapLoader> bitmapLoaderProvider;

  private final Provider<BitmapPrinter> bitmapPrinterProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private, so factories are built only through create.
   */
  private ScoreBitmapPrinter_Factory(
      Provider<Activity> activityProvider,
      Provider<AssetsBitmapLoader> bitmapLoaderProvider,
      Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.activityProvider = activityProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.bitmapPrinterProvider = bitmapPrinterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ScoreBitmapPrinter get() {
    // Construction must come first, because the injectors write into the new instance's fields.
    ScoreBitmapPrinter instance = newInstance(activityProvider.get());
    ScoreBitmapPrinter_MembersInjector.injectBitmapLoader(instance, bitmapLoaderProvider.get());
    ScoreBitmapPrinter_MembersInjector.injectBitmapPrinter(instance, bitmapPrinterProvider.get());
    ScoreBitmapPrinter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  public static ScoreBitmapPrinter_Factory create(
      Provider<Activity> activityProvider,
      Provider<AssetsBitmapLoader> bitmapLoaderProvider,
      Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ScoreBitmapPrinter_Factory(
        activityProvider, bitmapLoaderProvider, bitmapPrinterProvider, analyticsServiceProvider);
  }

  public static ScoreBitmapPrinter newInstance(Activity activity) {
    return new ScoreBitmapPrinter(activity);
  }
}
