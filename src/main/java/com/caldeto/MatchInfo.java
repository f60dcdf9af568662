/*
 * Base record for one match's metadata: teams, rule, dates, note and court surface. Static
 * factories pick the concrete subtype, either a tracking record or a record that stores only a
 * final score snapshot. Equality, hashing and toString all work by reflection over the fields,
 * with updateHistory excluded from equality and hashing. Because equals and hashCode drop the same
 * field, two records that differ only in update history hash alike.
 */
package com.caldeto;

import com.caldeto.enums.CourtSurface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;

import net.zalvanor.common.persistence.UpdateHistory;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public abstract class MatchInfo implements Serializable
{
  private static final long  serialVersionUID = 1L;

  public Long                id;
  public boolean             isTeamEvent;

  public Rule                rule;

  public UpdateHistory       updateHistory    = new UpdateHistory();
  public boolean             single;
  public Team                t1;
  public Team                t2;
  public String              note;
  public Date                created;
  public Date                date;

  public CourtSurface        surface;

  @Deprecated
  public Integer             dbVersion;

  /**
   * Leaves every field at its default, including dbVersion as null; only updateHistory gets a
   * fresh instance.
   */
  public MatchInfo()
  {
  }

  public MatchInfo(boolean single, Team t1, Team t2, String note, Date date, CourtSurface surface, Date created)
  {
    this.single = single;
    this.t1 = t1;
    this.t2 = t2;
    this.note = note;
    this.created = created;
    this.date = date;
    this.surface = surface;

    // Only this constructor stamps dbVersion, so records built through the no-argument path keep
    // it null.
    this.dbVersion = 300;
  }

  public static MatchInfoTracking createForTracking(Rule rule, boolean single, Team t1, Team t2, String note, Date date, CourtSurface surface, Date created)
  {
    // New tracking records always start with snapshotIsOnServer false.
    return new MatchInfoTracking(rule, single, t1, t2, note, date, surface, false, created);
  }

  @Deprecated
  public static MatchInfoTracking createForTracking(Rule config, boolean single, Team t1, Team t2, String note, Date date, CourtSurface surface)
  {
    // Stamps created with the current time at the moment of the call.
    return createForTracking(config, single, t1, t2, note, date, surface, new Date());
  }

  public static MatchInfoFinalScore createForFinalScore(boolean single, Team t1, Team t2, MatchScoreSnapshot snapshot, String note, Date date, CourtSurface surface, Date created)
  {
    return new MatchInfoFinalScore(single, t1, t2, snapshot, note, date, surface, created);
  }

  @Deprecated
  public static MatchInfoFinalScore createForFinalScore(boolean single, Team t1, Team t2, MatchScoreSnapshot snapshot, String note, Date date, CourtSurface surface)
  {
    // Same as the full factory, with created set to the current time.
    return createForFinalScore(single, t1, t2, snapshot, note, date, surface, new Date());
  }

  public static MatchInfo createDummy(Long id)
  {
    // The class is abstract, so an anonymous subclass is used; only id is set. All dummies share
    // this one class, so two dummies with equal ids compare equal.
    MatchInfo dummy = new MatchInfo()
    {
      private static final long serialVersionUID = 1L;
    };
    dummy.id = id;
    return dummy;
  }

  @Override
  public boolean equals(Object o)
  {
    // The exclusion list keeps update history out of the comparison, so edits that only touch it
    // do not break equality.
    return EqualsBuilder.reflectionEquals(this, o, Collections.singletonList("updateHistory"));
  }

  @Override
  public int hashCode()
  {
    // Excludes the same field as equals so that equal objects give equal hash codes.
    return HashCodeBuilder.reflectionHashCode(this, Collections.singletonList("updateHistory"));
  }

  @Override
  public String toString()
  {
    return ReflectionToStringBuilder.toString(this);
  }
}
