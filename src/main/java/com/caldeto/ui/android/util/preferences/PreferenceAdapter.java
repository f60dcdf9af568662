package com.caldeto.ui.android.util.preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.caldeto.ui.android.R;

/**
 * Adapter used in order to display preferences in a ListView
 */
public class PreferenceAdapter extends ArrayAdapter<AbstractPreference<?>> {
	private final LayoutInflater inflater;
	
	/**
	 * Default constructor
	 * 
	 * @param context Application context
	 * @param values Set of preferences to be displayed
	 */
	public PreferenceAdapter(Context context, AbstractPreference<?>[] values) {
		// The layout id given to ArrayAdapter is not used for list rows, since getView lets each
		// preference build its own.
		super(context, R.layout.view_preference_item, values);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Provides a view for each item
	 * 
	 * @param position Position in array
	 * @param convertView The view to be recycled
	 * @param parent The parent of this view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbstractPreference<?> pref = getItem(position);
		// convertView may come from a different preference type; the preference inflates a new row
		// when it does not fit.
		return pref.getView(convertView, parent, inflater);
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Disabled preferences become non-clickable rows in the ListView.
		return getItem(position).enabled;
	}
	
}
