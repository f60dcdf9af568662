/*
 * Abstract serializable base for a match's stored data: dates, surface, rule id, team fields,
 * flags, id, a database version, a score snapshot and an update history. Subclasses add their own
 * fields, and toString lists all fields by reflection.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.enums.CourtSurface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.io.Serializable;
import java.util.Date;

import net.zalvanor.common.persistence.UpdateHistory;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public abstract class MatchInfoRaw  implements Serializable{
	private static final long serialVersionUID = 1L;

	public Date created;
	public Date date;
	public CourtSurface surface;
	public Long rule;
	public Long t1p1;
	public Long t1p2;
	public Long t2p1;
	public Long t2p2;
	public String t1name;
	public String t2name;
		
	public String note;
	public boolean single;
	public boolean isTeamEvent;

	public Long id;
	
	public Integer dbVersion;

	/**
	 * Each instance starts with its own new history object.
	 */
	public UpdateHistory updateHistory = new UpdateHistory();

	public MatchScoreSnapshot scoreSnapshot ;


	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
