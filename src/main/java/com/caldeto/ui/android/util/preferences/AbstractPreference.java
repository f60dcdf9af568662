package com.caldeto.ui.android.util.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldeto.ui.android.R;

import java.util.Set;

/**
 * <p>Abstract class to be extended in order to provide a new
 * data selection vehicle into options screen. Each preference
 * has a title and a summary usually showing the selected value
 * (if any value is set). The <code>T</code> type served by this class
 * is the data type of this preference.
 *  
 */
public abstract class AbstractPreference<T> implements IValueManager<T> {
	/**
	 * Resource ids are positive, so -1 marks a preference with nothing to inflate into the widget
	 * frame.
	 */
	private static final int NO_FRAME_CONTENT = -1;
	
	/** Title of this preference */
	public String title;
	/**
	 * These hold the views bound by the last refresh(View); refresh() updates only that row and
	 * does nothing before the first bind.
	 */
	private TextView txtTitle;
	private TextView txtSummary;
	
	/**
	 * Drives the enabled look of title and summary and, through PreferenceAdapter.isEnabled,
	 * whether the row is clickable.
	 */
	public boolean enabled;
	
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private Set<AbstractPreference<?>> dependantPreferences;
	
	/**
	 * An abstract preference requires a title.
	 * @param title
	 */
	public AbstractPreference(String title) {
		this.title = title;
		this.enabled = true;
	}
	
	/**
	 * Any view compatible with this preference can be passed.
	 * This method will bind title and summary fields with
	 * corresponding text views and refresh them.
	 * This method should be invoked after a value modification
	 * @param view Any view (compatible with this preference).
	 */
	public void refresh(View view) {
		txtTitle = (TextView) view.findViewById(R.id.prefTitle);
		txtSummary = (TextView) view.findViewById(R.id.prefSummary);
		refresh();
	}
	
	/**
	 * Refresh method.
	 * Updates the properties (title and summary) to all attached views
	 */
	public void refresh() {
	    if (null != txtTitle) {
	        txtTitle.setText(title);
	        txtTitle.setEnabled(enabled);
	    }
	    if (null != txtSummary) {
	        txtSummary.setText(getSummary());
	        txtSummary.setEnabled(enabled);
	    }
	}
	
	/**
	 * @return a summary to be displayed below the title
	 */
	abstract public String getSummary();
	
	
	@Override
	public String toString() {
		return title+" ("+getSummary()+")";
	}
	
	
	private boolean isViewInvertibleCompatible(View view) {
		boolean inverted = isInverted();
		boolean inverseLayout = R.id.inversePreferenceItemLayout == view.getId();
		return (inverted & inverseLayout);
	}
	/**
	 * <p>Tells if <code>view</code> is compatible with this <code>AbstractPreference<code>.
	 * This means that instances of this preference type can display data
	 * to <code>view</code>.
	 * Two <code>View</code> objects incompatible holding data of this preference can't.
	 * <p>
	 * Views incompatible with requesting <code>Preference</code> instance
	 * are discarded and new ones are inflated.
	 * 
	 * @param view
	 * @return <code>true</code> if this preference can hold data in a <code>View</code> of type <code>view.getClass()</code>,
	 * 			<code>false</code> otherwise
	 */
	abstract public boolean isViewCompatible(View view);
	
	/**
	 * <p>Handler for this <code>AbstractPreference</code>:  
	 * <b>Called when the preference is clicked</b>
	 * <p>
	 * @param view
	 * @param adapter
	 */
	abstract public void onClick(View view, PreferenceAdapter adapter);
	
	/**
	 * @param view 
	 * @param parent
	 * @param inflater
	 * @return a preference view prepared for this <code>AbstractPreference</code>
	 */
	public final View getView(View view, ViewGroup parent, LayoutInflater inflater) {
		if (null == view || !isViewInvertibleCompatible(view) || !isViewCompatible(view)) {
			int layoutId = isInverted() ? R.layout.view_preference_item_inverse : R.layout.view_preference_item;
			// attachToRoot is false: the parent only supplies layout params, and the list attaches
			// the returned row itself.
			view = inflater.inflate(layoutId, parent, false);
			ViewGroup frame = (ViewGroup) view.findViewById(R.id.widget_frame);
			int frameResourceId = getFrameResourceId();
			// Frame content is inflated only for a real layout id; inflate(id, frame) attaches it
			// inside the frame.
			if (frameResourceId > NO_FRAME_CONTENT) {
				inflater.inflate(frameResourceId, frame);
			}
		}
		// Rebinds the text views every time, since a reused row may have served another
		// preference.
		refresh(view);
		return view;
	}
	
	/**
	 * @param dependantPreferences the dependantPreferences to set
	 */
	public void setDependantPreferences(Set<AbstractPreference<?>> dependantPreferences) {
		this.dependantPreferences = dependantPreferences;
	}
	
	/**
	 * @return the dependantPreferences
	 */
	public Set<AbstractPreference<?>> getDependantPreferences() {
		return dependantPreferences;
	}
	
	/**
	 * @return <code>true</code> if the inverse item layout should be used,
	 * 			<code>false</code> otherwise
	 */
	public boolean isInverted() {
		return false;
	}
	
	public int getFrameResourceId() {
		return NO_FRAME_CONTENT;
	}
	
}
