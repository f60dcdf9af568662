/*
 * Edits a match cancellation: a segmented control picks team 1 won, draw or team 2 won, and a text
 * field holds the reason. setModel loads the stored event, or a draw with an empty reason when
 * none exists. create and update copy the current control values into a MatchCancelEvent.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.single;

import android.content.Context;
import android.widget.EditText;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.SegmentedEnumsAdapter;
import com.caldeto.ui.util.TeamRenderer;

import net.zalvanor.android.segmented.SegmentedView;
import net.zalvanor.tracking.IEventUpdater;

public class MatchAbandonView extends AbstractTrackingView<MatchCancelEvent> implements IEventUpdater<MatchCancelEvent> , ISingleEventCreator<MatchCancelEvent> {

	private SegmentedView<MatchResult> svWinnerTeam;
	private EditText txtReason;
	
	public MatchAbandonView(Context context) {
		super(context);
		doInflate();
	}

	public void doInflate() {
		inflate(this.getContext(), R.layout.view_match_abandon, this);
		
		txtReason = findViewById(R.id.txtMatchAbandonementReason);

		svWinnerTeam = findViewById(R.id.svWinnerTeam);
	}
	
	private MatchResult getMatchResult() {
		return svWinnerTeam.getSelected();
	}

	private String getReason() {
		return txtReason.getText().toString();
	}
	
	@Override
	public void setModel(RecorderViewModel<MatchCancelEvent> model) {
		super.setModel(model);
		
		MatchResult winner = MatchResult.DRAW;
		String reason = "";
		// The model is used without a null check, so it must be non-null. Without a stored event,
		// the draw and empty-reason defaults stay.
		if(model.uiEvent.event.isPresent()) {
			MatchCancelEvent event = model.uiEvent.event.get();
			reason = event.reason;
			winner = event.matchResult;
		}
		
		MatchInfo info = model.pageModel.info;
		// Each team's label uses only its first player's first name, so a doubles team is named
		// after one player.
		String t1Name  = getResources().getString(R.string.mrAbandonement_X_wins, TeamRenderer.firstName(info.t1.p1, false));
		String t2Name  = getResources().getString(R.string.mrAbandonement_X_wins, TeamRenderer.firstName(info.t2.p1, false));
		
		// Segments appear in the order team 1, draw, team 2. The draw segment is added without a
		// label of its own.
		SegmentedEnumsAdapter<MatchResult> adapter = new SegmentedEnumsAdapter.Builder<MatchResult>(getContext())
				.add(MatchResult.T1_WON, t1Name)
				.add(MatchResult.DRAW)
				.add(MatchResult.T2_WON, t2Name).get();

		svWinnerTeam.setAdapter(adapter);
		svWinnerTeam.setSelectionObligatory(true);
		// Detaching both dirty listeners before setSelected and setText keeps the loaded values
		// from firing them. They are reattached only after the fields hold the model's values.
		svWinnerTeam.setOnCheckedChangeListener(null);
		
		txtReason.removeTextChangedListener(textDirtyWatcher);

		svWinnerTeam.setSelected(winner);
		txtReason.setText(reason);
		
		svWinnerTeam.setOnCheckedChangeListener(svDirtyListener);
		txtReason.addTextChangedListener(textDirtyWatcher);
		
	}
	
	@Override
	public MatchCancelEvent create() {
		return new MatchCancelEvent(getMatchResult(), getReason());
	}

	@Override
	public void update(MatchCancelEvent event) {
		event.reason = getReason();
		event.matchResult = getMatchResult();
	}

}
