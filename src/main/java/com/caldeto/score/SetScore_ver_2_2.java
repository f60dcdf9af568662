package com.caldeto.score;

import com.caldeto.ui.util.ScoreRenderer_ver_2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the score of a set of a match before or after it is completed. It is
 * abstract: to instantiate it, use a specialised subclass (e.g. {@link SetScoreRegular_ver_2_2})
 */
@Deprecated
public abstract class SetScore_ver_2_2 extends AbstractScore_ver_2_2 {

	private static final long serialVersionUID = 1L;

	/**
	 * Games in play order; the last entry is the current game.
	 */
	public final List<GameScore_ver_2_2> gameScores = new ArrayList<>();

	public GameScore_ver_2_2 getCurrentGameScore() {
		if (gameScores.isEmpty()) {
			return null;
		} else {
			return gameScores.get(gameScores.size() - 1);
		}
	}

	/**
	 * True with no games, or with a single game still at 0-0; the size check keeps
	 * getCurrentGameScore non-null.
	 */
	public boolean isJustBegan() {
		return
				gameScores.isEmpty() ||
				gameScores.size() == 1 &&
				getCurrentGameScore().scoreT1 == 0 &&
				getCurrentGameScore().scoreT2 == 0;
	}
	
	@Override
	public String toString() {
		// trim() drops the leading and trailing whitespace left by the renderer.
		return ScoreRenderer_ver_2_2.render(this, true, false).trim();
	}
}
