/*
 * Formats snapshot scores as short strings seen from one side. renderGame maps one side's raw
 * point count against the other's to a tennis call (0, 15, 30, 40, A) or to "+"/"-" once the game
 * is decided. The match renderer walks the set snapshots, appends tie-break points in parentheses,
 * and adds the live game score while the last set is unfinished. A boolean flag on most methods
 * swaps the two teams so that either can be shown first.
 */
package com.caldeto.ui.util;

import com.caldeto.score.AbstractScore;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.zalvanor.common.AbstractRenderer;
import net.zalvanor.common.IntegerPair;
import net.zalvanor.common.StringPair;
import net.zalvanor.common.StringUtils;

public class ScoreRenderer extends AbstractRenderer {

	public static final String LOVE = "0";
	public static final String FIFTEEN = "15";
	public static final String THIRTY = "30";
	public static final String FOURTY = "40";
	/**
	 * Deuce and the trailing side at advantage both show "40".
	 */
	public static final String DISADVANTAGE = FOURTY;
	public static final String ADVANTAGE = "A";
	public static final String WIN = "+";
	public static final String LOSS = "-";
	public static final String ZERO_ZERO = "0-0";

	public static String render(GameScoreSnapshot gs, boolean isTeamOne) {
		return renderGame(gs.scoreT1, gs.scoreT2, isTeamOne, gs.isTieBreak, gs.isComplete);
	}

	/**
	 * After the optional swap, scoreT1 is always the side being rendered and scoreT2 its opponent.
	 */
	private static String renderGame(int scoreT1, int scoreT2, boolean isFirst, boolean isTB, boolean isFinished) {

		if (!isFirst) {
			int s = scoreT1;
			scoreT1 = scoreT2;
			scoreT2 = s;

		}

		// Tie-break games show the raw point count, e.g. "6", rather than tennis calls.
		if (isTB) { // TieBreak
			return scoreT1 + "";
		}

		// A finished game shows "-" only when the opponent has more points; otherwise it shows
		// "+".
		if (isFinished) {
			return scoreT2 > scoreT1 ? LOSS : WIN;
		}

		// Traced values (own, opponent): (2,1) gives "30", (0,4) gives "-", (3,4) gives "40",
		// (3,5) gives "-", (5,5) gives "40", (5,6) gives "40", (5,4) gives "A", (6,4) gives "+".
		switch (scoreT1) {
		case 0:
			return scoreT2 > 3 ? LOSS : LOVE;
		case 1:
			return scoreT2 > 3 ? LOSS : FIFTEEN;
		case 2:
			return scoreT2 > 3 ? LOSS : THIRTY;
		case 3:
			if (scoreT2 > scoreT1) {
				// disadvantage
				return (scoreT2 == 4) ? DISADVANTAGE : LOSS;
			}
			return FOURTY;
		default:
			// which means that s1>3
			if (scoreT2 == scoreT1)
				return DISADVANTAGE;
			if (scoreT2 == scoreT1 + 1) {
				return DISADVANTAGE;
			}
			if (scoreT2 == scoreT1 - 1) {
				return ADVANTAGE;
			}
			return scoreT2 > scoreT1 ? LOSS : WIN;
		}
	}

	/**
	 * Renders the match score (overall)
	 */
	public static String render(MatchScoreSnapshot ms, boolean isTeamOneFirst) {

		// No sets yet, or no snapshot at all, renders as "0-0".
		if (ms == null || ms.setScores == null || ms.setScores.isEmpty()) {
			return ZERO_ZERO;
		}

		List<String> setResults = new ArrayList<String>();

		SetScoreSnapshot lastSet = null;

		for (SetScoreSnapshot set : ms.setScores) {

			// lastSet is assigned before the skip, so an unfinished match tie-break still counts
			// as the last set for the live-score step below.
			lastSet = set;

			// an unfinished match tie-break is rendered from the game score below
			if (!set.isComplete && set.isMatchTieBreak) {
				continue;
			}

			String setResult = render(set, isTeamOneFirst);
			
			
			// A set with a played tie-break gets that game's score appended from both sides. For
			// example, a 7-6 set whose tie-break snapshot holds 7 and 5 renders as "7-6(7:5)".
			if(set.tieBreakHasBeenPlayed) {
				GameScoreSnapshot gameScore = set.gameScore;
				
				if(gameScore!=null) {
					setResult = setResult+MessageFormat.format("({0}:{1})",render(gameScore, isTeamOneFirst),render(set.gameScore, !isTeamOneFirst));
				}

			}

			
			setResults.add(setResult);
		}

		// The live game is appended only while the last set is incomplete. In a match tie-break it
		// is always appended; in a regular set, only while the game itself is still running.
		if (lastSet != null && !lastSet.isComplete) {

			GameScoreSnapshot gs = ms.gameScore;

			if (gs != null) {

				if (lastSet.isMatchTieBreak) {
					setResults.add(renderFull(gs, isTeamOneFirst));
				} else {
					if (!gs.isComplete) {
						setResults.add(renderFull(gs, isTeamOneFirst));
					}
				}
			}

		}

		return StringUtils.joinNotEmpty(" ", setResults.toArray(new String[0]));
	}

