/*
 * Shows the ready-to-serve control only when video timestamps are tracked, mapping that flag to
 * View.VISIBLE or View.GONE.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import static com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibilityUtils.getGoneVisibility;

import com.caldeto.ui.android.activity.tracker.recorder.RecorderPageModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf.Team;

public class ReadyToServeVisibility {

	/**
	 * Reads a RecorderPageModel directly rather than a view model; team is ignored.
	 */
	public static int byDefault( RecorderPageModel m, 
								 @SuppressWarnings("unused") Team team ) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( m.trackingDepth.trackTimestampsForVideo )
		.get() ); 
	}	
}
