/*
 * Reads what a screen shows: texts walks the view tree depth-first, in child index order,
 * collecting visible text, and picture draws the decor view into a PNG file. The view must already
 * be laid out, because a zero width or height makes the bitmap creation throw.
 */
package com.caldeto.ui.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the README's starts print of a screen: the texts it shows and its picture under target/start/. */
public final class StartScreen {
    private StartScreen() {
    }

    /** The texts the user sees on the screen, in view order, joined with " | ". */
    public static String texts(View decor) {
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        return String.join(" | ", texts);
    }

    /** Draws the screen into target/start/ under this name and gives the file's path. */
    public static String picture(View decor, String name) throws IOException {
        File dir = new File("target/start");
        // The result of mkdirs is ignored; it is false when the directory already exists.
        dir.mkdirs();
        File png = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is hidden or clipped entirely out of sight is skipped together with all of
        // its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Inner whitespace runs collapse to one space, so "Sign\n  in" is recorded as
                // "Sign in".
                texts.add(text.toString().trim().replaceAll("\\s+", " "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
