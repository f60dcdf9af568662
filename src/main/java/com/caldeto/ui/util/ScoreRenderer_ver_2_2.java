/*
 * Turns tennis scores into short display strings. A game becomes a point label (0, 15, 30, 40, A,
 * or +/- once decided), a set becomes "games-games" (or "a:b" for a match tie-break set), and a
 * match joins its sets and the running game with spaces. The first flag picks which side is
 * written first. renderFull writes both sides of a game by calling the game renderer twice with
 * the flag flipped. Highlighting of the larger set number is left to
 * TeamRenderer_ver_2_2.wrapScoreWinnerHTML.
 */
package com.caldeto.ui.util;

import com.caldeto.InitialScore_ver_2_2;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.score.GameScore_ver_2_2;
import com.caldeto.score.MatchScore_ver_2_2;
import com.caldeto.score.SetScoreMTB_ver_2_2;
import com.caldeto.score.SetScore_ver_2_2;

import java.util.ArrayList;
import java.util.List;

import net.zalvanor.common.AbstractRenderer;
import net.zalvanor.common.StringUtils;

/**
 * Renders the score (as Strings).
 */
@Deprecated
public class ScoreRenderer_ver_2_2 extends AbstractRenderer {
	
	/**
	 * Returned for a null match score and for an initial score with no set pairs.
	 */
	private static final String ZERO_ZERO = "0-0";
	
	public static final String LOVE = "0";
	public static final String FIFTEEN = "15";
	public static final String THIRTY = "30";
	/**
	 * A side that trails after deuce is shown as 40 too, since both constants hold the same label.
	 */
	public static final String DISADVANTAGE = "40";
	public static final String FOURTY = "40";
	public static final String ADVANTAGE = "A";
	
	public static final String WIN = "+";
	public static final String LOSS = "-";
	
	/**
	 * pointsTeamG1 is the side being shown and pointsTeamG its opponent, both raw point counts; a
	 * tie-break game returns the count itself, e.g. 5 rather than a label.
	 */
	public static String render(GameScore_ver_2_2 score, boolean first) {
		int pointsTeamG1 = first ? score.scoreT1 : score.scoreT2;
		int pointsTeamG = first ? score.scoreT2 : score.scoreT1;
		
		if (score.isTieBreak) {
			return "" + pointsTeamG1;
		} else {
			switch (pointsTeamG1) {
				case 3:
					// With 3 points an opponent at 3 or less gives 40, an opponent at 4 holds
					// advantage (still shown as 40), and 5 or more means the game is lost.
					if (pointsTeamG <= pointsTeamG1) {
						return FOURTY;
					} else {
						return pointsTeamG == 4 ? DISADVANTAGE : LOSS;
					}
				case 2:
					// An opponent with 4 or more points has won the game outright, so the trailing
					// side shows "-".
					return pointsTeamG > 3 ? LOSS : THIRTY;
				case 1:
					return pointsTeamG > 3 ? LOSS : FIFTEEN;
				case 0:
					return pointsTeamG > 3 ? LOSS : LOVE;
				default:
					// Both sides are past 3 points here: 4 vs 4 gives "40", 4 vs 5 gives "40", 5
					// vs 4 gives "A", and 6 vs 4 gives "+".
					if (pointsTeamG == pointsTeamG1) {
						return FOURTY;
					} else if (pointsTeamG == pointsTeamG1 + 1) {
						return DISADVANTAGE;
					} else if (pointsTeamG == pointsTeamG1 - 1) {
						return ADVANTAGE;
					} else {
						return pointsTeamG > pointsTeamG1 ? LOSS : WIN;
					}
			}
		}
		
	}
	
