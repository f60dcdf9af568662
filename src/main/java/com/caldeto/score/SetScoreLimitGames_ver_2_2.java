package com.caldeto.score;

import com.caldeto.InitialScore_ver_2_2;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.enums.scoring.LimitGames_ver_2_2;

/**
 * Score of a set with a fixed number of games.
 */
@Deprecated
public class SetScoreLimitGames_ver_2_2 extends SetScore_ver_2_2 {

	private static final long serialVersionUID = 1L;

	/** The limit games max. */
	public LimitGames_ver_2_2 limitGames;

	/** The games already played in the initial score. */
	public int initialScoreGamesPlayed;

	/**
	 * Leaves limitGames null and initialScoreGamesPlayed at zero.
	 */
	public SetScoreLimitGames_ver_2_2() {
		super();
	}
	
	/**
	 * Instantiates a new sets limited by games score.
	 * 
	 * @param limitGames
	 *            the limit games max
	 * @param initialScore
	 *            the initial score of the set
	 */
	public SetScoreLimitGames_ver_2_2(LimitGames_ver_2_2 limitGames, InitialScore_ver_2_2 initialScore) {
		super();
		this.limitGames = limitGames;

		// InitialScore
		Pair_ver_2_2<Integer, Integer>[] setScores = initialScore.setScores;

		// A games-limited match has a single set, so the initial score may hold zero or one set
		// score; more than one throws.
		switch (setScores.length) {
		case 0:
			// No starting score passed. Starting score is 0-0
			initialScoreGamesPlayed = 0;
			break;
		case 1:
			// Starting score of this set has been passed. Let us consider it
			Pair_ver_2_2<Integer, Integer> pairInitialSet = setScores[0];
			// Example: an initial set score of 4-3 counts as 7 games already played toward
			// limitGames.max.
			initialScoreGamesPlayed= pairInitialSet.first + pairInitialSet.second;
			break;
		default:
			// Inconsistency! set scores passed should have size 0 or 1 for SetScoreLimitGames
			throw new IllegalArgumentException("Sets limited by games have one set only");
		}
	}

	@Override
	public boolean isOver() {
		// Over only when played plus initial games reach the limit and the current game is
		// complete.
		return gameScores.size() + initialScoreGamesPlayed >= limitGames.max &&
				getCurrentGameScore().isComplete();
	}
	
}
