package com.caldeto.score;

import com.caldeto.score.snapshot.SetScoreSnapshot;

/**
 * The Class SetScoreSaved is used when a match is saved and not all scores are available for all set
 */
public class SetScoreSaved extends SetScore {	

	private static final long serialVersionUID = 1L;


	public SetScoreSaved(MatchScore matchScore) {
		super(matchScore);
	}

	@Override
	public boolean isComplete() {
		// Only a tied score, including 0-0, is incomplete; any difference, even 1-0, completes the
		// set.
		return scoreT1 != scoreT2;
	}

	@Override
	public final SetScoreSnapshot getSnapshot() {
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), false, false, getCleanDuration(), getLastGameScoreSnapshot());
	}
}
