/*
 * Decodes a bitmap from the app's bundled assets and insists that it came out as ARGB_8888, so
 * code that slices or draws it can rely on one pixel format.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetsBitmapLoader {

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final AssetManager assetManager;

    public AssetsBitmapLoader(Context context) {
        this.assetManager = context.getAssets();
    }

    public Bitmap load(final String assetName) {
        final Bitmap bitmap;
        try (InputStream bitmapAsset = assetManager.open(assetName)) {
            bitmap = BitmapFactory.decodeStream(bitmapAsset);
        } catch (IOException e) {
            // Read failures, such as an unknown asset name, become an unchecked
            // IllegalStateException that keeps the IOException as its cause.
            throw new IllegalStateException("can't initialize bitmap", e);
        }

        if (bitmap.getConfig() != BITMAP_CONFIG) {
            throw new IllegalStateException("bitmap config should be " + BITMAP_CONFIG);
        }
        return bitmap;
    }
}
