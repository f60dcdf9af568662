/*
 * Couples the server selection editor and its summary by supplying them as FlipFlopView's flip
 * view and extra-info view.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.server;

import android.content.Context;

import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlipFlopView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;

public class ServerSelectionView extends FlipFlopView<ServerSelectionEvent> {
	
	public ServerSelectionView(Context context) {
		super(context);
	}

	@Override
	public AbstractTrackingView<ServerSelectionEvent> createFlipView() {
		return new ServerSelectionFlipView(getContext());
	}

	@Override
	public FlopExtraInfoView<ServerSelectionEvent> createExtraInfoView() {
		// The summary view receives the inherited flopView field as it stands when this factory is
		// called.
		return new ServerSelectionFlopView(getContext(), flopView);
	}
	
}
