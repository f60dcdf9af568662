/*
 * Dashboard fragment with two buttons. Each button creates a new match through the injected
 * DashboardManager. The two differ only in the boolean passed to MatchModel.
 */
package com.caldeto.ui.android.activity.dashboard.shortcuts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.google.inject.Inject;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.match.MatchModel;

import roboguice.inject.InjectView;

public class CreateMatchShortcutsFragment extends RoboSherlockFragment {

	@Inject private DashboardManager dashboardManager;

	@InjectView(R.id.dshbBtnNewMatchTracking) private Button btnNewMatchTracking;
	@InjectView(R.id.dshbBtnNewMatchSaveResult) private Button btnNewMatchSaveResult;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_dashboard_shortcuts, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super must run first: the RoboGuice base fragment fills the @InjectView buttons there,
		// and initListeners would otherwise meet null fields.
		super.onViewCreated(view, savedInstanceState);
		initListeners();
	}


	private void initListeners() {
		btnNewMatchTracking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tracking button passes false; the save-result button below passes true.
				MatchModel matchInfo = new MatchModel(false);
				dashboardManager.createMatch(matchInfo);
			}
		});

		btnNewMatchSaveResult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchModel matchInfo = new MatchModel(true);
				dashboardManager.createMatch(matchInfo);
			}
		});
	}
}
