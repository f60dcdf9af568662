/*
 * Records one set's score with completion, tie-break and match tie-break flags, its clean duration
 * and an optional game snapshot; fromSimpleScore fills only the scores. Equality and hashing cover
 * the scores and the three flags, leaving duration and game snapshot out.
 */
package com.caldeto.score.snapshot;

import com.google.common.base.Objects;
import com.caldeto.score.AbstractScore;
import com.caldeto.score.SimpleScore;
import com.caldeto.ui.util.ScoreRenderer;

public class SetScoreSnapshot extends AbstractScore {

	private static final long serialVersionUID = 1L;

	public static final SetScoreSnapshot ZERO_ZERO = SetScoreSnapshot.fromSimpleScore(new SimpleScore());

	/**
	 * Boxed, so it may be null; equals and hashCode go through Guava's null-tolerant helpers, and
	 * fromSimpleScore sets it to FALSE.
	 */
	public final Boolean isComplete;
	public final boolean tieBreakHasBeenPlayed;

	/**
	 * The clean duration of the set, summed up by the match snapshot.
	 */
	public final long cleanDuration;
	public final boolean isMatchTieBreak;
	public final GameScoreSnapshot gameScore;

	public SetScoreSnapshot(int scoreT1, int scoreT2, Boolean isComplete, boolean tieBreakHasBeenPlayed,
			boolean isMatchTieBreak, long cleanDuration, GameScoreSnapshot gameScoreSnapshot) {
		super(scoreT1, scoreT2);
		this.isComplete = isComplete;
		this.tieBreakHasBeenPlayed = tieBreakHasBeenPlayed;
		this.cleanDuration = cleanDuration;
		this.isMatchTieBreak = isMatchTieBreak;
		this.gameScore = gameScoreSnapshot;
	}

	/**
	 * NOTE: Only the scores are taken over; all other attributes get default values.
	 */
	public static SetScoreSnapshot fromSimpleScore(SimpleScore score) {
		// A zero duration here means match snapshots built from plain scores report a clean
		// duration of 0.
		return new SetScoreSnapshot(score.scoreT1, score.scoreT2, Boolean.FALSE, false, false, 0, null);
	}

	@Override
	public String toString() {
		return ScoreRenderer.render(this, true);
	}

	@Override
	public int hashCode() {
		// Same fields as equals, so sets differing only in duration or game snapshot share a hash.
		return Objects.hashCode(scoreT1, scoreT2, isComplete, tieBreakHasBeenPlayed, isMatchTieBreak);
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof SetScoreSnapshot) {
			SetScoreSnapshot other = (SetScoreSnapshot) object;
			if (Objects.equal(scoreT1, other.scoreT1) && Objects.equal(scoreT2, other.scoreT2)
					&& Objects.equal(isComplete, other.isComplete)
					&& Objects.equal(tieBreakHasBeenPlayed, other.tieBreakHasBeenPlayed)
					&& Objects.equal(isMatchTieBreak, other.isMatchTieBreak)) {
				return true;
			}
		}

		return false;
	}

}
