/*
 * Shows a read-only summary of a server selection, with one label per team saying which side
 * serves and which returns. setModel hides both labels for a null model or a missing event, and
 * otherwise fills them from the event's team flag.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopView;

/**
 * Flop View for server selection event 
 */
@SuppressLint("ViewConstructor") 
public class ServerSelectionFlopView extends FlopExtraInfoView<ServerSelectionEvent> {

	private TextView txtT1P1;
	
	private TextView txtT2P1;
	
	public ServerSelectionFlopView(Context context, FlopView<ServerSelectionEvent> view) {
		super(context, view);
		doInflate();
	}

	public void doInflate() {
		inflate(getContext(), R.layout.view_rec_server_selection_flop, this);
		
		txtT1P1 = (TextView) findViewById(R.id.txtT1P1);
		txtT2P1 = (TextView) findViewById(R.id.txtT2P1);
	}

	@Override
	public void setModel(RecorderViewModel<ServerSelectionEvent> model) {
		super.setModel(model);
		
		// Returns early and leaves the previous texts in place while the labels are hidden.
		if(model == null) {
			txtT1P1.setVisibility(GONE);
			txtT2P1.setVisibility(GONE);
			return;
		} 
		
		String serverText = getContext().getString(R.string.mrServerSelect_SERVICE);
		String returnText = getContext().getString(R.string.mrServerSelect_RETURN);
		
		Optional<ServerSelectionEvent> event = model.uiEvent.event;
		if(event.isPresent()) { 
			txtT1P1.setVisibility(VISIBLE);
			txtT2P1.setVisibility(VISIBLE);
			// A true t1 flag gives team 1 the SERVICE text and team 2 the RETURN text. A false
			// flag swaps them, so exactly one team is labelled as serving.
			if(event.get().t1) {
				txtT1P1.setText(serverText);
				txtT2P1.setText(returnText);
			} else {
				txtT1P1.setText(returnText);
				txtT2P1.setText(serverText);
			}
		} else {
			txtT1P1.setVisibility(GONE);
			txtT2P1.setVisibility(GONE);
		}

	}
	
}
