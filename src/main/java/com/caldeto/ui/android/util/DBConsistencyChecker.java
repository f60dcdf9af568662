/*
 * Repairs two kinds of stored data and reports each repair. REGULAR rules with no last set and
 * TIE_BREAKS rules with a missing or UNDEFINED service rotation get default values. Matches
 * without a score snapshot get one rebuilt by passing their events through a match tracker.
 * checkDataConsistency handles rules first, then matches, blocking on each service future, and the
 * three injected fields must be set before it is called.
 */
package com.caldeto.ui.android.util;

import com.google.common.collect.Sets;
import com.caldeto.Rule;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.tracker.MatchTracker;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.UserErrorReporter;

public class DBConsistencyChecker {

    /**
     * The fields are package-private, so the members injector in this package can assign them.
     */
    @Inject
    UserErrorReporter errorReporter;

    @Inject
    IMatchService matchService;

    @Inject
    IRuleService ruleService;

    /**
     * The method checks the different aspects of the consistency of the database. If it finds any inconsistent
     * data it fixes it and reports this to the {@link UserErrorReporter}.
     */
    public void checkDataConsistency() {
        // Each get() blocks the calling thread until the service future completes.
        try {
            List<Rule> rules = ruleService.enumerate().get();
            if (fixRules(rules)) {
                ruleService.enumerate().get();
            }

            List<MatchEnumerationEntry> matches = matchService.enumerateMatches().get();
            if (fixMatchScoreSnapshots(matches)) {
                // Matches are enumerated again after their snapshots were fixed
                matchService.enumerateMatches().get();
            }
        } catch (Exception ex) {
            // Any failure, including one from a single rule or match, ends the whole check and is
            // reported once, wrapped.
            errorReporter.report(new DiagMgmtException("Something went wrong while consistency checking", ex));
        }
    }

    private boolean fixRules(List<Rule> rules) {
        boolean dirty = false;
        if (rules != null) {
            for (Rule rule : rules) {
                // |= does not short-circuit, so both fixes run for every rule, and one true marks
                // the list as changed.
                dirty |= fixTieBreakServiceRotation(rule);
                dirty |= fixLastSetNotNull(rule);
            }
        }
        return dirty;
    }

    private boolean fixLastSetNotNull(Rule rule) {
        // The rule object is changed in place before it is passed to update.
        if (MatchType.REGULAR == rule.matchType) {
            if (rule.lastSet == null) {
                rule.lastSet = LastSet.SAME_AS_REGULAR_SET;
                ruleService.update(rule);
                errorReporter.report(new DiagMgmtException(String.format("Fixing REGULAR Rule LastSet is NULL: ruleId=<%s>", rule.id)));
                return true;
            }
        }
        return false;
    }

    private boolean fixTieBreakServiceRotation(Rule rule) {
        if (MatchType.TIE_BREAKS == rule.matchType) {
            // Null and UNDEFINED are both treated as missing and replaced by ODD.
            if (rule.tieBreakServiceRotation == null || rule.tieBreakServiceRotation == TieBreakServiceRotation.UNDEFINED) {
                rule.tieBreakServiceRotation = TieBreakServiceRotation.ODD;
                ruleService.update(rule);
                errorReporter.report(new DiagMgmtException(String.format("Fixing Rule TieBreakServiceRotation is inconsistent: ruleId=<%s>", rule.id)));
                return true;
            }
        }
        return false;
    }

    private boolean fixMatchScoreSnapshots(List<MatchEnumerationEntry> entries) throws InterruptedException, ExecutionException {
        boolean dirty = false;
        if (entries != null) {
            for (MatchEnumerationEntry e : entries) {
                dirty |= fixMatchScoreSnapshots(e);
            }
        }
        return dirty;
    }

    private boolean fixMatchScoreSnapshots(MatchEnumerationEntry entry) throws InterruptedException, ExecutionException {
        // Only a missing snapshot counts as inconsistent; an existing one is not checked against
        // the events.
        if (entry.scoreSnapshot == null) {
            // The rebuild comes before the report, so if the rebuild throws, no report is made for
            // this match.
            recalculateScoreSnapshot(entry.info.id);
            errorReporter.report(new DiagMgmtException(String.format("Match snapshot is inconsistent: matchId=<%s>", entry.info.id)));
            return true;
        }
        return false;
    }

    private void recalculateScoreSnapshot(long matchId) throws InterruptedException, ExecutionException {
        Match match = matchService.loadMatch(matchId).get();
        // The tracker starts from the stored info and events, with an empty set as its third
        // argument.
        IMatchTracker matchTracker = new MatchTracker(match.info, match.events, Sets.newHashSet());
        // the events need no extra handling while being redispatched
        matchTracker.redispatch(match.events, ev -> null);
        MatchScoreSnapshot snapshot = matchTracker.getScore().getSnapshot();
        // Saves the snapshot read from the tracker after the events were passed through it.
        matchService.saveScoreSnapshot(matchId, snapshot);
    }

}
