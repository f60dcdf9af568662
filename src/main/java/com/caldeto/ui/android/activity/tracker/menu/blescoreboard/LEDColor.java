package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * class to work with LED colors
 */
public class LEDColor {

    /**
     * Lowest on-screen brightness for a lit LED, so dim colors stay visible in the preview.
     */
    private static final float LED_ON_SCREEN_CUTOFF = 0.6f;

    private final float hue;
    private final float saturation;
    private final float brightness;

    /**
     * Instances are immutable; setBrightness returns a new LEDColor and keeps hue and saturation.
     */
    private LEDColor(float hue, float saturation, float brightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
    }

    public LEDColor setBrightness(float brightness) {
        return new LEDColor(hue, saturation, brightness);
    }

    public float getBrightness() {
        return brightness;
    }

    /**
     * RGB color as to be sent to LED
     */
    public int forLED() {
        // The result has no alpha bits, only 24-bit RGB, unlike forLEDOnScreen.
        int color = withBrightness(brightness);
        // round each component to nibble precision, and bit-shift it
        return (roundForLED(Color.red(color))) << 16
             | (roundForLED(Color.green(color))) << 8
             | (roundForLED(Color.blue(color)));
    }

    /**
     * Use LED cut off brightness for On-screen display.
     */
    public int forLEDOnScreen() {
        // Brightness 0 stays off; any other value is lifted into 0.6..1, e.g. 0.5 becomes 0.6 +
        // 0.4 * 0.5 = 0.8.
        int color = withBrightness(brightness == 0 ? 0 : LED_ON_SCREEN_CUTOFF + (1 - LED_ON_SCREEN_CUTOFF) * brightness);
        // Alpha is forced to 0xff so the preview color is opaque.
        return 0xff000000 | roundForLEDOnScreen(Color.red(color)) << 16
                | roundForLEDOnScreen(Color.green(color)) << 8
                | roundForLEDOnScreen(Color.blue(color));
    }

    /**
     * color as should be selected in HSV color picker,
     * i.e. the hue at max brightness.
     */
    public int forSwatch() {
        return withBrightness(1);
    }

    private int withBrightness(float brightness) {
        return Color.HSVToColor(new float[]{hue, saturation, brightness});
    }

    /**
     * round value to multiples of 0x11 (or 17),
     * i.e. to nibble representation ("LED format").
     */
    private static int roundForLED(int rgbValue) {
        // Example: 200 * 15 / 255 = 11.76, rounded to 12, then 12 * 0x11 = 204. For inputs 0..255
        // the largest result is 15 * 0x11 = 255.
        rgbValue = Math.round(rgbValue * 15 / 255.f) * 0x11;
        return rgbValue & 0xff;
    }

    /**
     * snaps value to one of 16 levels, spaced evenly between the
     * cut off derived minimum and the maximum.
     */
    private static int roundForLEDOnScreen(int rgbValue) {
        int minBrightness = Math.round(LED_ON_SCREEN_CUTOFF * 0x11);
        int maxBrightness = 0x11;
        float levelWidth = (maxBrightness - minBrightness) / 15.f;
        rgbValue = minBrightness + Math.round(Math.round((rgbValue - minBrightness) / levelWidth) * levelWidth);

        return rgbValue;
    }

    public static LEDColor valueOf(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);

        return new LEDColor(hsv[0], hsv[1], hsv[2]);
    }

    /**
     * The int under propertyId holds the rounded LED value. The exact HSV goes under the _h, _s
     * and _v keys, which fromPreferences reads back. apply() writes asynchronously.
     */
    public void writeToPreferences(SharedPreferences preferences, String propertyId) {
        preferences.edit().putInt(propertyId, forLED())
                .putFloat(propertyId + "_h", hue)
                .putFloat(propertyId + "_s", saturation)
                .putFloat(propertyId + "_v", brightness)
                .apply();
    }

    /**
     * Reads color from preferences, falling back to the default if no HSV values are stored.
     *
     * @param preferences the preferences
     * @param propertyId the property id
     * @param defaultColor the default color as int
     * @return the stored color, or the default color
     */
    public static LEDColor fromPreferences(SharedPreferences preferences, String propertyId, int defaultColor) {
        // Float.MAX_VALUE marks a missing key. All three HSV values must be present, or the
        // default color is used. The int stored under propertyId is not read here.
        float h = preferences.getFloat(propertyId + "_h", Float.MAX_VALUE);
        float s = preferences.getFloat(propertyId + "_s", Float.MAX_VALUE);
        float v = preferences.getFloat(propertyId + "_v", Float.MAX_VALUE);
        if (h != Float.MAX_VALUE && s != Float.MAX_VALUE && v != Float.MAX_VALUE) {
            return new LEDColor(h, s, v);
        } else {
            return valueOf(defaultColor);
        }
    }
}
