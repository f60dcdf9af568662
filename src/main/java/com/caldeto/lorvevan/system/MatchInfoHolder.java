/*
 * Wraps a match's raw info for storage, with an isMigration flag, and prints every field by
 * reflection.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.lorvevan.AbstractHolder;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class MatchInfoHolder extends AbstractHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean isMigration;
	public MatchInfoRaw infoRaw;
	
	/**
	 * Leaves infoRaw null until it is assigned.
	 */
	public MatchInfoHolder() {
	}
	
	public MatchInfoHolder (MatchInfoRaw raw) {
		this.infoRaw = raw;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
