/*
 * Match record for a match whose points are being tracked. It adds a flag for whether its snapshot
 * is on the server, and it sets the rule itself because the base constructor does not take one.
 */
package com.caldeto;

import com.caldeto.enums.CourtSurface;

import java.util.Date;

public class MatchInfoTracking extends MatchInfo
{
  private static final long serialVersionUID = 1L;

  /**
   * Set to false by the factory in the base class; flipped by callers once a snapshot exists
   * remotely.
   */
  public boolean            snapshotIsOnServer;

  public MatchInfoTracking()
  {
  }

  public MatchInfoTracking(Rule rule,
                           boolean single,
                           Team t1,
                           Team t2,
                           String note,
                           Date date,
                           CourtSurface surface,
                           boolean snapshotIsOnServer,
                           Date created)
  {
    super(single, t1, t2, note, date, surface, created);
    // Assigned after super() because the base constructor has no rule parameter.
    this.rule = rule;
    this.snapshotIsOnServer = snapshotIsOnServer;
  }
}
