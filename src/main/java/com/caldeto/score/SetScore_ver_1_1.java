/*
 * Legacy set score holding its games in play order plus two format flags fixed at construction,
 * with the current game read from the end of the list.
 */
package com.caldeto.score;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SetScore_ver_1_1 extends AbstractScore_ver_1_1 {


	private static final long serialVersionUID = 1L;

	public final static int MIN_PTS_TO_WIN_SET = 6;

	public final boolean matchTieBreak;

	public final boolean tieBreakToBePlayed;

	public final List<GameScore_ver_1_1> gameScores;

	
	public SetScore_ver_1_1(boolean matchTieBreak, boolean tieBreakToBePlayed) {
		this.matchTieBreak = matchTieBreak;
		this.tieBreakToBePlayed = tieBreakToBePlayed;
		gameScores = new ArrayList<>();
	}

	public GameScore_ver_1_1 getCurrentGameScore() {
		// Null when no game has started yet, so callers must check before using it.
		if (gameScores.isEmpty()) {
			return null;
		} else {
			return gameScores.get(gameScores.size() - 1);
		}
	}
}
