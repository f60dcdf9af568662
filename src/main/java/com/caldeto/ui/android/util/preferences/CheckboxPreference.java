/*
 * Boolean preference shown as a checkbox inside the row's widget frame. The summary is one of two
 * fixed labels chosen by the current value. A click flips the value, rebinds the row and asks the
 * adapter to redraw the list.
 */
package com.caldeto.ui.android.util.preferences;

import android.view.View;
import android.widget.CheckBox;

import com.caldeto.ui.android.R;

public abstract class CheckboxPreference extends AbstractPreference<Boolean> {
	
	private final String labelChecked;
	private final String labelUnchecked;
	
	public CheckboxPreference(String title, String labelChecked, String labelUnchecked) {
		super(title);
		this.labelChecked = labelChecked;
		this.labelUnchecked = labelUnchecked;
	}
	
	@Override
	public String getSummary() {
		return getValue() ? labelChecked : labelUnchecked;
	}
	
	/**
	 * After the base class binds title and summary, the checkbox is synced to the current value
	 * and enabled flag, so a recycled row never keeps another preference's tick.
	 */
	public void refresh(View view) {
		super.refresh(view);
		CheckBox checkbox = findCheckBox(view);
		checkbox.setChecked(getValue());
		checkbox.setEnabled(enabled);
	}
	
	@Override
	public void onClick(View view, PreferenceAdapter adapter) {
		setValue(!getValue());
		refresh(view);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public int getFrameResourceId() {
		return R.layout.preference_widget_checkbox;
	}
	
	private static CheckBox findCheckBox(View view) {
		View frame = view.findViewById(R.id.widget_frame);
		return (CheckBox) frame.findViewById(R.id.prefCheckbox);
	}
	
	/**
	 * A recycled row is reused only if its frame already holds the checkbox that
	 * getFrameResourceId inflates.
	 */
	@Override
	public boolean isViewCompatible(View view) {
		return null != findCheckBox(view);
	}
	
}
