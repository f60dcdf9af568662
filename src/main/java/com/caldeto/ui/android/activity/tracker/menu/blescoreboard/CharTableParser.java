/*
 * Cuts a horizontal strip image of glyphs into one bitmap per character. descriptors turns a
 * string of characters plus width and height functions into a list of descriptors, and parse loads
 * the asset through AssetsBitmapLoader and slices it in that list's order.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CharTableParser {

    private final AssetsBitmapLoader assetsBitmapLoader;

    public CharTableParser(AssetsBitmapLoader assetsBitmapLoader) {
        this.assetsBitmapLoader = assetsBitmapLoader;
    }

    public Map<Character, Bitmap> parse(final String assetName, final List<CharDescriptor> charDescriptors, final int charSpacing) {
        return parseCharTable(
                assetsBitmapLoader.load(assetName),
                charDescriptors, charSpacing);
    }

    public static List<CharDescriptor> descriptors(final String chars, final Function<Character, Integer> widthGetter, final Function<Character, Integer> heightGetter) {
        final List<CharDescriptor> directionDescriptors = new ArrayList<>();

        for (final char c : chars.toCharArray()) {
            directionDescriptors.add(new CharDescriptor(c, widthGetter.apply(c), heightGetter.apply(c)));
        }

        return directionDescriptors;
    }

    /**
     * Slicing starts charSpacing pixels from the left and advances by each width plus charSpacing,
     * always from row 0; with spacing 1 and 5-wide glyphs, '0' starts at x=1 and '9' at x=55. A
     * slice past the image edge makes Bitmap.createBitmap throw IllegalArgumentException, and a
     * repeated character keeps its last slice while still using up width.
     */
    private static Map<Character, Bitmap> parseCharTable(final Bitmap charTableBitmap, final List<CharDescriptor> charDescriptors, final int charSpacing) {
        final Map<Character, Bitmap> numberedChars = new HashMap<>();

        int start = charSpacing;

        for (final CharDescriptor charDescriptor : charDescriptors) {
            final int charWidth = charDescriptor.width;

            numberedChars.put(charDescriptor.character, Bitmap.createBitmap(charTableBitmap, start, 0, charWidth, charDescriptor.height));

            start += charWidth + charSpacing;
        }

        return numberedChars;
    }

    public static class CharDescriptor {

        private final char character;
        private final int width;
        private final int height;

        public CharDescriptor(char character, int width, int height) {
            this.character = character;
            this.width = width;
            this.height = height;
        }
    }
}
