/*
 * Serializable holder for a match's stats view: the match, its stats groups, the indices of
 * expanded groups, and an optional set index.
 */
package com.caldeto.ui;

import com.caldeto.Match_ver_2_2;
import com.caldeto.stats.StatsGroup;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public class StatsListModel_ver_2_2 implements Serializable{
	/**
	 * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	public final Match_ver_2_2 match;
	
	public final StatsGroup[] groups;
	
	/**
	 * Starts empty; being a set, it holds each index at most once.
	 */
	public final Set<Integer> expandedGroups;
	
	/**
	 * Boxed so it can be null, which is its starting value.
	 */
	public Integer indexOfSet;
	
	public StatsListModel_ver_2_2(Match_ver_2_2 match, StatsGroup...groups) {
		this.match = match;
		this.groups = groups;
		this.expandedGroups = new HashSet<Integer>();
		this.indexOfSet = null;
	}

}
