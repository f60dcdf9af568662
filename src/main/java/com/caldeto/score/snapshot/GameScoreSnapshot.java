/*
 * Holds one game's score with flags for completion, tie-break and which team served first, and
 * renders itself through the score renderer in full form. Equality and hashing use the two scores
 * and the completion and tie-break flags.
 */
package com.caldeto.score.snapshot;

import com.google.common.base.Objects;
import com.caldeto.score.AbstractScore;
import com.caldeto.ui.util.ScoreRenderer;

public class GameScoreSnapshot extends AbstractScore {

  private static final long serialVersionUID = 1L;

  public final boolean isComplete;
  public final boolean isTieBreak;
  public final boolean isT1StartsToServe;

  public GameScoreSnapshot(int scoreT1, int scoreT2, boolean isComplete, boolean isTieBreak, boolean
    isT1StartsToServe) {
    super(scoreT1, scoreT2);
    this.isComplete = isComplete;
    this.isTieBreak = isTieBreak;
    this.isT1StartsToServe = isT1StartsToServe;
  }

  @Override
  public String toString() {
    return ScoreRenderer.renderFull(this, true);
  }

  @Override
  public int hashCode() {
    // Leaves isT1StartsToServe out, as equals does, so two snapshots that differ only in the first
    // server are equal and hash alike.
    return Objects.hashCode(scoreT1, scoreT2, isComplete, isTieBreak);
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof GameScoreSnapshot) {
      GameScoreSnapshot other = (GameScoreSnapshot) object;
      if (Objects.equal(scoreT1, other.scoreT1) && Objects.equal(scoreT2, other.scoreT2)
          && Objects.equal(isComplete, other.isComplete) && Objects.equal(isTieBreak, other.isTieBreak)){
        return true;
      }
    }

    return false;
  }

}
