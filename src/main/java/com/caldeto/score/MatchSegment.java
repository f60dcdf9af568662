/*
 * Stores one stretch of a match: the set scores it started from, the sets played since, and a
 * snapshot for when no point exists yet. The getters chain from set to game to point and return
 * null at the first empty level.
 */
package com.caldeto.score;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Point;

import java.util.LinkedList;
import java.util.List;

/**
 * Segment of the match, starting from its own initial score
 */
public class MatchSegment {
	
	public final LinkedList<SimpleScore> initialSetsScores;
	public final LinkedList<SetScore> setsScores;
	public MatchScoreSnapshot initialMatchScoreSnapshot;
	
	public MatchSegment(final List<SimpleScore> initialSetsScores) {
		// Guava copies the caller's list into a new LinkedList, so later changes to that list do
		// not reach the segment.
		this.initialSetsScores = Lists.newLinkedList(initialSetsScores);
		// Stays empty until someone assigns it, which MatchScore.setInitialMatchScoreSnapshot
		// does.
		this.initialMatchScoreSnapshot = MatchScoreSnapshot.empty(Optional.absent());
		this.setsScores = Lists.newLinkedList();
	}
	
	public MatchScoreSnapshot getCurrentScore() {
		final Point lastPoint = getLastPoint();
		if (lastPoint == null) return initialMatchScoreSnapshot;
		else return lastPoint.getLastScore();
	}
	
	public SetScore getLastSet() {
		if (setsScores.isEmpty()) return null;
		else return setsScores.getLast();
	}

	public GameScore getLastGame() {
		final SetScore lastSet = getLastSet();
		if (lastSet != null) return lastSet.getLastGame();
		else return null;
	}
	
	public Point getLastPoint() {
		final GameScore lastGame = getLastGame();
		// Null when there is no game, or the last game has no points yet.
		return (lastGame == null || lastGame.points.isEmpty()) ? null : lastGame.points.getLast();
	}
	
}
