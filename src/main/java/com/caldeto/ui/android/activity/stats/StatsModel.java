/*
 * Holds everything the statistics screen draws for one match: the match info, the score snapshot,
 * per-tab statistics, the score log and the tracking depth. It is Serializable, so an instance can
 * be written only if each non-null field refers to a serializable object.
 */
package com.caldeto.ui.android.activity.stats;

import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.scorelog.ScoreLogNode;
import com.caldeto.stats.StatsTabModel;
import com.caldeto.tracking.TennisTrackingDepth;

import java.io.Serializable;
import java.util.List;

public class StatsModel implements Serializable {

	/**
	 * Fixed version id, so that a change to the class's shape is not detected by serialization.
	 */
	private static final long serialVersionUID = 1L;

	public MatchInfoTracking info;
	public MatchScoreSnapshot score;
	public List<StatsTabModel> statsTabModels;

	public ScoreLogNode scoreLog;
	/**
	 * The only final field, set once in the constructor; the others stay public and can be
	 * reassigned.
	 */
	public final TennisTrackingDepth depth;

	public StatsModel(MatchInfoTracking info, MatchScoreSnapshot score,
			List<StatsTabModel> statsTabModels, ScoreLogNode scoreLog,
			TennisTrackingDepth depth) {

		this.info = info;
		this.score = score;
		this.statsTabModels = statsTabModels;
		this.scoreLog = scoreLog;
		this.depth = depth;
	}
}
