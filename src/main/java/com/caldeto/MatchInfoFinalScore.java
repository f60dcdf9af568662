/*
 * Match record that carries only a final score snapshot and no point-by-point tracking. The full
 * constructor passes the shared fields to the base class and leaves rule null.
 */
package com.caldeto;

import com.caldeto.enums.CourtSurface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.util.Date;

public class MatchInfoFinalScore extends MatchInfo
{
  private static final long serialVersionUID = 1L;

  /**
   * Snapshot of the finished score; null after the no-argument constructor.
   */
  public MatchScoreSnapshot finalScore;

  public MatchInfoFinalScore()
  {
  }

  public MatchInfoFinalScore(boolean single,
                             Team t1,
                             Team t2,
                             MatchScoreSnapshot finalScore,
                             String note,
                             Date date,
                             CourtSurface surface,
                             Date created)
  {
    super(single, t1, t2, note, date, surface, created);
    this.finalScore = finalScore;
  }
}
