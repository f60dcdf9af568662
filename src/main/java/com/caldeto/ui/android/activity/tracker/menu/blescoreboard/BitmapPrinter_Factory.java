/*
 * Supplies BitmapPrinter instances for dependency injection: each get call pulls a CharTableParser
 * and an AssetsBitmapLoader from their providers and builds a new printer, whose constructor loads
 * and slices every glyph table, so each call repeats that asset work.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BitmapPrinter_Factory implements Provider<BitmapPrinter> {
  private final Provider<CharTableParser> charTableParserProvider;

  private final Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider;

  private BitmapPrinter_Factory(Provider<CharTableParser> charTableParserProvider,
      Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider) {
    this.charTableParserProvider = charTableParserProvider;
    this.assetsBitmapLoaderProvider = assetsBitmapLoaderProvider;
  }

  @Override
  public BitmapPrinter get() {
    return newInstance(charTableParserProvider.get(), assetsBitmapLoaderProvider.get());
  }

  public static BitmapPrinter_Factory create(
      Provider<CharTableParser> charTableParserProvider,
      Provider<AssetsBitmapLoader> assetsBitmapLoaderProvider) {
    return new BitmapPrinter_Factory(charTableParserProvider, assetsBitmapLoaderProvider);
  }

  // Builds a printer directly from given dependencies, bypassing the providers.
  public static BitmapPrinter newInstance(CharTableParser charTableParser,
      AssetsBitmapLoader assetsBitmapLoader) {
    return new BitmapPrinter(charTableParser, assetsBitmapLoader);
  }
}
