/*
 * Maps the integer codes 0 to 15 to Roboto typefaces loaded from the app's font assets, and caches
 * each loaded typeface. Views pass either their XML attribute set or a code directly. The
 * attribute set's typeface attribute is read into a code, with light used when a layout gives
 * none. Both routes end in the code-based lookup, which checks the shared cache first and reads
 * the asset file only when a code has not been loaded yet.
 */
package com.caldeto.ui.android.common.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.caldeto.ui.android.R;

public class RobotoFonts {

    /**
     * Each code from 0 through 15 selects one font file in createTypeface, and an integer outside
     * this range is rejected there.
     */
    public static final int ROBOTO_BLACK = 0;
    public static final int ROBOTO_BLACK_ITALIC = 1;
    public static final int ROBOTO_BOLD = 2;
    public static final int ROBOTO_BOLD_CONDENSED = 3;
    public static final int ROBOTO_BOLD_CONDENSED_ITALIC = 4;
    public static final int ROBOTO_BOLD_ITALIC = 5;
    public static final int ROBOTO_CONDENSED = 6;
    public static final int ROBOTO_CONDENSED_ITALIC = 7;
    public static final int ROBOTO_ITALIC = 8;
    public static final int ROBOTO_LIGHT = 9;
    public static final int ROBOTO_LIGHT_ITALIC = 10;
    public static final int ROBOTO_MEDIUM = 11;
    public static final int ROBOTO_MEDIUM_ITALIC = 12;
    public static final int ROBOTO_REGULAR = 13;
    public static final int ROBOTO_THIN = 14;
    public static final int ROBOTO_THIN_ITALIC = 15;
    /**
     * Code used when a layout sets no typeface attribute, so unstyled views get the light face.
     */
    public static final int ROBOTO_DEFAULT = ROBOTO_LIGHT;

    /**
     * Process-wide cache from code to loaded Typeface, shared by every Roboto view. It is sized
     * for the sixteen codes, so a repeated code reuses the loaded object instead of reading the
     * asset again.
     */
    public static final SparseArray<Typeface> TYPEFACES = new SparseArray<Typeface>(16);

    /**
     * Reads the code from the view's attributes, then resolves it through the cached lookup below.
     */
    public static Typeface obtaintTypeface(Context context, AttributeSet attrs) {
        int typefaceValue = parseAttributes(context, attrs);
        return obtaintTypeface(context, typefaceValue);
    }

    public static Typeface obtaintTypeface(Context context, int typefaceValue) {
        // A miss returns null, so the first call for a code loads and stores it, and later calls
        // for that code return the stored instance. If createTypeface throws for an unknown code,
        // nothing is put in the cache.
        Typeface tf = TYPEFACES.get(typefaceValue);
        if (tf == null) {
            tf = createTypeface(context, typefaceValue);
            TYPEFACES.put(typefaceValue, tf);
        }
        return tf;
    }

    private static int parseAttributes(Context context, AttributeSet attrs) {
        int typeface;
        // Reads the typeface attribute of the RobotoView styleable. The TypedArray is recycled
        // before returning because the framework pools these arrays.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.RobotoView);
        typeface = values.getInt(R.styleable.RobotoView_typeface, ROBOTO_DEFAULT);
        values.recycle();
        return typeface;
    }

    private static Typeface createTypeface(Context context, int typefaceValue) {
        Typeface typeface;
        // Each case loads one asset from the fonts folder, e.g. code 9, the default, loads
        // Roboto-Light.ttf.
        switch (typefaceValue) {
            case ROBOTO_BLACK:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
                break;
            case ROBOTO_BLACK_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BlackItalic.ttf");
                break;
            case ROBOTO_BOLD:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
                break;
            case ROBOTO_BOLD_CONDENSED:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
                break;
            case ROBOTO_BOLD_CONDENSED_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensedItalic.ttf");
                break;
            case ROBOTO_BOLD_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
                break;
            case ROBOTO_CONDENSED:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Condensed.ttf");
                break;
            case ROBOTO_CONDENSED_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-CondensedItalic.ttf");
                break;
            case ROBOTO_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                break;
            case ROBOTO_LIGHT:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                break;
            case ROBOTO_LIGHT_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightItalic.ttf");
                break;
            case ROBOTO_MEDIUM:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                break;
            case ROBOTO_MEDIUM_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
                break;
            case ROBOTO_REGULAR:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                break;
            case ROBOTO_THIN:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
                break;
            case ROBOTO_THIN_ITALIC:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-ThinItalic.ttf");
                break;
            default:
                // Any code outside 0 to 15, whether a bad XML value or a caller's integer, ends
                // here with an exception instead of a null typeface.
                throw new IllegalArgumentException("Unknown 'typeface' attribute value " + typefaceValue);
        }
        return typeface;
    }
}
