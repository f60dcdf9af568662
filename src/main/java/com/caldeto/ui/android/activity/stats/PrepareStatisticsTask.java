/*
 * Loads one match on a background thread, replays its events through a MatchTracker fed with
 * statistics counters suited to the match's tracking depth, and hands the resulting StatsModel to
 * the callback. Each execute call makes its own single-thread executor, submits the job and shuts
 * the executor down, so its thread ends after that job. The callback runs on the background
 * thread, not the caller's.
 */
package com.caldeto.ui.android.activity.stats;

import com.caldeto.score.MatchScore;
import com.caldeto.scorelog.ScoreLogModelFactory;
import com.caldeto.scorelog.ScoreLogNode;
import com.caldeto.services.match.IMatchService;
import com.caldeto.stats.StatsCountersHolder;
import com.caldeto.stats.StatsCountersHolderFactory;
import com.caldeto.stats.StatsGroupping;
import com.caldeto.stats.StatsTabModel;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.tracker.MatchTracker;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zalvanor.android.diag.UserErrorReporter;

public class PrepareStatisticsTask
{
	public interface OnCompleteCallback
	{
		void onComplete(StatsModel statsModel);
	}

	private final IMatchService matchService;
	private final UserErrorReporter errorReporter;

	public PrepareStatisticsTask(IMatchService matchService, UserErrorReporter errorReporter)
	{
		this.matchService = matchService;
		this.errorReporter = errorReporter;
	}

	public void execute(final OnCompleteCallback callback, final Long... matchId)
	{
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(() ->
		{
			Match match;
			try
			{
				// Only the first id is used; an empty array throws inside this try, so it is
				// reported and the callback gets null, as for a failed load.
				match = this.matchService.loadMatch(matchId[0]).get();
			}
			catch (Exception e)
			{
				errorReporter.report(e);
				callback.onComplete(null);
				return;
			}

			TennisTrackingDepth trackingDepth = match.events.getCurrentTrackingDepth();
			// The counters depend on the tracking depth and on the rule's maximum set count.
			StatsCountersHolder statsCountersHolder = StatsCountersHolderFactory.create(trackingDepth, match.info.rule.amountOfSets.max);

			List<StatsTabModel> tabModels = StatsGroupping.groupTabs(trackingDepth, statsCountersHolder);
			IMatchTracker tracker = new MatchTracker(match.info, match.events, statsCountersHolder.getAllAsSet());
			// The tracker receives the counters of statsCountersHolder, the same holder the tab
			// models were grouped from above.
			tracker.redispatch(match.events, e -> null);

			MatchScore score = tracker.getScore();
			ScoreLogNode scoreLogModel = ScoreLogModelFactory.createScoreLogModel(score, match.info);

			callback.onComplete(new StatsModel(
				match.info,
				score.getSnapshot(),
                tabModels,
				scoreLogModel,
				trackingDepth
			));
		});

		executorService.shutdown();
	}
}
