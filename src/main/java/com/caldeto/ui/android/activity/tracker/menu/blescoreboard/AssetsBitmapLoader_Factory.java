/*
 * Supplies AssetsBitmapLoader instances for dependency injection: get pulls a Context from its
 * provider and passes it to newInstance, which builds a new loader on every call with no caching
 * here.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssetsBitmapLoader_Factory implements Provider<AssetsBitmapLoader> {
  private final Provider<Context> contextProvider;

  private AssetsBitmapLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetsBitmapLoader get() {
    return newInstance(contextProvider.get());
  }

  // The only way to obtain the factory, since its constructor is private.
  public static AssetsBitmapLoader_Factory create(Provider<Context> contextProvider) {
    return new AssetsBitmapLoader_Factory(contextProvider);
  }

  public static AssetsBitmapLoader newInstance(Context context) {
    return new AssetsBitmapLoader(context);
  }
}
