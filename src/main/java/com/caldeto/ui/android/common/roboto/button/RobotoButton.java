/*
 * Button that draws its text in a Roboto typeface taken from its XML typeface attribute, or light
 * when none is given, through the shared cache in RobotoFonts.
 */
package com.caldeto.ui.android.common.roboto.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class RobotoButton extends AppCompatButton {

    /**
     * Buttons created in code keep the platform typeface until setTypeface(int) is called.
     */
    public RobotoButton(Context context) {
        super(context);
    }

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
    }

    public RobotoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
    }

    /**
     * Switches to the face for a RobotoFonts code, and an unknown code throws
     * IllegalArgumentException.
     */
    public void setTypeface(int typefaceValue) {
        setTypeface(RobotoFonts.obtaintTypeface(getContext(), typefaceValue));
    }
}
