/*
 * Supplies CharTableParser instances for dependency injection: get pulls an AssetsBitmapLoader
 * from its provider and builds a new parser each time, create wraps a provider, and newInstance
 * takes a loader directly.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CharTableParser_Factory implements Provider<CharTableParser> {
  private final Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider;

  private CharTableParser_Factory(Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider) {
    this.assetsBitmapLoaderProvider = assetsBitmapLoaderProvider;
  }

  @Override
  public CharTableParser get() {
    return newInstance(assetsBitmapLoaderProvider.get());
  }

  public static CharTableParser_Factory create(
      Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider) {
    return new CharTableParser_Factory(assetsBitmapLoaderProvider);
  }

  public static CharTableParser newInstance(AssetsBitmapLoader assetsBitmapLoader) {
    return new CharTableParser(assetsBitmapLoader);
  }
}
