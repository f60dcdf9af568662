/*
 * Serializable root state: maps from Long keys to match, rule, player, tracking-depth and video
 * holders, one user profile holder made on first request, and a counter for local ids.
 */
package com.caldeto.lorvevan.system;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SystemData implements Serializable{
	private static final long serialVersionUID = 1L;

	public final Map<Long, MatchInfoHolder> matches = new HashMap<Long, MatchInfoHolder>();
	public final Map<Long, RuleHolder> rules = new HashMap<Long, RuleHolder>();
	public final Map<Long, PlayerHolder> players = new HashMap<Long, PlayerHolder>();
	public final Map<Long, TrackingDepthHolder> trackingDepths = new HashMap<Long, TrackingDepthHolder>();
	public final Map<Long, MatchVideoInfoHolder> matchVideos = new HashMap<Long, MatchVideoInfoHolder>();
	private UserProfileHolder userProfileHolder;
	public long highLocalId = 0;
	
	public synchronized UserProfileHolder getUserProfileHolder() {
		if (userProfileHolder == null) userProfileHolder = new UserProfileHolder();
		return userProfileHolder;
	}
	
	public Long nextLocalId() {
		// Post-increment returns the current value and then advances it, so the first call gives 0
		// and the next 1.
		return highLocalId++;
	}
	
}
