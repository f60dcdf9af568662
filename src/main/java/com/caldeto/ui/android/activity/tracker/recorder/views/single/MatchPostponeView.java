/*
 * Edits the reason attached to a MatchDelayEvent. setModel shows the stored reason, or an empty
 * string without an event, and create and update take the field's current text.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.single;

import android.content.Context;
import android.widget.EditText;

import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

import net.zalvanor.tracking.IEventUpdater;

public class MatchPostponeView extends AbstractTrackingView<MatchDelayEvent> implements IEventUpdater<MatchDelayEvent>,
		ISingleEventCreator<MatchDelayEvent> {

	private EditText txtReason;

	public MatchPostponeView(Context context) {
		super(context);
		doInflate();
	}

	public void doInflate() {
		inflate(this.getContext(), R.layout.view_match_pause, this);

		txtReason = findViewById(R.id.txtReason);
	}

	@Override
	public void setModel(RecorderViewModel<MatchDelayEvent> model) {
		super.setModel(model);

		String reason = "";
		// The model is dereferenced without a null check, so it must be non-null.
		if (model.uiEvent.event.isPresent()) {
			reason = model.uiEvent.event.get().reason;
		}

		// Removing textDirtyWatcher before setText and adding it back afterwards keeps the load
		// from counting as an edit.
		txtReason.removeTextChangedListener(textDirtyWatcher);
		txtReason.setText(reason);
		txtReason.addTextChangedListener(textDirtyWatcher);
	}

	private String getPostponeReason() {
		return txtReason.getText().toString();
	}

	@Override
	public MatchDelayEvent create() {
		String postponeReason = getPostponeReason();
		return new MatchDelayEvent(postponeReason);
	}

	@Override
	public void update(MatchDelayEvent event) {
		// Only the reason is written, directly into the given event.
		event.reason = getPostponeReason();
	}

}
