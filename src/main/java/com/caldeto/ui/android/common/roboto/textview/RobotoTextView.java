/*
 * Text view that applies a Roboto typeface from its XML attributes and sets its text size from the
 * layout's textSize. When the layout gives no textSize, the size falls back to the text_size_M
 * dimension resource.
 */
package com.caldeto.ui.android.common.roboto.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class RobotoTextView extends AppCompatTextView {

    /**
     * Views created in code get neither the Roboto face nor the text size lookup.
     */
    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
        // The size is applied in pixels because getDimension already returns a pixel value, and
        // applying it as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context,attrs));
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(RobotoFonts.obtaintTypeface(context, attrs));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context,attrs));
    }

    public void setTypeface(int typefaceValue) {
        setTypeface(RobotoFonts.obtaintTypeface(getContext(), typefaceValue));
    }

    private static float getTextSize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
        // -1 marks an absent textSize attribute, e.g. a layout without textSize yields -1 here, so
        // the text_size_M resource is used instead.
        float textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, -1);
        if (textSize == -1) textSize = context.getResources().getDimension(R.dimen.text_size_M);
        a.recycle();
        return textSize;
    }
}
