/*
 * Tracks the point score of one game under the 2.2 rules, either as a regular game with a deuce
 * variant or as a tie-break with its own point target. isOver decides the end of the game from the
 * two point counts, and isBreakPointNow reads the same counts from the serving side to flag a
 * break point. The serving side is fixed by isT1StartsToServe, and toString hands both it and the
 * game to the renderer.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;
import com.caldeto.ui.util.ScoreRenderer_ver_2_2;

@Deprecated
public class GameScore_ver_2_2 extends AbstractScore_ver_2_2 {

	public static final int MIN_POINTS_TO_WIN = 4;
	public static final int MIN_POINTS_TO_WIN_3RD_DEUCE = 6;
	private static final long serialVersionUID = 1L;
	public boolean isT1StartsToServe;
	public Deuce_ver_2_2 deuce;
	public boolean isTieBreak;
	private final int minPointsToWin;
	
	/**
	 * Regular game: the win target is 4 points and the given deuce variant picks the ending rule
	 * in isOver.
	 */
	public GameScore_ver_2_2(final boolean isT1StartsToServe, final Deuce_ver_2_2 deuce) {
		this.isT1StartsToServe = isT1StartsToServe;
		this.isTieBreak = false;
		this.minPointsToWin = MIN_POINTS_TO_WIN;
		this.deuce = deuce;
	}

	/**
	 * Tie-break: the target comes from tieBreakPoints and deuce is UNDEFINED, so isOver falls
	 * through to the lead-by-two rule.
	 */
	public GameScore_ver_2_2(final boolean isT1StartsToServe, final TieBreakPoints_ver_2_2 tieBreakPoints) {
		this.isT1StartsToServe = isT1StartsToServe;
		this.isTieBreak = true;
		this.minPointsToWin = tieBreakPoints.minPointsToWin;
		this.deuce = Deuce_ver_2_2.UNDEFINED;
	}
	
	@Override
	public boolean isOver() {
		// NO_AD ends at 4 points for either side (4-3 is over), _3RD_DECIDES ends at 6 (6-5 is
		// over), and otherwise the game needs the target plus a two-point lead (5-3 is over, 4-3
		// is not).
		switch(deuce) {
		case NO_AD:
			return Math.max(scoreT1, scoreT2) >= MIN_POINTS_TO_WIN
					|| Math.max(scoreT1, scoreT2) >= minPointsToWin && Math.abs(scoreT1 - scoreT2) >= 2;
		case _3RD_DECIDES:
			return Math.max(scoreT1, scoreT2) >= MIN_POINTS_TO_WIN_3RD_DEUCE
					|| Math.max(scoreT1, scoreT2) >= minPointsToWin && Math.abs(scoreT1 - scoreT2) >= 2;
		}
		return Math.max(scoreT1, scoreT2) >= minPointsToWin && Math.abs(scoreT1 - scoreT2) >= 2;
	}
	
	public boolean isBreakPointNow() {
		// Tie-breaks never report a break point.
		if (isTieBreak) return false;
		boolean isBreakPoint = false;
		final int serve = isT1StartsToServe ? scoreT1 : scoreT2;
		final int recv = isT1StartsToServe ? scoreT2 : scoreT1;
		// The receiver is at 40 and ahead (0-40, 15-40, 30-40), or has advantage past deuce
		// (server 4, receiver 5).
		if (recv == 3 && recv - serve >= 1 || recv > 3 && recv - serve == 1)
			isBreakPoint = true;
		if (!isBreakPoint) {
			switch(deuce) {
			case NO_AD:
				// Under NO_AD, level at 3-3 is the deciding point and counts as a break point.
				// Under _3RD_DECIDES the deciding point is level at 5-5.
				isBreakPoint |= (recv == serve && recv == 3);
				break;
			case _3RD_DECIDES:
				isBreakPoint |= (recv == serve && recv == 5);
				break;
			}
		}
		return isBreakPoint;
	}
	
	public boolean isJustBegan() {
		return scoreT1 == 0 && scoreT2 == 0;
	}

	@Override
	public String toString() {
		return ScoreRenderer_ver_2_2.renderFull(this, isT1StartsToServe);
	}
	
	
}
