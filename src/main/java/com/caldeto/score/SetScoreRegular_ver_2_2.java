package com.caldeto.score;

import com.caldeto.enums.scoring.FirstToGames_ver_2_2;
import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;

@Deprecated
public class SetScoreRegular_ver_2_2 extends SetScore_ver_2_2 {

	private static final long serialVersionUID = 1L;

	public boolean tieBreakHasBeenPlayed;

	public FirstToGames_ver_2_2 firstToGames;

	public TieBreakRegularSet_ver_2_2 tieBreak;

	public TieBreakPoints_ver_2_2 tieBreakPoints;

	public SetScoreRegular_ver_2_2(FirstToGames_ver_2_2 firstToGames, TieBreakRegularSet_ver_2_2 tieBreak,
			TieBreakPoints_ver_2_2 tieBreakPoints) {
		super();
		this.firstToGames = firstToGames;
		this.tieBreak = tieBreak;
		this.tieBreakPoints = tieBreakPoints;
	}

	public SetScoreRegular_ver_2_2() {
		super();
	}

	/**
	 * Clears the flag together with the score, so a value left from an earlier score does not
	 * survive.
	 */
	@Override
	public synchronized void invalidate() {
		super.invalidate();
		tieBreakHasBeenPlayed = false;
	}

	/**
	 * Has a side effect: it rewrites tieBreakHasBeenPlayed on every call from the current score.
	 */
	@Override
	public boolean isOver() {

		final int scoreMax = Math.max(scoreT1, scoreT2);
		// Example with firstTo 6: 6-4 wins and 6-5 does not, unless the mode is NO_TB_PLAY_GAME,
		// where a one-game lead is enough.
		final int scoreDelta = Math.abs(scoreT1 - scoreT2);
		final int firstToAt = firstToGames.firstTo;

		final boolean isSet;

		// No tie-breaks
		final boolean bySimpleScore = scoreMax >= firstToAt && 

				// Two game advantage except if a game is played as a tie-break
				(scoreDelta >= 2 || 
				TieBreakRegularSet_ver_2_2.NO_TB_PLAY_GAME.equals(tieBreak) && scoreDelta >= 1);
		
		final boolean isAnyTieBreakGame = tieBreak.isTieBreak();

		if (isAnyTieBreakGame) {
			final int tieBreakTrigger;
			// Determine TB trigger
			if (TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO_MINUS_ONE.equals(tieBreak) ) {
				// TB is played at firstTo-firstTo
				tieBreakTrigger = firstToGames.firstTo;
			} else {
				// All other cases which specifies TB score, is TB at (firstTo+1)-firstTo
				tieBreakTrigger = firstToGames.firstTo+1;
			}

			// A set is won if either with simple score, w/o TB, or score is
			// (firstTo+1)-firstTo, and a TB game has been played
			
			
			final int scoreMin = Math.min(scoreT1, scoreT2);
			
			// Example with firstTo 6: only 7-6 counts as a tie-break result, or 6-5 under
			// TB_AT_FIRST_TO_MINUS_ONE.
			final boolean isTBPlayed = scoreMax == tieBreakTrigger && scoreMin == tieBreakTrigger -1;
			
			tieBreakHasBeenPlayed = isTBPlayed;

			isSet = bySimpleScore || isTBPlayed;
		} else {
			isSet = bySimpleScore;
			tieBreakHasBeenPlayed = false;
		}

		return isSet;
	}

	/**
	 * Checks if is tie break score now, having the tie-break score been specified
	 *
	 * @return true, if is tie break score now
	 */
	public boolean isTieBreakScoreNow() {
		// Modes whose isTieBreak() is false return false without reaching the switch.
		if (tieBreak.isTieBreak()) {
			
			final int tieBreakTrigger;
			switch (tieBreak) {
			case TB_AT_FIRST_TO:
				tieBreakTrigger = firstToGames.firstTo;
				break;
			case TB_AT_FIRST_TO_MINUS_ONE:
				tieBreakTrigger = firstToGames.firstTo -1;
				break;
			case NO_TB:
				// No game count can equal Integer.MIN_VALUE, so this mode never reports a
				// tie-break score.
				tieBreakTrigger = Integer.MIN_VALUE;
				break;
			default:
				// Any other tie-break mode throws instead of returning false.
				throw new IllegalArgumentException("Must not be called for " + tieBreak);
			}
			// Example with firstTo 6: true only at 6-6 for TB_AT_FIRST_TO and at 5-5 for
			// TB_AT_FIRST_TO_MINUS_ONE.
			return scoreT1 == tieBreakTrigger && scoreT2 == tieBreakTrigger;
		}
		else
			return false;
	}

}
