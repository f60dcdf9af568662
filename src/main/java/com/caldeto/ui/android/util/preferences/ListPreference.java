package com.caldeto.ui.android.util.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Manages a List of V objects
 * 
 * @param <V> Type of object to choose
 */
public abstract class ListPreference<V> extends DialogPreference<V> {
	
	private final List<V> values;
	
	/**
	 * Default constructor. It initializes the item repository
	 * for this preference
	 * 
	 * @param title A nice description of this property
	 * @param values A set of selectable values for this preference
	 */
	public ListPreference(String title, V[] values) {
		super(title);
		// Fixed-size list backed by the given array, so later writes to that array show through.
		this.values = Arrays.asList(values);
	}
	
	/**
	 * @return the set of values for the item selection
	 */
	public List<V> getValues() {
		return values;
	}
	
	/**
	 * @return the summary of this preference, that is 
	 * a nice representation of the value currently
	 * selected for this preference
	 */
	@Override
	public final String getSummary() {
		V selected  = getValue();
		// A missing value is replaced by the default and stored, so reading the summary can change
		// the value.
		if (null == selected) {
			selected = getDefaultValue();
			setValue(selected);
		}
		return renderSummary(selected);
	}
	
	/**
	 * Asks the user to choose one of the values of this preference.
	 */
	public void openDialog(final View view) {
		final ListPreference<V> preference = this;
		Context context = view.getContext();
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// indexOf gives -1 when the current value is not in the list, and then no item starts
		// checked.
		dialog.setTitle(title).setSingleChoiceItems(genItemStrings(), values.indexOf(getValue()),
						(i, item) -> {
							// item is the tapped position, which matches values because the labels
							// are built in the same order.
							preference.setValue(preference.values.get(item));
							preference.refresh(view);
							i.dismiss();
						}).create().show();
    }
	
	private CharSequence[] genItemStrings() {
		List<String> items = new ArrayList<>();
		for (V value : values) {
			items.add(renderSummary(value));
		}
		return items.toArray(new CharSequence[items.size()]);
	}
	
	/**
	 * A value is inserted as a parameter (likely one of
	 * values in <code>getValues()</code>), it's value is
	 * formatted producing a human readable string to be displayed
	 * in UI elements
	 * 
	 * @param value The value to format for UI
	 * @return A String representation of given value
	 */
	public abstract String renderSummary(V value);
	
}
