/*
 * Decides when a set capped at a fixed number of games is over, counting games from a starting
 * score toward the cap, and packs the set's state into a snapshot.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.score.snapshot.SetScoreSnapshot;

public class SetScoreLimitGames extends SetScore { 

	private static final long serialVersionUID = 1L;

	public final LimitGames limitGames;

	public final int initialScoreGamesPlayed;

	public SetScoreLimitGames(LimitGames limitGames, MatchScore matchScore, SimpleScore previousScore) {
		super(matchScore);
		this.limitGames = limitGames;
		// Games already played in the starting score: 2-1 gives 3, so with a max of 6 the set ends
		// once this set holds 3 games and its last one is complete.
		initialScoreGamesPlayed = previousScore.scoreT1 + previousScore.scoreT2;
	}

	@Override
	public boolean isComplete() {
		return gameScores.size() + initialScoreGamesPlayed >= limitGames.max &&
				getLastGame().isComplete();
	}

	@Override
	public final SetScoreSnapshot getSnapshot() {
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), false, false, getCleanDuration(), getLastGameScoreSnapshot());
	}

}
