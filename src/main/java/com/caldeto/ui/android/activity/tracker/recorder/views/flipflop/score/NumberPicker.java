/*
 * An integer picker widget: decrement and increment buttons around a numeric text input, holding a
 * value in [start, end]. Button clicks and confirmed or unfocused typed text all go through
 * changeCurrent, which clamps, redraws and notifies the listener. setRange and updateView redraw
 * without notifying anyone. Until setRange is called, start and end are both 0, so every change
 * clamps to 0.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldeto.ui.android.databinding.ViewNumberPickerBinding;

/**
 * Picks an integer between start and end (both included): a decrement and an increment button
 * around an input that can also be typed into. Callers may set current and end directly and then
 * call updateView.
 */
public class NumberPicker extends LinearLayout {

	public interface OnChangedListener {
		void onChanged(NumberPicker source, int oldValue, int newValue);
	}

	/**
	 * All three fields start at 0, so a fresh picker holds 0 in the range [0, 0].
	 */
	private int start;
	public int end;
	public int current;

	private OnChangedListener listener;

	private EditText input;

	public NumberPicker(Context context) {
		super(context);
		doInflate(context);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}

	public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}

	private void doInflate(Context context) {
		ViewNumberPickerBinding binding = ViewNumberPickerBinding.inflate(LayoutInflater.from(context), this, true);
		input = binding.numberPickerInput;
		// Numeric input only, which keeps most non-digit text out of validateInput.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setImeOptions(EditorInfo.IME_ACTION_DONE);
		binding.decrement.setText("-");
		binding.increment.setText("+");
		binding.decrement.setOnClickListener(v -> changeCurrent(current - 1));
		binding.increment.setOnClickListener(v -> changeCurrent(current + 1));
		// A typed value is taken when the input loses focus or is confirmed.
		input.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) {
				validateInput();
			}
		});
		input.setOnEditorActionListener((v, actionId, event) -> {
			validateInput();
			// Returning false leaves the action unconsumed, so the editor's default handling of
			// Done still runs.
			return false;
		});
		updateView();
	}

	public void setOnChangeListener(OnChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Keeps current inside the new range.
	 */
	public void setRange(int start, int end) {
		this.start = start;
		this.end = end;
		// Example: with range (0, 10) and current 15, current becomes 10; no listener call is
		// made.
		current = Math.max(start, Math.min(end, current));
		updateView();
	}

	public void updateView() {
		input.setText(String.valueOf(current));
		// Moves the cursor to the end of the shown number.
		input.setSelection(input.getText().length());
	}

	/**
	 * Values outside the range stop at its bounds. The listener hears only real changes.
	 */
	private void changeCurrent(int value) {
		// Example: with start 0 and end 10, a value of -1 becomes 0 and 12 becomes 10.
		value = Math.max(start, Math.min(end, value));
		int old = current;
		current = value;
		updateView();
		// A click at a bound leaves the value unchanged, so the listener is skipped.
		if (old != value && listener != null) {
			listener.onChanged(this, old, value);
		}
	}

	private void validateInput() {
		try {
			// Empty text or a number beyond the int range throws NumberFormatException, so the
			// picker shows the current value again.
			changeCurrent(Integer.parseInt(input.getText().toString().trim()));
		} catch (NumberFormatException e) {
			// not a number: show the current value again
			updateView();
		}
	}
}
