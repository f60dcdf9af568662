/*
 * Turns a Rule's scoring settings into readable text. ruleHTML builds HTML in which each setting
 * sits on its own line, led by a line break and an en dash. ruleSummary1 and ruleSummary2 give two
 * shorter lines whose parts are joined by " – ". Each public method switches on the rule's match
 * type to decide which fields to read, and passes enum fields to private helpers that map each
 * constant to a message key looked up through Messages. The helpers return an empty string for
 * values that add nothing, and "###" where a switch reaches a case it does not list.
 */
package com.caldeto.ui.util;

import com.caldeto.Messages;
import com.caldeto.Rule;
import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakServiceRotation;

import java.text.MessageFormat;

import net.zalvanor.common.AbstractRenderer;
import net.zalvanor.common.StringUtils;

public class RuleRenderer extends AbstractRenderer {

	/**
	 * Builds the detailed HTML description; a rule whose id is null yields an empty string.
	 */
	public static String ruleHTML(Rule r) {
		StringBuilder b = new StringBuilder();

		// The prefix is "<br/>", four spaces, an en dash and a space, so every appended item
		// starts on a new line.
		String prefix = MessageFormat.format("{0}    {1} ", "<br/>", "\u2013");

		if (r.id != null) {

			// Computed before the switch but only used by REGULAR; passing false selects the long
			// wording, e.g. TOTAL_OF_2 gains the parenthesized draw-possible text.
			String regularMatch = renderRegularMatch(r.amountOfSets, false);

			switch (r.matchType) {
			case REGULAR:
				b.append(prefix).append(regularMatch);
				b.append("<br/>").append(prefix).append(
						MessageFormat.format(Messages.getString("RuleRenderer.firstToXGames"), r.firstToGames.firstTo));
				b.append("<br/>").append(prefix).append(render(r.deuce));
				b.append("<br/>").append(prefix).append(renderShort(r.tieBreak, r.tieBreakPoints, r.firstToGames));
				b.append("<br/>").append(prefix).append(render(r.lastSet));
				break;
			case TIE_BREAKS:
				b.append(prefix).append(renderTBMatch(r.amountOfSets));
				b.append("<br/>").append(prefix)
						.append(MessageFormat.format(Messages.getString("RuleRenderer.tieBreaksToXPoints"),
								r.tieBreakPointsMTB.minPointsToWin));
				// Only startingServices == 1 selects the odd wording; any other count, including
				// 0, selects the even wording.
				String srVar = r.tieBreakServiceRotation.startingServices == 1
						? Messages.getString("RuleRenderer.serviceRotationOdd")
						: Messages.getString("RuleRenderer.serviceRotationEven");
				b.append("<br/>").append(prefix)
						.append(MessageFormat.format(Messages.getString("RuleRenderer.serviceRotation"), srVar));
				break;
			case LIMITED_POINTS:
				b.append(prefix).append("Americano: ").append(
						MessageFormat.format(Messages.getString("RuleRenderer.totalXPoints"), r.limitPoints));
				break;
			case LIMITED_GAMES:
				b.append(prefix).append(MessageFormat
						.format(Messages.getString("RuleRenderer.singleSetLimitedByXGames"), r.limitGames.max));
				b.append("<br/>").append(prefix).append(render(r.deuce));
				break;
			case LIMITED_TIME:
				b.append(prefix).append(MessageFormat.format(
						Messages.getString("RuleRenderer.singleSetLimitedByXMinutes"), r.limitTime.duration / 60));
				b.append("<br/>").append(prefix).append(render(r.deuce));
				break;
			default:
				b.append("###");
			}
		}

		return b.toString();
	}

	/**
	 * First summary line: set count (short wording, summary = true), games per set and deuce for
	 * REGULAR; LIMITED_POINTS is reduced to a fixed label.
	 */
	public static String ruleSummary1(Rule r) {
		String regularMatch = renderRegularMatch(r.amountOfSets, true);

		switch (r.matchType) {
		case REGULAR:
			return StringUtils.joinNotEmpty(" \u2013 ", regularMatch,
					MessageFormat.format(Messages.getString("RuleRenderer.firstToX"), r.firstToGames.firstTo),
					render(r.deuce));
		case TIE_BREAKS:
			return StringUtils.joinNotEmpty(" \u2013 ", renderTBMatch(r.amountOfSets));
		case LIMITED_POINTS:
			return "Americano";
		case LIMITED_GAMES:
		// LIMITED_GAMES falls through, so both limited variants share the set-count and deuce line
		// and only differ in ruleSummary2.
		case LIMITED_TIME:
			return StringUtils.joinNotEmpty(" \u2013 ", regularMatch, render(r.deuce));
		default:
			return "###";
		}
	}

