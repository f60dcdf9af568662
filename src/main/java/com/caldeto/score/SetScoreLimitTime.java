/*
 * Decides whether a time-limited set has run out by measuring from the match start to the end of
 * the last recorded point, minus the delays each game reports.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.LimitTime;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.tracking.Point;

import java.util.Iterator;

public class SetScoreLimitTime extends SetScore {	

	private static final long serialVersionUID = 1L;

	public final LimitTime limitTime;

	public SetScoreLimitTime(LimitTime limitTime, MatchScore matchScore) {
		super(matchScore);
		this.limitTime = limitTime;
	}

	@Override
	public boolean isComplete() {
		// An unstarted match has no start time, so it can never be over.
		if (matchScore.timeMatchBegin == null) {
			return false;
		}

		// Adds up every game's delay and keeps the last point of the latest game that has any
		// points, so an empty trailing game doesn't drop it.
		Iterator<GameScore> it = gameScores.iterator();
		long totalDelay = 0;
		Point lastPoint = null;
		while (it.hasNext()) {
			GameScore gameScore = it.next();
			totalDelay += gameScore.getOverallMatchDelay(true);
			if (!gameScore.points.isEmpty()) {
				lastPoint = gameScore.points.getLast();
			}
		}

		if (lastPoint != null) {
			long timeMatchBegin = matchScore.timeMatchBegin.getTime();
			long timeLastPointEnd = lastPoint.events.getLast().time.getTime();
			long timePassedSinceStart = timeLastPointEnd - timeMatchBegin;

			long cleanTimePassedSinceStart = timePassedSinceStart - totalDelay;
			long timeLimitInMillis = limitTime.duration * 1000L;

			// Strictly greater, so with a 600-second limit exactly 600000 clean milliseconds is
			// not yet over.
			return cleanTimePassedSinceStart > timeLimitInMillis;
		}

		return false;
	}

	@Override
	public final SetScoreSnapshot getSnapshot() {
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), false, false, getCleanDuration(), getLastGameScoreSnapshot());
	}

}
