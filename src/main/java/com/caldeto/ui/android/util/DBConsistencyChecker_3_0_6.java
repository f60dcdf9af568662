/*
 * Repairs two kinds of stored-data inconsistency: tie-break rules without a service rotation and
 * matches without a score snapshot. checkDataConsistency runs the rule pass and then the match
 * pass; any exception is reported as one diagnostic instead of being thrown, so a failure in the
 * rule pass skips the match pass. Each pass enumerates, repairs and reports every bad item, and
 * enumerates again if anything was repaired, so the returned list is read after the updates.
 * Fields are injected, so the instance must come from the injector.
 */
package com.caldeto.ui.android.util;

import com.google.common.collect.Sets;
import com.google.inject.Inject;
import com.caldeto.Rule;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.tracker.MatchTracker;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.UserErrorReporter;

public class DBConsistencyChecker_3_0_6 {

	@Inject
	private IMatchService matchService;

	@Inject
	private IRuleService ruleService;

	@Inject
	private UserErrorReporter errorReporter;

	public void checkDataConsistency() {
		try {
			checkAndGetRules();
			checkAndGetMatches();
		} catch (Exception e) {
			errorReporter.report(new DiagMgmtException("Something went wrong while consistency checking", e));
		}
	}

	/**
	 * Blocks on the enumerate future; the second enumerate happens only when at least one rule was
	 * updated.
	 */
	public List<Rule> checkAndGetRules() throws InterruptedException, ExecutionException {
		List<Rule> rules = ruleService.enumerate().get();
		boolean isConsistent = checkTieBreakServiceRotation(rules);

		if (!isConsistent) 
			rules = ruleService.enumerate().get();

		return rules;
	}

	private boolean checkTieBreakServiceRotation(List<Rule> rules) {
		boolean isConsistent = true;

		if (null != rules) {
			// Every rule is checked and repaired in this pass. A null list counts as consistent.
			for (Rule r : rules) {
				if (!checkTieBreakServiceRotation(r))
					isConsistent = false;
			}
		}

		return isConsistent;
	}

	private boolean checkTieBreakServiceRotation(Rule r) {
		// Only rules of type TIE_BREAKS need a rotation; rules of any other type pass unchecked.
		boolean isRuleTieBreak = MatchType.TIE_BREAKS == r.matchType;
		if (isRuleTieBreak) {
			TieBreakServiceRotation tbRot = r.tieBreakServiceRotation;
			// null and UNDEFINED both count as a missing rotation.
			boolean isInconsistent = tbRot == null || tbRot == TieBreakServiceRotation.UNDEFINED;
			if (isInconsistent) {
				updateTieBreakServiceRotation(r);
				reportInconsistentTieBreakServiceRotation(r.id);
				return false;
			}
		}
		
		return true;
	}

	private void updateTieBreakServiceRotation(Rule rule) {
		// A missing rotation is set to ODD and the rule is written back through the service before
		// the report is sent.
		rule.tieBreakServiceRotation = TieBreakServiceRotation.ODD;
		ruleService.update(rule);
	}

	private void reportInconsistentTieBreakServiceRotation(Long ruleId) {
		// MessageFormat formats the Long with locale grouping, so in an English locale id 12345
		// appears as 12,345.
		String msg = MessageFormat.format("Rule TieBreakServiceRotation is inconsistent: ruleId=<{0}>", ruleId);
		DiagMgmtException ex = new DiagMgmtException(msg);
		errorReporter.report(ex);
	}

	public List<MatchEnumerationEntry> checkAndGetMatches() throws InterruptedException, ExecutionException {
		List<MatchEnumerationEntry> matches = matchService.enumerateMatches().get();
		boolean isConsistent = checkMatchScoreSnapshot(matches);

		if (!isConsistent) 
			matches = matchService.enumerateMatches().get();

		return matches;
	}

	private boolean checkMatchScoreSnapshot(List<MatchEnumerationEntry> matches) throws InterruptedException, ExecutionException {
		boolean isConsistent = true;

		if (null != matches) {
			// Same rule as for rules: every match without a snapshot is repaired in this pass.
			for (MatchEnumerationEntry en : matches) {
				if (!checkMatchScoreSnapshot(en))
					isConsistent = false;
			}
		}

		return isConsistent;
	}

	/**
	 * Only the absence of a snapshot on the enumeration entry makes a match inconsistent; an
	 * existing snapshot is not compared with the events.
	 */
	private boolean checkMatchScoreSnapshot(MatchEnumerationEntry en) throws InterruptedException, ExecutionException {
		boolean isConsistent = true;

		MatchScoreSnapshot ss = en.scoreSnapshot;
		if (null == ss) {
			isConsistent = false;
			recalculateScoreSnapshot(en.info.id);
			reportInconsistentShapshot(en.info.id);
		}

		return isConsistent;
	}

	/**
	 * Rebuilds the score by loading the full match, replaying all of its events through a new
	 * tracker built with an empty set, and saving the tracker's resulting snapshot for the match.
	 * The callback ignores each event, and a failure of loadMatch propagates and ends the pass.
	 */
	private void recalculateScoreSnapshot(long matchId) throws InterruptedException, ExecutionException {
		Match hasMatch = matchService.loadMatch(matchId).get();
		IMatchTracker tracker = new MatchTracker(hasMatch.info, hasMatch.events, Sets.newHashSet());
		tracker.redispatch(hasMatch.events, new com.google.common.base.Function<AbstractTennisEvent, Void>() {
			@Override
			public Void apply(AbstractTennisEvent event) {
				return null;
			}
		});
		MatchScoreSnapshot ss = tracker.getScore().getSnapshot();
		matchService.saveScoreSnapshot(matchId, ss);
	}

	private void reportInconsistentShapshot(Long matchId) {
		String msg = MessageFormat.format("Match snapshot is inconsistent: matchId=<{0}>", matchId);
		DiagMgmtException ex = new DiagMgmtException(msg);
		errorReporter.report(ex);
	}

}
