/*
 * Returns a read-only snapshot of all match holders; later map changes do not show in it, but the
 * holders are the live stored objects.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.prevayler.Query;

/**
 * Return immutable collection of matches
 *
 */
public class EnumerateMatchesQuery implements Query<SystemData,Collection<MatchInfoHolder>> {
	
	private static final long serialVersionUID = 1L;

	@Override
	public Collection<MatchInfoHolder> query(SystemData system,
			Date executionTime) {
		// Copying into an ArrayList makes the snapshot, and its order follows the map's values
		// order.
		return Collections.unmodifiableCollection(new ArrayList<MatchInfoHolder>(system.matches.values()));
	}

}
