/*
 * Holds a starting score for a match as an array of per-set score pairs. Each constructor builds
 * that array from a different input shape, and a no-argument form yields zero sets. `empty()`
 * treats "no sets" and "first set 0-0" alike, and `toString` hands the whole object to the
 * renderer.
 */
package com.caldeto;

import com.caldeto.ui.util.ScoreRenderer_ver_2_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.zalvanor.common.IntegerPair;

@Deprecated
public class InitialScore_ver_2_2 implements Serializable
{
  private static final long serialVersionUID = 1L;

  public Long               id;
  public Long               matchId;

  public int[]              initialGameScore = new int[0];
  public Pair_ver_2_2[]     setScores;

  public InitialScore_ver_2_2(Pair_ver_2_2[] setScores)
  {
    this.setScores = setScores;
  }

  /**
   * Copies each IntegerPair's first and second into a new pair, keeping the same set order and
   * count.
   */
  public InitialScore_ver_2_2(IntegerPair[] setScores)
  {
    this.setScores = new Pair_ver_2_2[setScores.length];
    for (int i = 0; i < setScores.length; i++)
    {
      IntegerPair pair = setScores[i];
      this.setScores[i] = new Pair_ver_2_2(pair.first, pair.second);
    }
  }

  /**
   * Each inner array must hold at least two ints; only indexes 0 and 1 are read, so {6,4,9}
   * becomes the pair 6-4.
   */
  public InitialScore_ver_2_2(int[][] scores)
  {
    List<Pair_ver_2_2> pairs = new ArrayList<Pair_ver_2_2>();
    for (int[] pair : scores)
    {
      pairs.add(new Pair_ver_2_2(pair[0], pair[1]));
    }
    setScores = pairs.toArray(new Pair_ver_2_2[pairs.size()]);
  }

  /**
   * Delegates with an empty int[][], so setScores ends up as a zero-length array and empty()
   * returns true.
   */
  public InitialScore_ver_2_2()
  {
    this(new int[][] {});
  }

  @Override
  public String toString()
  {
    return ScoreRenderer_ver_2_2.render(this);
  }

  public boolean empty()
  {
    // && binds tighter than ||, so this is "no sets, or first set is 0-0"; a 0-0 first set
    // followed by 6-4 still counts as empty.
    return setScores.length == 0 || setScores[0].first == 0 && setScores[0].second == 0;
  }

}
