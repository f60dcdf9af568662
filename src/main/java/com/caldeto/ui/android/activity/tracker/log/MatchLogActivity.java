/*
 * Full-screen host for the match log list, used when the display cannot fit master-detail. On a
 * large enough display it instead returns the selected event id to its caller and finishes at
 * once. Otherwise it inflates the log fragment and wires it to a TrackerControllerLog. It then
 * forwards back presses and instance-state save and restore to that controller's listener.
 */
package com.caldeto.ui.android.activity.tracker.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.TeMaFragmentActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.util.ActivityUtils;

/**
 * Activity for showing tennis log list.
 * <p>
 * In case app runs in small display (not enough space for master-detail view,
 * see {@link ActivityUtils#isEnoughSpaceForMasterDetail(android.content.Context)})
 * activity mode is used (taking full screen).
 */
public class MatchLogActivity extends TeMaFragmentActivity {

	public static final int MATCH_LOG_ACTIVITY_REQUEST_CODE = 32000;

	protected MatchLogFragment logListFragment;

	private TrackerActivityLogListener trackerActivityLogListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (ActivityUtils.isEnoughSpaceForMasterDetail(this)) {
			// No layout or controller is built on this path; the activity only returns the
			// selection and finishes.
			saveStateAndFinish(savedInstanceState);
		} else {
			setContentView(R.layout.activity_tennis_logger);
			// The fragment is looked up in the inflated layout, so this must follow
			// setContentView.
			logListFragment = (MatchLogFragment) getSupportFragmentManager().findFragmentById(R.id.frag_tennis_logger);
			initializeActionBar();
			restoreState(savedInstanceState);
		}
	}

	private void initializeActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Leaving via home reports RESULT_CANCELED, with no selection extra.
			setResult(Activity.RESULT_CANCELED);
			finish();

			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void saveStateAndFinish(Bundle savedInstanceState) {
		Intent intent = new Intent();
		// The tracking state is built from both the saved bundle and the launching intent.
		SavedUITrackingState savedUITrackingState = SavedUITrackingState.ADAPTER.from(savedInstanceState,
        this.getIntent());
		// The caller receives the selected event's id under the selectedEventId extra.
		intent.putExtra("selectedEventId", savedUITrackingState.selectedEventId.id);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void restoreState(Bundle savedInstanceState) {
		SavedUITrackingState savedUITrackingState = SavedUITrackingState.ADAPTER.from(savedInstanceState,
        this.getIntent());
		TrackerControllerLog trackerController = new TrackerControllerLog(savedUITrackingState.matchId, this,
        logListFragment);
		trackerActivityLogListener = trackerController.trackerActivityLogListener;
		// Tracking is resumed here only on a fresh start; after recreation, onRestoreInstanceState
		// resumes it from the saved values instead, so it is not resumed twice.
		if (savedInstanceState == null) {
			trackerActivityLogListener.resumeTracking(savedUITrackingState.selectedEventId,
            savedUITrackingState.dummyEvent);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The listener writes its tracking state into the same bundle that onRestoreInstanceState
		// later reads back.
		trackerActivityLogListener.saveTrackingState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		SavedUITrackingState savedUITrackingState = SavedUITrackingState.ADAPTER.from(savedInstanceState);
		trackerActivityLogListener.resumeTracking(savedUITrackingState.selectedEventId, savedUITrackingState.dummyEvent);
	}

	@Override
	public void onBackPressed() {
		// The listener handles back first. Default handling runs only when it does not consume it.
		if (!trackerActivityLogListener.processBack()) {
			super.onBackPressed();
		}
	}

}