	/**
	 * Match tie-break sets use ":" and prefer the points in gameScore, falling back to the set
	 * counts when it is null, e.g. "10:8"; regular sets give games joined by "-", e.g. "6-4".
	 */
	public static String render(SetScoreSnapshot ss, boolean isTeamOneFirst) {

		boolean isTB = ss.isMatchTieBreak;
		String delim = isTB ? ":" : "-";

		int s1 = 0;
		int s2 = 0;

		if (isTB) {

			AbstractScore score = ss.gameScore;

			if (score == null) {
				s1 = isTeamOneFirst ? ss.scoreT1 : ss.scoreT2;
				s2 = isTeamOneFirst ? ss.scoreT2 : ss.scoreT1;
			} else {

				s1 = isTeamOneFirst ? score.scoreT1 : score.scoreT2;
				s2 = isTeamOneFirst ? score.scoreT2 : score.scoreT1;
			}

		} else {
			s1 = isTeamOneFirst ? ss.scoreT1 : ss.scoreT2;
			s2 = isTeamOneFirst ? ss.scoreT2 : ss.scoreT1;
		}

		return s1 + delim + s2;
	}

	@Deprecated
	public static String renderHTML(SetScoreSnapshot ss, boolean isTeamOneFirst, String styleAttribute) {

		boolean isTB = ss.isMatchTieBreak;
		String delim = isTB ? ":" : "-";

		int s1 = 0;
		int s2 = 0;

		if (isTB) {

			AbstractScore score = ss.gameScore;

			if (score == null) {
				s1 = isTeamOneFirst ? ss.scoreT1 : ss.scoreT2;
				s2 = isTeamOneFirst ? ss.scoreT2 : ss.scoreT1;
			} else {

				s1 = isTeamOneFirst ? score.scoreT1 : score.scoreT2;
				s2 = isTeamOneFirst ? score.scoreT2 : score.scoreT1;
			}

		} else {
			s1 = isTeamOneFirst ? ss.scoreT1 : ss.scoreT2;
			s2 = isTeamOneFirst ? ss.scoreT2 : ss.scoreT1;
		}

		// Only the strictly larger side is passed through wrapToHTML; on equal scores neither side
		// is wrapped.
		return (s1 > s2 ? wrapToHTML("" + s1, styleAttribute) : s1) + delim
				+ (s2 > s1 ? wrapToHTML("" + s2, styleAttribute) : s2);
	}

	/**
	 * Both sides of one game joined by ":". For example, 3 against 4 points outside a tie-break
	 * renders as "40:A".
	 */
	public static String renderFull(GameScoreSnapshot snapshot, boolean isTeamOneFirst) {
		StringPair pair = renderToStringPair(snapshot, isTeamOneFirst);
		return pair.first + ":" + pair.second;
	}

	public static StringPair renderToStringPair(GameScoreSnapshot snapshot, boolean isTeamOneFirst) {
		return new StringPair(render(snapshot, isTeamOneFirst), render(snapshot, !isTeamOneFirst));
	}

	@Deprecated
	public static String renderFull(IntegerPair pair, boolean isTB, boolean isFinished) {
		// pair.first is treated as team one and is rendered on the left.
		return renderGame(pair.first, pair.second, true, isTB, isFinished) + ":"
				+ renderGame(pair.first, pair.second, false, isTB, isFinished);
	}

	/**
	 * Renders score generically
	 * 
	 * @param ms
	 * @return
	 */
	public static String render(MatchScoreSnapshot ms) {

		if (ms == null || ms.setScores == null || ms.setScores.isEmpty()) {
			return ZERO_ZERO;
		}

		StringBuilder result = new StringBuilder();
		for (SetScoreSnapshot set : ms.setScores) {
			result.append(set.scoreT1).append("-").append(set.scoreT2).append(" ");
		}
		// trim removes the trailing space left after the last set.
		return new StringBuilder(result.toString().trim()).toString();
	}

}
