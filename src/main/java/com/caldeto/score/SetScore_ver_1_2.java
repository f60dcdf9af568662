/*
 * Legacy set score that keeps its games in play order with two format flags fixed at construction,
 * exposes the latest game, and tells whether the set has just started.
 */
package com.caldeto.score;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SetScore_ver_1_2 extends AbstractScore_ver_1_1 {


	private static final long serialVersionUID = 1L;

	public final static int MIN_PTS_TO_WIN_SET = 6;

	public final boolean matchTieBreak;

	public final boolean tieBreakToBePlayed;

	public final List<GameScore_ver_1_2> gameScores;

	
	public SetScore_ver_1_2(boolean matchTieBreak, boolean tieBreakToBePlayed) {
		this.matchTieBreak = matchTieBreak;
		this.tieBreakToBePlayed = tieBreakToBePlayed;
		gameScores = new ArrayList<>();
	}

	public GameScore_ver_1_2 getCurrentGameScore() {
		if (gameScores.isEmpty()) {
			return null;
		} else {
			return gameScores.get(gameScores.size() - 1);
		}
	}
	
	public boolean isJustBegan() {		
		// True for no games, or one game still at 0-0; && binds tighter than ||, so the size check
		// guards both getCurrentGameScore calls.
		return 
				gameScores.isEmpty() ||
				gameScores.size() == 1 &&
				getCurrentGameScore().scoreT1 == 0 &&
				getCurrentGameScore().scoreT2 == 0;
	}
}
