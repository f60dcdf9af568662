/*
 * Editable text field whose typeface comes from its XML typeface attribute, or light by default,
 * resolved through the RobotoFonts cache.
 */
package com.caldeto.ui.android.common.roboto.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class RobotoEditText extends AppCompatEditText {

    /**
     * This constructor applies no Roboto face, so the platform typeface stays until
     * setTypeface(int) runs.
     */
    public RobotoEditText(Context context) {
        super(context);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
    }

    /**
     * Accepts a RobotoFonts code from 0 to 15, and any other value throws
     * IllegalArgumentException.
     */
    public void setTypeface(int typefaceValue) {
        setTypeface(RobotoFonts.obtaintTypeface(getContext(), typefaceValue));
    }
}
