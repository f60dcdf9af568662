/*
 * Reads an android-namespace XML attribute as a string, whether it was written as a string
 * resource reference or as a literal.
 */
package com.caldeto.ui.android.util;

import android.content.res.Resources;
import android.util.AttributeSet;

import com.caldeto.ui.android.R;

/**
 * Simple helpers for managing attributes.
 */
public class AttributeUtils {

    private static final String SCHEMA_ANDROID = "http://schemas.android.com/apk/res/android";


    public static String getStringAttribute(String attributeName, AttributeSet attributes, Resources resources) {
        // R.string.defaultString works as a sentinel: it comes back when the attribute is missing
        // or isn't a resource reference, and the raw value, possibly null, is returned instead.
        int stringId = attributes.getAttributeResourceValue(SCHEMA_ANDROID, attributeName, R.string.defaultString);
        if (stringId != R.string.defaultString) return resources.getString(stringId);
        return attributes.getAttributeValue(SCHEMA_ANDROID, attributeName);
    }

}