	/**
	 * For a match tie-break set the numbers shown are the tie-break points, not games; other sets
	 * show their game counts directly.
	 */
	public static String render(SetScore_ver_2_2 score, boolean first, boolean wrapHTML) {
		int pointsTeam1 = 0;
		int pointsTeam2 = 0;
		boolean mainTieBreaker = score instanceof SetScoreMTB_ver_2_2;
		if (mainTieBreaker) {
			List<GameScore_ver_2_2> gameScores = score.gameScores;
			if (gameScores.isEmpty()) {
				// without game scores the winner of the match tie-break gets 7, the other side 6
				int gamesTeam1 = score.scoreT1 > score.scoreT2 ? 7 : 6;
				// Equal set scores give both sides 6.
				int gamesTeam2 = score.scoreT2 > score.scoreT1 ? 7 : 6;
				pointsTeam1 = first ? gamesTeam1 : gamesTeam2;
				pointsTeam2 = first ? gamesTeam2 : gamesTeam1;
			} else {
				// The last stored game is taken as the match tie-break's running tally.
				GameScore_ver_2_2 gs = gameScores.get(gameScores.size() - 1);
				pointsTeam1 = first ? gs.scoreT1 : gs.scoreT2;
				pointsTeam2 = first ? gs.scoreT2 : gs.scoreT1;
			}
		} else {
			pointsTeam1 = first ? score.scoreT1 : score.scoreT2;
			pointsTeam2 = first ? score.scoreT2 : score.scoreT1;
		}
		// The ":" separator is what tells a match tie-break apart from a regular set.
		String separator = mainTieBreaker ? ":" : "-";
		
		if (!wrapHTML) {
			return "" + pointsTeam1 + separator + pointsTeam2;
		} else {
			// Only the strictly larger number is wrapped, so 6-4 highlights the 6, while 5-5 stays
			// plain.
			return "" +
					(wrapHTML && pointsTeam1 > pointsTeam2 ? TeamRenderer_ver_2_2.wrapScoreWinnerHTML("" + pointsTeam1) : pointsTeam1) +
					separator +
					(wrapHTML && pointsTeam2 > pointsTeam1 ? TeamRenderer_ver_2_2.wrapScoreWinnerHTML("" + pointsTeam2) : pointsTeam2);
		}
	}
	
	/**
	 * Regular sets are always rendered, even unfinished ones, but a match tie-break set only once
	 * complete; its running points come from the block after the loop instead.
	 */
	public static String render(MatchScore_ver_2_2 score, boolean first, boolean wrapHTML) {
		if (score == null) return ZERO_ZERO;

		List<String> setScores = new ArrayList<String>();
		SetScore_ver_2_2 lastSetScore = null;
		for (SetScore_ver_2_2 setScore : score.setsScores) {
			lastSetScore = setScore;
			if (setScore.isComplete() || !(setScore instanceof SetScoreMTB_ver_2_2)) {
				setScores.add(render(setScore, first, wrapHTML));
			}
		}
		// An unfinished last set adds its current game as "x:y", e.g. sets 6-4 and 3-2 with points
		// 2-1 give "6-4 3-2 30:15"; a regular set adds it only once a point has been played, while
		// a match tie-break adds it even at 0:0.
		if (lastSetScore != null && !lastSetScore.isComplete()) {
			GameScore_ver_2_2 gs = lastSetScore.getCurrentGameScore();
			if (lastSetScore instanceof SetScoreMTB_ver_2_2) {
				setScores.add(renderFull(gs, first));
			} else {
				if (gs != null && (gs.scoreT1 > 0 || gs.scoreT2 > 0)) {
					setScores.add(renderFull(gs, first));
				}
			}
		}

		String[] arSetScores = setScores.toArray(new String[0]);
		return StringUtils.joinNotEmpty(" ", arSetScores);
	}
	
	/**
	 * Example: scoreT1=4, scoreT2=3 outside a tie-break renders "A" for the first side and "40"
	 * for the second, giving "A:40".
	 */
	public static String renderFull(GameScore_ver_2_2 score, boolean first) {
		return render(score, first) + ":" + render(score, !first);
	}
	
	/**
	 * Each pair becomes "first-second" followed by a space and the final space is trimmed, so
	 * (6,4),(3,6) gives "6-4 3-6".
	 */
	public static String render(InitialScore_ver_2_2 score) {
		StringBuilder geesSetScores = null;
		if (score.setScores.length == 0) {
			geesSetScores = new StringBuilder(ZERO_ZERO);
		} else {
			StringBuilder setScores = new StringBuilder();
			for (Pair_ver_2_2 pair : score.setScores) {
				setScores.append(pair.first).append("-").append(pair.second).append(" ");
			}
			geesSetScores = new StringBuilder(setScores.toString().trim());
		}
		return geesSetScores.toString();
	}
	
}
