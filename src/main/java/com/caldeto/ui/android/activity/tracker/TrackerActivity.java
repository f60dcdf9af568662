/*
 * Hosts the tracking screen. onCreate inflates the layout and hands the recorder, scoreboard and
 * progress fragments plus the menu view-model to the injected TrackerController. It then takes the
 * controller's TrackerActivityListener for all lifecycle work. Tracking is resumed from the intent
 * on a fresh start and from the bundle in onRestoreInstanceState, and it is saved through the same
 * listener. A preference listener toggles keep-screen-on. TrackingService is started after the
 * notification permission request on API 33 and later, and it is stopped in onDestroy after
 * tracking is paused.
 */
package com.caldeto.ui.android.activity.tracker;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.common.collect.Maps;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.log.MatchLogActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.progress.TrackingProgressFragment;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderFragment;
import com.caldeto.ui.android.activity.tracker.scoreboard.compact.ScoreboardCompactFragment;
import com.caldeto.ui.android.common.scoreboard.ScoreboardFragment;
import com.caldeto.ui.android.databinding.ActivityTrackerBinding;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.util.AnimationUtils;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.RequestPermissionsLauncher;

import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class TrackerActivity extends Hilt_TrackerActivity {

	public static final boolean DEFAULT_PREF_UNDO_ON_SHAKE = true;
	public static final String TAG = LogUtils.logTag(TrackerActivity.class);
	/**
	 * Request codes are derived from the class hash code, with the public one set one above it.
	 */
	private static final int ACTIVITY_TRACKING = TrackerActivity.class.hashCode();
	public static final String EXTRA_KEY_MATCH_ID = "match_id";

	public static final int REQUEST_CODE_DISPLAY_TRACKED_MATCH = ACTIVITY_TRACKING + 1;

	/**
	 * Resolved in onCreate before either the preference lambda or updateDoNotSleepFlags reads it.
	 */
	private static String prefDoNotSleepKey;

	@Inject
	TrackerController trackerController;

	/**
	 * Service-ish part of tracking (apart from {@link TrackingService})
	 */
	private TrackerActivityListener activityLifecycleListener;

	/**
	 * Listens to preference changed
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefDoNotSleepKey = getString(R.string.prefDoNotSleepBetweenPoints);

		var binding = ActivityTrackerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// shortcuts
		var fm = getSupportFragmentManager();
		var menuModel = new ViewModelProvider(this).get(TrackerMenuViewModel.class);

		menuModel.getScoreboardVisibilityLiveData().observe(this, isVisible -> {
			if (isVisible) {
				AnimationUtils.expand(binding.scoreboardFragmentContainer);
			} else {
				AnimationUtils.collapse(binding.scoreboardFragmentContainer);
			}
		});

		// action items invalidation
		menuModel.menuOptionsInvalidated.observe(this, e -> invalidateOptionsMenu());

		// Built from the saved bundle when one exists, otherwise from the launching intent.
		var state = SavedUITrackingState.ADAPTER.from(savedInstanceState, getIntent());

		// Must run before the next statement, which reads the controller's lifecycle listener. A
		// missing fragment id yields null for that argument.
		this.trackerController.init(
				state.matchId,
				(RecorderFragment) fm.findFragmentById(R.id.frag_tennis_recorder), // recorder
				menuModel, // view-model
				(ScoreboardFragment) fm.findFragmentById(R.id.frag_tracking_scoreboard), // scoreboard
				(ScoreboardCompactFragment) fm.findFragmentById(R.id.frag_tracking_scoreboard_compact),
				(TrackingProgressFragment) fm.findFragmentById(R.id.frag_tracking_progress)); // progress

		// the lifecycle listener manages the service-ish part of tracking
		this.activityLifecycleListener = this.trackerController.activityLifecycleListener;

		// Only a fresh start resumes here. After recreation, onRestoreInstanceState resumes
		// instead, so tracking is not resumed twice.
		if (null == savedInstanceState) {
			this.resumeTracking(state);
		}

		this.preferenceChangeListener = (sharedPreferences, key) -> {
			if (prefDoNotSleepKey.equals(key)) {
				updateDoNotSleepFlags();
			}
		};
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
		// Applies the stored value once, since the listener only fires on later changes.
		updateDoNotSleepFlags();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// request the notification permission before starting the service
			Log.i(TAG, "request #permission for SDK >= 33 to post notifications");
			var launcher = new RequestPermissionsLauncher.Builder()
				.require(Manifest.permission.POST_NOTIFICATIONS, getString(R.string.mrDlgNotificationPermissionsRequired))
					.build(this);
			// The service is started whatever the result of the request, and granted is only
			// logged.
			launcher.requestPermissions(granted -> {
				Log.d(TAG, String.format("#permission granted: %s", granted));
				startTrackingService();
			});

		} else {
			startTrackingService();
		}
	}

	private void startTrackingService() {
		startService(new Intent(this, TrackingService.class));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tracking is paused before the service stops, so the listener never outlives the
		// activity.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this.preferenceChangeListener);
		// first, pause tracking
		this.activityLifecycleListener.pauseTracking();

		// now, stop the service
		stopService(new Intent(this, TrackingService.class));
	}

	private void resumeTracking(SavedUITrackingState state) {

		Long selectedEventId = state.selectedEventId.id;

		// An empty map is passed on every resume.
		Map<String, Object> persistableEventState = Maps.newHashMap();

		// The dummy's class and next event id are passed only when a dummy was saved. Otherwise
		// both are null.
		if (!state.dummyEvent.isEmpty()) {
			this.activityLifecycleListener.resumeTracking(
					selectedEventId,
					persistableEventState,
					state.dummyEvent.clazz,
					state.dummyEvent.nextEventId);
		} else {
			this.activityLifecycleListener.resumeTracking(selectedEventId, persistableEventState, null, null);
		}
	}

	private void updateDoNotSleepFlags() {
		// Keep-screen-on is off unless the preference is set, since the default is false.
		if (PreferencesUtils.getPreference(this, prefDoNotSleepKey, Boolean.FALSE)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// save selected event
		this.activityLifecycleListener.saveTrackingState(savedInstanceState);

		// remember whether the tracking depth dialog is shown
		if (null != getSupportFragmentManager().findFragmentByTag("tagDialogTrackingDepthChooser")) {
			// The key matches the dialog's fragment tag and is written only when that dialog is
			// currently attached.
			savedInstanceState.putBoolean("tagDialogTrackingDepthChooser", true);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// restore the model of the tracking view
		this.resumeTracking(SavedUITrackingState.ADAPTER.from(savedInstanceState));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The match log returns the entry the user picked there; it becomes the selected event here.
		if (requestCode == MatchLogActivity.MATCH_LOG_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
			// The result is parsed with the same adapter, and the id is resolved through the
			// controller's model before selection.
			Long selectedEventId = SavedUITrackingState.ADAPTER.from(data).selectedEventId.id;
			this.trackerController.selectEvent(this.trackerController.m.findEventById(selectedEventId));
		}
	}

	@Override
	public void onBackPressed() {
		// A false result means the listener did not consume the press, so default back handling
		// runs.
		if (!this.activityLifecycleListener.processBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// Home is routed through the same back logic as the back key, and its result is
			// returned directly.
			return this.activityLifecycleListener.processBack();
		}
		// skip to superclass
		return super.onOptionsItemSelected(item);
	}


}
