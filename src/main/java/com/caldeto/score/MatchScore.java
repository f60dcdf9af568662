/*
 * Holds a whole match as a list of segments, each starting from its own initial set scores, and
 * the newest segment is the live one. resetScore pushes a segment and restorePreviousScore pops
 * it, so a reset can be undone. The set, game, point and snapshot accessors all read the last
 * segment. isComplete rebuilds scoreT1 and scoreT2 as set tallies while it decides, and durations
 * and delays add up every set of every segment.
 */
package com.caldeto.score;

import com.google.common.base.Optional;
import com.caldeto.Rule;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Point;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MatchScore extends AbstractTennisScore<MatchScoreSnapshot> {

	private static final long serialVersionUID = 1L;
	
	public Date timeMatchBegin;
	private final Rule rule;
	/**
	 * Ordered oldest to newest. Accessors call getLast, which throws NoSuchElementException once
	 * every segment has been removed.
	 */
	private final LinkedList<MatchSegment> segments;
	
	public MatchScore(final Rule rule) {
		this.rule = rule;
		segments = new LinkedList<>();
		// Seed one empty segment so the accessors have a last segment from the start.
		segments.add(new MatchSegment(new LinkedList<SimpleScore>()));
	}

	@Override
	public synchronized boolean isComplete() {
		// After this call the two counters hold set tallies for the current segment, not points or
		// games.
		this.scoreT1 = 0;
		this.scoreT2 = 0;
		// Timed matches end as soon as the last set of the current segment is complete.
		if (MatchType.LIMITED_TIME.equals(rule.matchType)) {
			final AbstractTennisScore<?> lastSet = segments.getLast().getLastSet();
			if (lastSet != null && lastSet.isComplete()) {
				return true;
			}
		} else {
			boolean lastIsComplete = false;
			// Only sets of the current segment are counted. A drawn completed set adds to both
			// sides, and lastIsComplete ends up reflecting only the final set.
			for(SetScore set : this.getCurrentSets()) {
				lastIsComplete = set.isComplete();
				if(lastIsComplete) {
					int t1 = set.scoreT1;
					int t2 = set.scoreT2;
					if (t1 > t2)
						this.scoreT1++;
					else if(t1 < t2)
						this.scoreT2++;
					else
					{
						this.scoreT1++;
						this.scoreT2++;
					}
				}
			}
			// Limited games or points: the match ends when its last set ends.
			if (MatchType.LIMITED_GAMES.equals(rule.matchType) || MatchType.LIMITED_POINTS.equals(rule.matchType)) {
				return lastIsComplete;
			}
			
			switch(this.rule.amountOfSets) {
			// Fixed set count: every set must be done, e.g. TOTAL_OF_2 at 1-1 is complete.
			case TOTAL_OF_2:
			case TOTAL_OF_3:
				long setsDone = scoreT1 + scoreT2;
				if (this.rule.amountOfSets.max == setsDone) {
					return true;
				}
				break;
			default:
				if (this.scoreT1 != this.scoreT2) {
					// Majority of the maximum, e.g. max 5 gives round(2.5) = 3 and max 3 gives 2.
					long setsToWin = Math.round((double)rule.amountOfSets.max / 2);
					if(Math.max(scoreT1, scoreT2) == setsToWin) return true;
				}
			}
			
		}
		
		return false;
	}

	@Override
	public String toString() {
		return ScoreRenderer.render(getSnapshot(), true);
	}

	@Override
	public MatchScoreSnapshot getSnapshot() {
		// The score after the latest point, or the segment's initial snapshot before any point.
		if (!segments.isEmpty()) return segments.getLast().getCurrentScore(); 
		else return MatchScoreSnapshot.empty(Optional.absent());
	}

	@Override
	public long getOverallDuration() {
		long result = 0;
		for(final MatchSegment segment: segments) 
			for(final SetScore set : segment.setsScores)
				result += set.getOverallDuration();
		return result;
	}

	@Override
	public long getOverallDelay() {
		long result = 0;
		for(final MatchSegment segment: segments) 
			for(final SetScore set : segment.setsScores)
				result += set.getOverallDelay();
		return result;
	}

	public MatchResult calculateResultForAbandonedMatch() {
		// Net balance over completed sets, +1 for T1 and -1 for T2, with drawn sets ignored. For
		// example 6-4, 3-6, 7-5 gives +1 and T1_WON.
		int result = 0;
		for(SetScore set : this.getCurrentSets()) {
			if(set.isComplete()) {
				int t1 = set.scoreT1;
				int t2 = set.scoreT2;
				if (t1 > t2)
					result++;
				else if(t1 < t2)
					result--;
			}
		}
		if (result > 0)
			return MatchResult.T1_WON;
		else if (result < 0)
			return MatchResult.T2_WON;
		else
			return MatchResult.NO_RESULT;
	}
	
	public SetScore getLastSet() {
		return segments.getLast().getLastSet();
	}
	
	public GameScore getLastGame() {
		return segments.getLast().getLastGame();
	}

	public Point getLastPoint() {
		return segments.getLast().getLastPoint();
	}
	
	public LinkedList<SetScore> getCurrentSets() {
		return segments.getLast().setsScores;
	}
	
	public void addSet(final SetScore set) {
		segments.getLast().setsScores.add(set);
	}
	
	/**
	 * Drops the newest segment, which returns to the score in force before the last resetScore.
	 */
	public void restorePreviousScore() {
		segments.removeLast();
	}

	/**
	 * Earlier segments stay in place, so their sets still count toward the overall duration and
	 * delay.
	 */
	public void resetScore(final List<SimpleScore> simpleScores) {
		MatchSegment newSegment = new MatchSegment(simpleScores);
		this.segments.add(newSegment);
	}

	public boolean containsAnyPoint() {
		// True only when the current segment has a set whose last game holds at least one point.
		return  getLastSet() != null && getLastGame() != null && !getLastGame().points.isEmpty(); 
	}

	public LinkedList<SimpleScore> getInitialScore() {
		return segments.getLast().initialSetsScores;
	}

	public void setInitialMatchScoreSnapshot(final MatchScoreSnapshot initialMatchScoreSnapshot) {
		segments.getLast().initialMatchScoreSnapshot = initialMatchScoreSnapshot;
	}
	
}
