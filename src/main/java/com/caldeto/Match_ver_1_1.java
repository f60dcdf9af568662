/*
 * Mutable holder for one tracked match between two players. It keeps the scoring config, players
 * and date fixed. The score, state, server flags, result and point list change through plain
 * accessors, and no method checks or derives one field from another.
 */
package com.caldeto;

import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.score.MatchScore_ver_1_1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class Match_ver_1_1
{
  private final Rule_ver_1_1              matchConfig;
  /**
   * Starts as NO_RESULT until setResult is called.
   */
  private MatchResult_ver_2_2             result      = MatchResult_ver_2_2.NO_RESULT;

  private String                          note;

  private final Date                      date;
  private Long                            id;
  private final Player_ver_1_1            p1;
  private final Player_ver_1_1            p2;
  /**
   * Null until setScore is called; nothing here builds a score.
   */
  private MatchScore_ver_1_1              score;

  /**
   * Defaults to false, so player 2 is on serve until callers set or swap it.
   */
  private boolean                         p1OnServeNow;
  private boolean                         secondServeNow;
  private MatchStatus_ver_2_2             state;
  /**
   * Created empty in the constructor and never replaced.
   */
  private final List<Point_ver_2_2>       points;

  public Match_ver_1_1(Rule_ver_1_1 matchConfig, Player_ver_1_1 p1, Player_ver_1_1 p2,
      MatchStatus_ver_2_2 state, String note, Date date)
  {
    this.matchConfig = matchConfig;
    this.p1 = p1;
    this.p2 = p2;
    this.state = state;
    this.note = note;
    this.date = date;
    // getPoints returns this same list, so callers add and remove points on it directly.
    this.points = new ArrayList<Point_ver_2_2>();
  }

  public String getNote()
  {
    return note;
  }

  public void setNote(String note)
  {
    this.note = note;
  }

  public Date getDate()
  {
    return date;
  }

  public Rule_ver_1_1 getConfig()
  {
    return matchConfig;
  }

  public Player_ver_1_1 getP1()
  {
    return p1;
  }

  public Player_ver_1_1 getP2()
  {
    return p2;
  }

  public List<Point_ver_2_2> getPoints()
  {
    // Returns the live list, not a copy; changes made through it change the match.
    return points;
  }

  public MatchStatus_ver_2_2 getState()
  {
    return state;
  }

  public void setState(MatchStatus_ver_2_2 state)
  {
    this.state = state;
  }

  public Long getId()
  {
    return id;
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  public boolean isP1OnServeNow()
  {
    return p1OnServeNow;
  }

  /**
   * Toggles the server and returns the new value: true means player 1 now serves.
   */
  public boolean swapServer()
  {
    p1OnServeNow = !p1OnServeNow;
    return isP1OnServeNow();
  }

  public MatchScore_ver_1_1 getScore()
  {
    return score;
  }

  public void setScore(MatchScore_ver_1_1 score)
  {
    this.score = score;
  }

  public void setP1OnServeNow(boolean p1OnServeNow)
  {
    this.p1OnServeNow = p1OnServeNow;
  }

  public boolean isSecondServeNow()
  {
    return secondServeNow;
  }

  public void setSecondServeNow(boolean secondServeNow)
  {
    this.secondServeNow = secondServeNow;
  }

  public void setResult(MatchResult_ver_2_2 result)
  {
    this.result = result;
  }

  public MatchResult_ver_2_2 getResult()
  {
    return result;
  }
}
