/*
 * Captures a match score for display and comparison: per-set snapshots, the current game, the
 * serve state, the result and match-level scores in the inherited fields. Factories build it from
 * a live MatchScore, from plain per-set scores (optionally deriving the winner from set counts),
 * as a walkover or as an empty start. The clone methods change only the serve state, and equality
 * compares fields by reflection.
 */
package com.caldeto.score.snapshot;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.AbstractScore;
import com.caldeto.score.MatchScore;
import com.caldeto.score.SetScore;
import com.caldeto.score.SimpleScore;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MatchScoreSnapshot extends AbstractScore {

  private static final long serialVersionUID = 1L;

  /**
   * A finished 0-0 match score with a single empty set.
   */
  public static final MatchScoreSnapshot ZERO_ZERO = MatchScoreSnapshot
      .fromSimpleScore(Arrays.asList(new SimpleScore()), true);

  /**
   * Unlike the fields below, delayed and postponed are mutable and set by no factory here, so
   * every new snapshot, clones included, starts with both false.
   */
  @Deprecated
  public boolean delayed;
  public boolean postponed;

  /**
   * Absent when the serve state is unknown: the walkover and every fromSimpleScore overload pass
   * absent, while create, empty and the clone methods take it from the caller.
   */
  public final Optional<Boolean> t1ServesNow;
  public final Optional firstServeNow;

  /**
   * Null unless create finds a last game in the live score; clones keep the same instance.
   */
  public final GameScoreSnapshot gameScore;
  public final LinkedList<SetScoreSnapshot> setScores;
  public final MatchResult matchResult;

  /**
   * Leaves the inherited scores untouched; create and the clone method copy them in afterwards,
   * while the other factories keep whatever AbstractScore starts with.
   */
  private MatchScoreSnapshot(Optional t1ServesNow,
      Optional firstServeNow,
      GameScoreSnapshot gameScore,
      LinkedList<SetScoreSnapshot> setScores,
      MatchResult matchResult) {
    this.t1ServesNow = t1ServesNow;
    this.firstServeNow = firstServeNow;
    this.gameScore = gameScore;
    this.setScores = setScores;
    this.matchResult = matchResult;
  }

  /**
   * Creates snapshot of actual match score.
   */
  public static MatchScoreSnapshot create(Optional t1ServesNow, Optional firstServeNow, MatchScore score, MatchResult matchResult) {
    final GameScoreSnapshot lastGame = score.getLastGame() != null ? score.getLastGame().getSnapshot()
        : null;
    LinkedList<SetScoreSnapshot> setScores = Lists.newLinkedList();
    for (SetScore s : score.getCurrentSets()) {
      setScores.add(s.getSnapshot());
    }
    MatchScoreSnapshot match = new MatchScoreSnapshot(t1ServesNow,
        firstServeNow,
        lastGame,
        setScores,
        matchResult);
    match.scoreT1 = score.scoreT1;
    match.scoreT2 = score.scoreT2;
    return match;
  }

  public static MatchScoreSnapshot createWalkoverScore(boolean t1Won) {
    MatchResult matchResult = t1Won ? MatchResult.T1_WON : MatchResult.T2_WON;
    return new MatchScoreSnapshot(Optional.absent(), Optional.absent(), null, null, matchResult);
  }

  /**
   * The walkover and empty() factories leave setScores null, and the fromSimpleScore and create
   * factories always set a list, so null together with a decided result is the marker tested here.
   */
  public boolean isWalkover() {
    return setScores == null && matchResult != MatchResult.NO_RESULT;
  }

  public static MatchScoreSnapshot empty(Optional t1ServesNow) {
    return new MatchScoreSnapshot(t1ServesNow, Optional.of(true), null, null, MatchResult.NO_RESULT);
  }

  public static MatchScoreSnapshot fromSimpleScore(List<SimpleScore> scores, boolean countResult) {
    return fromSimpleScore(scores, countResult, false);
  }

  public static MatchScoreSnapshot fromSimpleScore(List<SimpleScore> scores, boolean countResult, boolean allowDraw) {
    LinkedList<SetScoreSnapshot> snapshots = new LinkedList<>();
    int result = 0;
    for (SimpleScore s : scores) {
      AbstractScore snapshot = SetScoreSnapshot.fromSimpleScore(s);
      // Each set adds the sign of its game difference, so the sum is sets won by T1 minus sets won
      // by T2: sets 6-4, 3-6, 7-5 give +1 -1 +1 = 1, a T1 win.
      result += (int) Math.signum(snapshot.scoreT1 - snapshot.scoreT2);
      snapshots.add((SetScoreSnapshot) snapshot);
    }
    MatchResult matchResult = MatchResult.NO_RESULT;
    // Without countResult the result stays NO_RESULT; a zero sum becomes DRAW only when allowDraw
    // is set, otherwise it also stays NO_RESULT.
    if (countResult) {
      if (result != 0)
        matchResult = result > 0 ? MatchResult.T1_WON : MatchResult.T2_WON;
      else if(allowDraw)
        matchResult = MatchResult.DRAW;
    }
    return new MatchScoreSnapshot(Optional.absent(), Optional.absent(), null, snapshots, matchResult);
  }

  /**
   * Creates a MatchScoreSnapshot from a list of SimpleScores.
   *
   * @param scores
   *          just the scores (without snapshot related att)
   * @param result
   *          the match result (if already known)
   */
  public static MatchScoreSnapshot fromSimpleScore(List<SimpleScore> scores, MatchResult result) {
    // Unlike the overloads above, the result is taken as given and not derived from the set
    // scores.
    final LinkedList<SetScoreSnapshot> snapshots = Lists.newLinkedList();
    for (SimpleScore simpleScore : scores) {
      SetScoreSnapshot snapshot = SetScoreSnapshot.fromSimpleScore(simpleScore);
      snapshots.add(snapshot);
    }
    return new MatchScoreSnapshot(Optional.absent(), Optional.absent(), null, snapshots, result);
  }

  /**
   * @return <code>true</code> if {@link MatchResult} is T1_WON, T2_WON or DRAW, else <code>false</code>
   */
  public boolean isMatchFinished() {
    return ImmutableSet.of(MatchResult.T1_WON, MatchResult.T2_WON, MatchResult.DRAW).contains(matchResult);
  }

  /**
   * @return <code>true</code> if match score &ne; 0-0
   */
  public boolean isMatchStarted() {
    // Compares the full rendering with the literal "0-0", so the outcome depends on the renderer
    // printing exactly that text for an unplayed score.
    return !"0-0".equals(toString(true));
  }

  @Override
  public String toString() {
    return toString(true);
  }

  public String toString(boolean full) {
    return ScoreRenderer.render(this, full);
  }

  @Override
  public int hashCode() {
    // Reflection covers every non-transient field, including the mutable postponed and delayed
    // flags, so changing them alters the hash of a snapshot already stored in a hash set.
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof MatchScoreSnapshot) {
      // Set lists compare through SetScoreSnapshot.equals, so sets differing only in clean
      // duration or game snapshot still match.
      return EqualsBuilder.reflectionEquals(this, object);
    }
    return false;
  }

  public long getCleanDuration() {
    // Sums per-set durations, e.g. sets of 1800 and 2400 give 4200; walkover and empty snapshots
    // give 0, and sets from fromSimpleScore each add 0.
    long duration = 0L;
    if(this.setScores == null)
      return duration;
    for(SetScoreSnapshot s: this.setScores){
      duration += s.cleanDuration;
    }
    return duration;
  }

  /**
   * Creates a clone with the given first serve state, keeping the current server.
   */
  public MatchScoreSnapshot updateAndClone(Optional firstServeNow) {
    return updateAndCloneWithServiceChange(firstServeNow, this.t1ServesNow);
  };

  /**
   * Builds a snapshot with the given serve state that shares this one's game snapshot, set list
   * and result and copies its inherited scores.
   */
  public MatchScoreSnapshot updateAndCloneWithServiceChange(Optional firstServeNow, Optional t1ServesNow) {
    LinkedList<SetScoreSnapshot> playedSets = this.setScores;
    if (playedSets != null) {
      playedSets = Lists.newLinkedList();
      playedSets.addAll(this.setScores);
    }
    MatchScoreSnapshot clone = new MatchScoreSnapshot(t1ServesNow,
        firstServeNow,
        gameScore,
        this.setScores,
        this.matchResult);
    clone.scoreT1 = this.scoreT1;
    clone.scoreT2 = this.scoreT2;
    return clone;
  }

}
