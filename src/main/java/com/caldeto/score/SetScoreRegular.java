package com.caldeto.score;

import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.score.snapshot.SetScoreSnapshot;

public class SetScoreRegular extends SetScore {

	private static final long serialVersionUID = 1L;

	public boolean tieBreakHasBeenPlayed;

	public FirstToGames firstToGames;

	public TieBreakRegularSet tieBreak;

	public TieBreakPoints tieBreakPoints;

	public SetScoreRegular(FirstToGames firstToGames, TieBreakRegularSet tieBreak,
			TieBreakPoints tieBreakPoints, MatchScore matchScore) {
		super(matchScore);
		this.firstToGames = firstToGames;
		this.tieBreak = tieBreak;
		this.tieBreakPoints = tieBreakPoints;
	}

	@Override
	public SetScoreSnapshot getSnapshot() {
		// Arguments are evaluated left to right, so isComplete() refreshes tieBreakHasBeenPlayed
		// before the flag is read.
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), tieBreakHasBeenPlayed, false, getCleanDuration(), getLastGameScoreSnapshot());
	}

	/**
	 * Has a side effect: it rewrites tieBreakHasBeenPlayed on every call from the current score.
	 */
	@Override
	public boolean isComplete() {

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
				TieBreakRegularSet.NO_TB_PLAY_GAME.equals(tieBreak) && scoreDelta >= 1);
		
		final boolean isAnyTieBreakGame = tieBreak.isTieBreak();

		if (isAnyTieBreakGame) {
			final int tieBreakTrigger;
			// Determine TB trigger
			if (TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE.equals(tieBreak) ) {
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

			// A tie-break score therefore completes the set even with a one-game margin.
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
			// TB_AT_FIRST_TO_MINUS_ONE, one game below the scores isComplete accepts.
			return scoreT1 == tieBreakTrigger && scoreT2 == tieBreakTrigger;
		}
		else
			return false;
	}

}
