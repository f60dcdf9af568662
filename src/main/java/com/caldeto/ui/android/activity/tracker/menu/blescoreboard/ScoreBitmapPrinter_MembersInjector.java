/*
 * Fills the three @Inject fields of an existing ScoreBitmapPrinter. injectMembers pulls one value
 * from each provider and hands it to the static setters, which assign the fields directly. The
 * factory uses the same setters, so both paths set the same fields in the same order. Assigning
 * the fields directly requires them to stay non-private.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScoreBitmapPrinter_MembersInjector implements MembersInjector<ScoreBitmapPrinter> {
  private final Provider<AssetsBitmapLoader> bitmapLoaderProvider;

  private final Provider<BitmapPrinter> bitmapPrinterProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private, so the injector is obtained only through create.
   */
  private ScoreBitmapPrinter_MembersInjector(
      Provider<AssetsBitmapLoader> bitmapLoaderProvider,
      Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.bitmapPrinterProvider = bitmapPrinterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(ScoreBitmapPrinter instance) {
    // Each call draws fresh values from the providers, so injecting an instance twice replaces the
    // earlier values.
    injectBitmapLoader(instance, bitmapLoaderProvider.get());
    injectBitmapPrinter(instance, bitmapPrinterProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static MembersInjector<ScoreBitmapPrinter> create(
      Provider<AssetsBitmapLoader> bitmapLoaderProvider,
      Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ScoreBitmapPrinter_MembersInjector(
        bitmapLoaderProvider, bitmapPrinterProvider, analyticsServiceProvider);
  }

  public static void injectBitmapLoader(
      ScoreBitmapPrinter instance, AssetsBitmapLoader bitmapLoader) {
    instance.bitmapLoader = bitmapLoader;
  }

  public static void injectBitmapPrinter(ScoreBitmapPrinter instance, BitmapPrinter bitmapPrinter) {
    instance.bitmapPrinter = bitmapPrinter;
  }

  public static void injectAnalyticsService(
      ScoreBitmapPrinter instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
