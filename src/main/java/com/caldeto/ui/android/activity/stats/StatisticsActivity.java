/*
 * Shows the statistics for one match. onCreate finds the statistics and scoreboard fragments, then
 * loads the match whose id comes from the intent. A background PrepareStatisticsTask builds a
 * StatsModel, and onModelPrepared, run on the UI thread, stores it, resets the set selection and
 * pushes the data into both fragments. The options menu offers sharing, showing or hiding the
 * scoreboard and, for matches with more than one set, a set spinner whose choice reaches both
 * fragments through setSelectedSet. The model, the selected set and the scoreboard flag are shared
 * state that the menu callbacks read.
 */
package com.caldeto.ui.android.activity.stats;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.caldeto.services.match.IMatchService;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.ScoreboardFragment;
import com.caldeto.ui.android.databinding.ActivityStatisticsBinding;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;
import com.caldeto.ui.android.util.AnimationUtils;

import java.util.Set;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import net.zalvanor.android.diag.DiagException;
import net.zalvanor.android.diag.UserErrorReporter;

@AndroidEntryPoint
public class StatisticsActivity extends com.caldeto.ui.android.activity.stats.Hilt_StatisticsActivity implements IStatsModelPreparedCallback,
		AdapterView.OnItemSelectedListener {

	/**
	 * Intent key for the match id; when the extra is missing, onCreate reads it as -1.
	 */
	public static final String INTENT_EXTRA_MATCH_ID = "matchId";
	public static final int ACTIVITY_REQUEST_VIEW_STATS = 91;

	private ScoreboardFragment scoreboardFragment;
	private StatisticsFragment statisticsFragment;
	

	@Inject
	IMatchService matchService;

	@Inject
	StatsSharingManager migrationSharingManager;

	@Inject
	UserErrorReporter errorReporter;

	private ActivityStatisticsBinding binding;

	/**
	 * Holds the set indexes 0..n-1, filled only when the match has more than one set;
	 * setSelectedSet subtracts the chosen set from it.
	 */
	private Set<Integer> allSets;
	/** If null then all */
	private Integer selectedSet;
	private StatsModel model;
	/**
	 * True while the scoreboard container is collapsed; onPrepareOptionsMenu reads it to choose
	 * the visibility item's title and icon.
	 */
	private boolean isScoreboardHidden;

	/**
	 * Passes the choice to the statistics fragment. The scoreboard gets null for all sets, or else
	 * the indexes of every other set; for example, with allSets {0,1,2} and set 1 chosen, the
	 * scoreboard receives {0,2}.
	 */
	public void setSelectedSet(Integer setIndex) {

		this.selectedSet = setIndex;

		statisticsFragment.setSetIndex(setIndex);

		if (setIndex == null) {
			scoreboardFragment.selectSets(setIndex);
		} else {
			// A copy is made so that removing the chosen index leaves allSets whole for later
			// selections.
			Set<Integer> set = Sets.newHashSet(allSets);
			set.remove(setIndex);

			scoreboardFragment.selectSets(set);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Both fragments are declared in the inflated layout, so they can be found by id only
		// after setContentView.
		FragmentManager fm = getSupportFragmentManager();
		statisticsFragment = (StatisticsFragment) fm
				.findFragmentById(R.id.statisticsFragment);
		scoreboardFragment = (ScoreboardFragment) fm
				.findFragmentById(R.id.scoreboardFragment);

		// prepare stats data
		loadStatsForMatchWithId(getIntent().getLongExtra(INTENT_EXTRA_MATCH_ID, -1l));
	}

	public void loadStatsForMatchWithId(long matchId) {

		try {
			// Any exception thrown while loading, including one from get(), reaches the catch
			// block, which reports it and closes the activity. Missing or uninitialised event data
			// is only reported, and the activity stays open.
			Match m = this.matchService.loadMatch(matchId).get();
			if (m == null || m.events == null || !m.events.isProperlyInitialized()) {
				this.errorReporter.report(new DiagException(this.getString(R.string._Match_data_NA)));
			} else {
				checkTrackingDepth(m.events.getCurrentTrackingDepth());
				// The callback may run off the UI thread, so its work is wrapped in runOnUiThread.
				// A null model is ignored, which leaves both fragments without data.
				new PrepareStatisticsTask(this.matchService, this.errorReporter).execute(model -> {
					runOnUiThread(() -> {
						if (model != null) {
							onModelPrepared(model);
						}
					});
				}, matchId);
			}
		} catch (Exception e) {
			this.errorReporter.report(e);
			finish();
		}
	}

	/**
	 * Shows a long toast when the match's tracking depth has the same content as the BASIC
	 * default.
	 */
	private void checkTrackingDepth(TennisTrackingDepth t) {

		if(TrackingDepthDefaults.BASIC.hasSameContent(t)) {
			// Game has probably been played in score only mode
			Toast.makeText(this, getString(R.string.statsScoreOnlyWarning), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.statistics, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	/**
	 * Runs again after each supportInvalidateOptionsMenu call. The visibility item offers the
	 * opposite of the current state, and the set switcher is changed only once a model exists.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		MenuItem scoreboardVisibilityItem = menu.findItem(R.id.action_scoreboard_visibility);
		if(this.isScoreboardHidden){
			scoreboardVisibilityItem.setTitle(R.string.statsMenuOpt_Show_scoreboard);
			scoreboardVisibilityItem.setIcon(R.drawable.ic_action_ic_scoreboard_show);
		} else {
			scoreboardVisibilityItem.setTitle(R.string.statsMenuOpt_Hide_scoreboard);
			scoreboardVisibilityItem.setIcon(R.drawable.ic_action_ic_scoreboard_hide);
		}
		
		if (this.model != null) {
			MenuItem switcherItem = menu.findItem(R.id.action_set_switcher);
			
			if (this.model.score != null && this.model.score.setScores != null
					&& this.model.score.setScores.size() > 1) {
				switcherItem.setVisible(true);
				switcherItem.setEnabled(true);

				Integer selectedSet = this.selectedSet;

				Spinner spinner = (Spinner) switcherItem.getActionView();
				spinner.setAdapter(new SetSwitcherSpinnerAdapter(this, this.model.score.setScores));
				spinner.setOnItemSelectedListener(this);
				// Spinner positions are offset by one: position 0 means all sets (selectedSet
				// null), and set index k sits at position k+1, so set 0 is position 1.
				spinner.setSelection(selectedSet == null ? 0 : selectedSet + 1);

			} else {
				switcherItem.setVisible(false);
				switcherItem.setEnabled(false);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.finish();
			return true;

		} else if (id == R.id.menuStatsShareReport) {
			if (this.model != null) {
				// Sharing needs the prepared model; before onModelPrepared has run it is null, and
				// only an error is reported.
				this.migrationSharingManager.shareMatchReport(this.model.info,
						this.model.score);
			} else {
				this.errorReporter.report(new DiagException("Stats model is null"));
			}
			return true;
		} else if (id == R.id.action_scoreboard_visibility){
			toggleScoreboard();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	private void toggleScoreboard() {
		if(this.isScoreboardHidden){
			AnimationUtils.expand(this.binding.scoreboardFragmentContainer);
			this.isScoreboardHidden = false;
		} else {
			AnimationUtils.collapse(this.binding.scoreboardFragmentContainer);
			this.isScoreboardHidden = true;
		}
		
		// Makes onPrepareOptionsMenu run again, so the visibility item's title and icon match the
		// new state.
		this.supportInvalidateOptionsMenu();
	}

	@Override
	public void onModelPrepared(StatsModel model) {
		// Resets the selection to all sets. For matches with more than one set it fills allSets
		// with 0..n-1; for example, three set scores give {0,1,2}.
		this.model = model;

		this.selectedSet = null;
		this.allSets = Sets.newHashSet();

		if (model.score != null && model.score.setScores != null
				&& model.score.setScores.size() > 1) {
			for (int i = 0; i < model.score.setScores.size(); i++) {
				this.allSets.add(i);
			}
		}

		refreshScoreboard();
		refreshStatistic();

		// Rebuilding the menu lets the set switcher appear or hide now that a model exists.
		supportInvalidateOptionsMenu();
	}

	private void refreshScoreboard() {
		scoreboardFragment.setMatchInfo(model.info);
		scoreboardFragment.refreshScoreBoard(model.score, Optional.absent(), true);
	}

	private void refreshStatistic() {
		statisticsFragment.setModel(model);
		statisticsFragment.setSetIndex(selectedSet);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// The spinner adapter's item at this position is taken as the set index and passed on
		// unchanged.
		setSelectedSet((Integer) parent.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

		// With nothing selected, the view falls back to all sets.
		setSelectedSet(null);
	}

}
