/*
 * Preference whose widget frame holds a combo view. Every click is routed to openDialog, which
 * subclasses implement to ask the user for a new value.
 */
package com.caldeto.ui.android.util.preferences;

import android.view.View;

import com.caldeto.ui.android.R;

public abstract class DialogPreference<T> extends AbstractPreference<T> {
	
	public DialogPreference(String title) {
		super(title);
	}
	
	/**
	 * Once the combo box has been added to frame,
	 * this method refreshes some of its properties, like
	 * visibility.
	 */
	public void refresh(View view) {
		super.refresh(view);
		View combo = findCombo(view);
		combo.setVisibility(View.VISIBLE);
		combo.setEnabled(enabled);
	}
	
	@Override
	public final void onClick(View view, PreferenceAdapter adapter) {
		openDialog(view);
	}
	
	@Override
	public final boolean isViewCompatible(View view) {
		// Rows are reused only when their frame contains the combo, as it does when the combo
		// widget layout was inflated into it.
		return null != findCombo(view);
	}
	
	public static View findCombo(View view) {
		View frame = view.findViewById(R.id.widget_frame);
		// This requires the row to have a widget_frame child, which the item layouts inflated by
		// getView provide.
		return frame.findViewById(R.id.prefCombo);
	}
	
	@Override
	public int getFrameResourceId() {
		return R.layout.preference_widget_combo;
	}
	
	public abstract void openDialog(View view);
}
