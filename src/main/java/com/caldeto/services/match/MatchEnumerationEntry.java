/*
 * Pairs a match's info with its score snapshot for enumeration results, and it is serializable.
 */
package com.caldeto.services.match;

import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class MatchEnumerationEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public MatchInfo info;
	public MatchScoreSnapshot scoreSnapshot;
	
	public MatchEnumerationEntry(MatchInfo pinfo, MatchScoreSnapshot snapshot) {
		info = pinfo;
		scoreSnapshot = snapshot;
	}
	
	/**
	 * Only info.id is compared, so two entries for the same match with different snapshots or
	 * details are equal. Both entries need a non-null info and id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MatchEnumerationEntry)
			return this.info.id.equals(((MatchEnumerationEntry)obj).info.id);
		return false;
	}
	/**
	 * Combines the package string, the class name and info.id, so entries of this class with equal
	 * ids hash the same.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getClass().getPackage().toString())
				.append(getClass().getName())
				.append(info.id)
				.toHashCode();
	}
}
