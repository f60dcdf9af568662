/*
 * Hosts one tracking view built for the first event of the page's entry, and forwards model,
 * listener and lookup calls to it. setModel creates the view on first use, replaces it when the
 * event needs an incompatible view class, and otherwise reuses it. It then hands the view a fresh
 * RecorderViewModel.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.single;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderPageModel;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.RecorderPageView;
import com.caldeto.ui.android.activity.tracker.recorder.views.UIEventsUtils;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlipFlopView;

public class SingleEventPage extends RecorderPageView {

	private AbstractTrackingView<?> viewTracking;

	public SingleEventPage(Context context) {
		super(context);
		doInflate();
	}

	private void doInflate() {
		inflate(getContext(), R.layout.view_tracker_page_single, this);
	}

	@Override
	public void setModel(RecorderPageModel model) {
		UI_Event uiEvent = model.entry.eventsAll.getFirst();
		if (viewTracking == null) {
			addView(viewTracking = (AbstractTrackingView<?>) UIEventsUtils.instantiateView(getContext(), uiEvent.getViewClass()));
		} else if (!viewTracking.getClass().isAssignableFrom(uiEvent.getViewClass())) {
			removeView(viewTracking);
			addView(viewTracking = (AbstractTrackingView<?>) UIEventsUtils.instantiateView(getContext(), uiEvent.getViewClass()));
		}
		viewTracking.setModel(new RecorderViewModel<>(uiEvent, model, false, 0));
	}

	@Override
	public void setRecorderListener(RecorderListener listener) {
		// viewTracking is created only in setModel, so this must be called after setModel.
		this.viewTracking.setRecorderListener(listener);
	}

	@Override
	public AbstractTrackingView<?> getCurrentTrackingView() {
		// For a FlipFlopView the caller gets its getCurrent() result instead of the wrapper
		// itself.
		return (viewTracking instanceof FlipFlopView) ? ((FlipFlopView<?>) viewTracking).getCurrent() : viewTracking;
	}

	@Override
	public AbstractTrackingView<?> getTrackingViewForEvent(AbstractTennisEvent event) {
		// The event argument is ignored, and the single hosted view is returned.
		return this.viewTracking;
	}
}
