/*
 * Builds PitchSlidesPagerViewModel from three Providers. Each get() pulls a fresh value from every
 * provider and calls the constructor, so each call returns a new view model. create only stores
 * the providers. newInstance builds the view model directly from values that are already resolved,
 * and get() passes its pulled values through it.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import android.app.Application;

import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;

import dagger.internal.Provider;

public final class PitchSlidesPagerViewModel_Factory implements Provider<PitchSlidesPagerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BitmapPrinter> bitmapPrinterProvider;

  private final Provider<AssetsBitmapLoader> bitmapLoaderProvider;

  /**
   * Private, so instances are built only through create.
   */
  private PitchSlidesPagerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AssetsBitmapLoader> bitmapLoaderProvider) {
    this.applicationProvider = applicationProvider;
    this.bitmapPrinterProvider = bitmapPrinterProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
  }

  @Override
  public PitchSlidesPagerViewModel get() {
    // The dependencies are resolved here, on each call, and not when the factory is built.
    return newInstance(applicationProvider.get(), bitmapPrinterProvider.get(), bitmapLoaderProvider.get());
  }

  public static PitchSlidesPagerViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<BitmapPrinter> bitmapPrinterProvider,
      Provider<AssetsBitmapLoader> bitmapLoaderProvider) {
    return new PitchSlidesPagerViewModel_Factory(applicationProvider, bitmapPrinterProvider, bitmapLoaderProvider);
  }

  public static PitchSlidesPagerViewModel newInstance(Application application,
      BitmapPrinter bitmapPrinter, AssetsBitmapLoader bitmapLoader) {
    return new PitchSlidesPagerViewModel(application, bitmapPrinter, bitmapLoader);
  }
}