	/**
	 * Second summary line, complementing ruleSummary1: tie-break and last-set rules for REGULAR,
	 * tie-break target and service rotation for TIE_BREAKS, and the limit for the limited match
	 * types.
	 */
	public static String ruleSummary2(Rule r) {
		
		switch (r.matchType) {
		case REGULAR:
			return StringUtils.joinNotEmpty(" \u2013 ", renderShort(r.tieBreak, r.tieBreakPoints, r.firstToGames),
					render(r.lastSet));
		case TIE_BREAKS:
			return StringUtils.joinNotEmpty(" \u2013 ",
					MessageFormat.format(Messages.getString("RuleRenderer.tieBreakToX"),
							r.tieBreakPointsMTB.minPointsToWin),
					render(r.tieBreakServiceRotation));
		case LIMITED_POINTS:
			return MessageFormat.format(Messages.getString("RuleRenderer.totalXPoints"), r.limitPoints);
		case LIMITED_GAMES:
			return MessageFormat.format(Messages.getString("RuleRenderer.limitedByXGames"), r.limitGames.max);
		case LIMITED_TIME:
			return MessageFormat.format(Messages.getString("RuleRenderer.limitedByXminutes"),
					r.limitTime.duration / 60);
		default:
			return "###";
		}
	}

	/**
	 * Only EVEN produces text; any other value, null included, yields an empty string.
	 */
	private static String render(TieBreakServiceRotation serviceRotation) {
		if (serviceRotation == TieBreakServiceRotation.EVEN) {
			return Messages.getString("RuleRenderer.serviceRotationEvenExpanded");
		}
		return "";
	}

	private static String render(LastSet lastSet) {
		
		// A rule without a last-set setting contributes an empty string instead of failing in the
		// switch below.
		if (lastSet == null) {
			return "";
		}

		switch (lastSet) {
		case SAME_AS_REGULAR_SET:
			return Messages.getString("RuleRenderer.lastSetSameRules");
		case TIEBREAK_TO_10_ON_TIE:
			return Messages.getString("RuleRenderer.lastSetTieBreakTo10OnTie");
		case MATCH_TIEBREAK_5:
			return Messages.getString("RuleRenderer.lastSetSuperTBto5");
		case MATCH_TIEBREAK_7:
			return Messages.getString("RuleRenderer.lastSetSuperTBto7");
		case MATCH_TIEBREAK_10:
			return Messages.getString("RuleRenderer.lastSetSuperTB");
		case NO_TIEBREAK:
			return Messages.getString("RuleRenderer.lastSetNoTB");
		case UNDEFINED:
			return "";
		}
		// Reached only for a constant not listed in the switch above.
		return "###";
	}

	private static String renderShort(TieBreakRegularSet tieBreak, TieBreakPoints tieBreakPoints,
			FirstToGames firstToGames) {

		// firstToGames is read before the switch, so it must be non-null even when the tie-break
		// setting is NO_TB.
		int firstTo = firstToGames.firstTo;

		String tb_at = Messages.getString("RuleRenderer.tieBreakToXatY_Y");

		switch (tieBreak) {
		case NO_TB:
		case NO_TB_PLAY_GAME:
			return Messages.getString("RuleRenderer.tieBreakAbsent");

		// The format arguments are the tie-break points and then the game count where the
		// tie-break starts. With firstTo 6 and minPointsToWin 7, this case passes (7, 6) and the
		// next passes (7, 5).
		case TB_AT_FIRST_TO:
			return MessageFormat.format(tb_at, tieBreakPoints.minPointsToWin, firstTo);
		case TB_AT_FIRST_TO_MINUS_ONE:
			return MessageFormat.format(tb_at, tieBreakPoints.minPointsToWin, firstTo - 1);
		}

		return "###";

	}

	/**
	 * The summary flag picks the shorter keys. A null amountOfSets makes the switch throw a
	 * NullPointerException, and a constant not listed falls through to the empty string.
	 */
	private static String renderRegularMatch(AmountOfSets amountOfSets, boolean summary) {

		switch (amountOfSets) {

		case BEST_OF_1:
			return Messages.getString("RuleRenderer.setsSingleSet");
		case TOTAL_OF_2:
			String s = Messages.getString("RuleRenderer.setsTwoSets");
			return (summary ? s : s + " (" + Messages.getString("RuleRenderer.setsDrawPossible") + ")");
		case BEST_OF_3:
			if (summary) {
				return Messages.getString("RuleRenderer.setsBestOf3");
			}
			return Messages.getString("RuleRenderer.setsBestOf3sets");
		case BEST_OF_5:
			if (summary) {
				return Messages.getString("RuleRenderer.setsBestOf5");
			}
			return Messages.getString("RuleRenderer.setsBestOf5sets");
		}

		return "";

	}

	private static String renderTBMatch(AmountOfSets amountOfSets) {

		switch (amountOfSets) {

		case BEST_OF_1:
			return Messages.getString("RuleRenderer.matchTieBreakSingleSet");
		case TOTAL_OF_2:
			return Messages.getString("RuleRenderer.matchTieBreakTwoSets");
		case BEST_OF_3:
			return Messages.getString("RuleRenderer.matchTieBreakBestOf3");
		case BEST_OF_5:
			return Messages.getString("RuleRenderer.matchTieBreakBestOf5");
		}
		return "";
	}

	/**
	 * Maps each deuce mode to its message. Null throws in the switch, and an unlisted constant
	 * gives "###".
	 */
	private static String render(Deuce deuce) {

		switch (deuce) {

		case NO_AD:
			return Messages.getString("RuleRenderer.deuceNoAD");
		case SHORT_AD:
			return Messages.getString("RuleRenderer.deuce2ndDecides");
		case _3RD_DECIDES:
			return Messages.getString("RuleRenderer.deuce3rdDecides");
		case REGULAR:
			return Messages.getString("RuleRenderer.deuceRegular");
		}
		return "###";
	}

}
