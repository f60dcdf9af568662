/*
 * Serializable match record that holds teams, a Rule_ver_2_2_5, state, recorded points and a
 * starting score. One constructor prepares a match to be tracked from state NEW. The other records
 * a match that is already FINISHED, with only a final score and no rule. Fields marked transient
 * (score, cached strings, t1servesNow and secondServeNow) are left out of serialization and read
 * as null afterward.
 */
package com.caldeto;

import com.caldeto.enums.CourtSurface_ver_2_2;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.score.MatchScore_ver_2_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@Deprecated
public class Match_ver_2_2_5 implements Serializable
{
  private static final long          serialVersionUID = 1L;

  public Long                        id;
  public Long                        id_global;
  /**
   * Transient, so it is null after deserialization and must be recomputed.
   */
  public transient MatchScore_ver_2_2 score;

  public transient String            scoreCachedT1;
  public transient String            scoreCachedT2;

  /**
   * Not set by either constructor, so it stays null until assigned; swapServer unboxes it and
   * throws NullPointerException in that state.
   */
  public transient Boolean           t1servesNow;
  public boolean                     single;
  public MatchResult_ver_2_2         result;
  public Rule_ver_2_2_5              rule;
  public Team_ver_2_2                t1;
  public Team_ver_2_2                t2;
  public MatchStatus_ver_2_2         state;

  public String                      note;

  public Date                        date;
  public CourtSurface_ver_2_2        surface;
  public StatsDeepness               statsDeepness;
  public ArrayList<Point_ver_2_2>    points;
  public Integer                     version;

  public InitialScore_ver_2_2        initialScore;
  public transient Boolean           secondServeNow;

  /**
   * Tracking constructor: state starts at NEW, result at NO_RESULT and version at 20, and a null
   * initialScore becomes an instance with zero sets.
   */
  public Match_ver_2_2_5(Rule_ver_2_2_5 config,
                       boolean single,
                       Team_ver_2_2 t1,
                       Team_ver_2_2 t2,
                       InitialScore_ver_2_2 initialScore,
                       String note,
                       Date date,
                       CourtSurface_ver_2_2 surface,
                       StatsDeepness statsDeepness)
  {
    this.single = single;
    result = MatchResult_ver_2_2.NO_RESULT;
    this.rule = config;
    this.t1 = t1;
    this.t2 = t2;
    state = MatchStatus_ver_2_2.NEW;
    this.note = note;
    this.date = date;
    this.surface = surface;
    this.statsDeepness = statsDeepness;
    points = new ArrayList<Point_ver_2_2>();
    version = 20;

    // Ensures initialScore is non-null for matches created by this constructor.
    this.initialScore = initialScore == null ? new InitialScore_ver_2_2() : initialScore;
    secondServeNow = Boolean.FALSE;
  }

  /**
   * Final-score constructor: rule is null, state is FINISHED and deepness is FINAL_SCORE;
   * initialScore is kept as passed and may be null.
   */
  public Match_ver_2_2_5(boolean single,
                         Team_ver_2_2 t1,
                         Team_ver_2_2 t2,
                         InitialScore_ver_2_2 initialScore,
                         String note,
                         Date date,
                         CourtSurface_ver_2_2 surface)
  {
    this.rule = null;

    this.single = single;
    result = MatchResult_ver_2_2.NO_RESULT;
    this.t1 = t1;
    this.t2 = t2;
    state = MatchStatus_ver_2_2.FINISHED;
    this.note = note;
    this.date = date;
    this.surface = surface;
    this.statsDeepness = StatsDeepness.FINAL_SCORE;
    points = new ArrayList<Point_ver_2_2>();
    version = 20;

    this.initialScore = initialScore;
    secondServeNow = Boolean.FALSE;
  }

  /**
   * All fields remain null, including points and initialScore, until a caller fills them.
   */
  public Match_ver_2_2_5()
  {
  }

  /**
   * Precondition: t1servesNow is non-null. It inverts the flag and returns the new value, where
   * true means team 1 serves.
   */
  public boolean swapServer()
  {
    {
      t1servesNow = !t1servesNow;
    }
    return t1servesNow;
  }

  /**
   * Gives null for an empty point list instead of an index error.
   */
  public Point_ver_2_2 getLastPoint()
  {
    if (points.isEmpty())
    {
      return null;
    }
    else
    {
      return points.get(points.size() - 1);
    }
  }

  @Override
  public String toString()
  {
    return ReflectionToStringBuilder.toString(this);
  }
}
