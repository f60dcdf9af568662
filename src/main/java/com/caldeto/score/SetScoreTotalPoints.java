/*
 * Set played as a single count of points, judged complete once its latest game is complete.
 */
package com.caldeto.score;

import com.caldeto.score.snapshot.SetScoreSnapshot;

public class SetScoreTotalPoints extends SetScore {

	private static final long serialVersionUID = 1L;

	public int totalPoints;

	public SetScoreTotalPoints(int totalPoints, MatchScore matchScore) {
		super(matchScore);
		this.totalPoints = totalPoints;
	}

	@Override
	public boolean isComplete() {
		GameScore gameScore = getLastGame();
		// A null last game counts as incomplete instead of failing.
		return gameScore != null && gameScore.isComplete();
	}

	@Override
	public SetScoreSnapshot getSnapshot() {
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), false, false, getCleanDuration(), getLastGameScoreSnapshot());
	}
}
