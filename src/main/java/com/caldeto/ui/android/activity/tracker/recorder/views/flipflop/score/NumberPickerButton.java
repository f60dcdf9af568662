/*
 * A plain AppCompatButton subclass with the three standard view constructors, so it can be
 * declared in XML layouts and inflated from them. It adds no behavior of its own.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The decrement or increment button of a NumberPicker; the picker sets its label and click action.
 */
public class NumberPickerButton extends AppCompatButton {

	public NumberPickerButton(Context context) {
		super(context);
	}

	public NumberPickerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
