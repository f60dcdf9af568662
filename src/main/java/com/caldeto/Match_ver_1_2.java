/*
 * Serializable match state for two teams, with public fields that callers read and write directly.
 * The constructor fixes the scoring config and the point list, and stamps version 14. The two
 * helpers flip the serving team and read the latest recorded point.
 */
package com.caldeto;

import com.caldeto.enums.CourtSurface_ver_2_2;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.score.MatchScore_ver_1_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class Match_ver_1_2 implements Serializable
{
  private static final long          serialVersionUID = 1L;

  /**
   * Final, so the scoring config cannot be replaced after construction.
   */
  public final Rule_ver_1_2          scoreConfig;
  public MatchResult_ver_2_2         result           = MatchResult_ver_2_2.NO_RESULT;

  public String                      note;

  public Date                        date;
  public Long                        id;
  public Long                        id_global;
  public Team_ver_2_2                t1;
  public Team_ver_2_2                t2;
  public MatchScore_ver_1_2          score;

  public String                      scoreCachedT1;
  public String                      scoreCachedT2;

  public boolean                     t1servesNow;
  public boolean                     secondServeNow;
  public MatchStatus_ver_2_2         state;
  /**
   * Final and created empty in the constructor; points are appended in place.
   */
  public final List<Point_ver_2_2>   points;
  public boolean                     single;
  public Integer                     version;
  public StatsDeepness               statsDeepness;
  public CourtSurface_ver_2_2        surface;

  public Match_ver_1_2(Rule_ver_1_2 scoreConfig,
                       boolean single,
                       Team_ver_2_2 t1,
                       Team_ver_2_2 t2,

                       MatchStatus_ver_2_2 state,
                       String note,
                       Date date,
                       CourtSurface_ver_2_2 surface,
                       StatsDeepness statsDeepness)
  {
    this.single = single;
    this.scoreConfig = scoreConfig;
    this.t1 = t1;
    this.t2 = t2;
    this.state = state;
    this.note = note;
    this.date = date;
    this.surface = surface;
    this.statsDeepness = statsDeepness;
    this.points = new ArrayList<Point_ver_2_2>();
    // Every match built through this constructor carries version 14.
    this.version = 14;
  }

  /**
   * Inverts t1servesNow and returns the new value; true means team 1 now serves.
   */
  public boolean swapServer()
  {
    {
      t1servesNow = !t1servesNow;
    }
    return t1servesNow;
  }

  /**
   * Returns null rather than throwing when no point has been recorded yet.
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
}
