/*
 * Lists the stored match video holders. The untyped query casts the prevalent system to SystemData
 * and delegates to the typed overload, which returns the values of its matchVideos map.
 */
package com.caldeto.lorvevan.tx.system.match.video;

import com.caldeto.lorvevan.system.MatchVideoInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Collection;
import java.util.Date;

import org.prevayler.Query;

public class EnumerateMatchVideoInfoQuery implements Query {

	private static final long serialVersionUID = 1L;

	public EnumerateMatchVideoInfoQuery() {
	}

	@Override public Object query(Object o, Date date) {
		return query((SystemData) o, date);
	}

	public Collection<MatchVideoInfoHolder> query(SystemData systemData, Date date) {
		return systemData.matchVideos.values();
	}
}
