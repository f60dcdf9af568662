/*
 * Lets the user choose the serving team with toggle buttons and turns that choice into a
 * ServerSelectionEvent. For a null model, setModel hides the buttons. Otherwise it shows them,
 * stores both teams, and preselects from the stored event (or team 1 when there is none) before
 * refreshButtons labels them. create and update read the serving team only from whether the T1P1
 * button is checked.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.server;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.Team;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.AbstractRedoableTrackingView;

import java.util.Arrays;
import java.util.List;

import net.zalvanor.tracking.IEventUpdater;

public class ServerSelectionFlipView extends AbstractRedoableTrackingView<ServerSelectionEvent> implements IEventUpdater<ServerSelectionEvent>, ISingleEventCreator<ServerSelectionEvent> {

	private ToggleButton btnSelectT1P1;
	private ToggleButton btnSelectT1P2;
	private ToggleButton btnSelectT2P1;
	private ToggleButton btnSelectT2P2;
	
	/**
	 * Holds the buttons in the fixed order T1P1, T1P2, T2P1, T2P2, which refreshButtons relies on
	 * when it turns a team choice into an index.
	 */
	private List<ToggleButton> buttons;
	
	/**
	 * Only a non-null setModel assigns these. refreshButtons dereferences p1 of each, so each
	 * team's first player must be present.
	 */
	private Team t1, t2;

	public ServerSelectionFlipView(Context context) {
		super(context);
		doInflate();
	}

	public void doInflate() {
		inflate(getContext(), R.layout.view_rec_server_selection_flip, this);

		btnSelectT1P1 = (ToggleButton) findViewById(R.id.btnT1P1Select);
		btnSelectT1P2 = (ToggleButton) findViewById(R.id.btnT1P2Select);
		btnSelectT2P1 = (ToggleButton) findViewById(R.id.btnT2P1Select);
		btnSelectT2P2 = (ToggleButton) findViewById(R.id.btnT2P2Select);
		
		buttons = Arrays.asList(btnSelectT1P1, btnSelectT1P2, btnSelectT2P1, btnSelectT2P2);
		
		initListeners();
	}

	private void initListeners() {
		// the touched button is always checked; the opposite team's first button is unchecked
		View.OnTouchListener toggleListener = (v, event) -> {
			ToggleButton button = (ToggleButton) v;
			button.setChecked(true);
			if(btnSelectT1P1 == button) {
				btnSelectT2P1.setChecked(false);
			} else if(btnSelectT2P1 == button) {
				btnSelectT1P1.setChecked(false);
			}
			// Returning true consumes the touch, so the ToggleButton never runs its own toggling.
			// A checked button therefore cannot be unchecked by touching it, and touching a
			// second-player button unchecks nothing.
			return true;
		};
		
		btnSelectT1P1.setOnTouchListener(toggleListener);
		btnSelectT1P2.setOnTouchListener(toggleListener);
		btnSelectT2P1.setOnTouchListener(toggleListener);
		btnSelectT2P2.setOnTouchListener(toggleListener);
	}

	@Override
	public void setModel(RecorderViewModel<ServerSelectionEvent> model) {
		super.setModel(model);
		
		if (model == null) {
			btnSelectT1P1.setVisibility(View.GONE);
			btnSelectT1P2.setVisibility(View.GONE);

			btnSelectT2P1.setVisibility(View.GONE);
			btnSelectT2P2.setVisibility(View.GONE);
			return;
		}else {
			btnSelectT1P1.setVisibility(View.VISIBLE);
			btnSelectT1P2.setVisibility(View.VISIBLE);

			btnSelectT2P1.setVisibility(View.VISIBLE);
			btnSelectT2P2.setVisibility(View.VISIBLE);
		}

		MatchInfo info = model.pageModel.info;

		t1 = info.t1;
		t2 = info.t2;

		boolean FirstTeamSelected = true, FirstTeamFirstPlayer = true;
		Optional<ServerSelectionEvent> event = model.uiEvent.event;
		if (event.isPresent()) {
			FirstTeamSelected = event.get().t1;
			FirstTeamFirstPlayer = event.get().p1;
		}

		refreshButtons(FirstTeamSelected, FirstTeamFirstPlayer);

	}
	
	private void refreshButtons(boolean firstTeamSelected, boolean firstPlayerSelected) {
		// Only the first-player flag gates the preselection. The index is 0 for team 1 or 2 for
		// team 2; for example, a false team flag gives buttons.get(2), the T2P1 button.
		if(firstPlayerSelected) {
			int index = 0;
			if(!firstTeamSelected) {
				index += 2;
			}
			if(!firstPlayerSelected) {
				index++;
			}
			checkRedoButton(buttons.get(index));
		}
		
		// A team without a second player keeps a one-name label. For a doubles team, the P1 button
		// ends up labelled with both names. In either case the P2 button is hidden, so one button
		// stands for the whole team.
		if (t1.p2 == null) {
			setToggleButtonText(btnSelectT1P1, R.string.mrServerSelect_X_is_serving, t1.p1.firstName);
			btnSelectT1P2.setVisibility(GONE);
		} else {
			setToggleButtonText(btnSelectT1P1, R.string.mrServerSelect_X_is_serving, t1.p1.firstName);
			setToggleButtonText(btnSelectT1P2, R.string.mrServerSelect_X_is_serving, t1.p2.firstName);
			setToggleButtonText(btnSelectT1P1, R.string.mrServerSelect_X_and_Y_are_serving, t1.p1.firstName, t1.p2.firstName);
			btnSelectT1P2.setVisibility(GONE);
		}

		if (t2.p2 == null) {
			setToggleButtonText(btnSelectT2P1, R.string.mrServerSelect_X_is_serving, t2.p1.firstName);
			btnSelectT2P2.setVisibility(GONE);
		} else {
			setToggleButtonText(btnSelectT2P1, R.string.mrServerSelect_X_is_serving, t2.p1.firstName);
			setToggleButtonText(btnSelectT2P2, R.string.mrServerSelect_X_is_serving, t2.p2.firstName);
			setToggleButtonText(btnSelectT2P1, R.string.mrServerSelect_X_and_Y_are_serving, t2.p1.firstName, t2.p2.firstName);
			btnSelectT2P2.setVisibility(GONE);
		}
	}

	/**
	 * The team 2 buttons never enter the result, so team 2 serves exactly when T1P1 is unchecked.
	 */
	public boolean isT1OnServe() {
		return btnSelectT1P1.isChecked();
	}

	@Override
	public ServerSelectionEvent create() {
		boolean t1OnServe = isT1OnServe();
		return new ServerSelectionEvent(t1OnServe, true);
	}
	
	@Override
	public void update(ServerSelectionEvent event) {
		// Only the team flag is overwritten; the event's player flag keeps its earlier value.
		event.t1 = isT1OnServe(); 
	}

	private void setToggleButtonText(ToggleButton button, int templateResId, Object... args) {
		String template = getContext().getString(templateResId, args);
		button.setText(template);
		// Giving text, textOn and textOff the same string keeps the label unchanged when
		// setChecked switches the button's state.
		button.setTextOn(template);
		button.setTextOff(template);
	}
}
