/*
 * Counts serve-and-volley points per set for the serving team, and how many of them the server
 * won.
 */
package com.caldeto.stats.conversion;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractRelationCounter;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public class ServeAndVolleyCounter extends AbstractRelationCounter {

	private static final long serialVersionUID = 1L;

	public ServeAndVolleyCounter(String name, int numSets) {
		super(name, numSets);
	}

	@Override
	public final void processPoint(Point point, int setNumber, boolean put) {
	    super.processPoint(point, setNumber, put);
		// The extra info may be missing or false; only an explicit TRUE lets the point be counted
		// below.
		Boolean extraInfo = (Boolean) point.getPointResultExtraInfo(ExtraEventInfoKey.SERVE_AND_VOLLEY);
		
		if(!Boolean.TRUE.equals(extraInfo)) 
			return;
		
		// Only the server's side is updated, so each point adds to exactly one team's total.
		if(point.t1serves) {
			t1total[setNumber] = AbstractCounter.inc(t1total[setNumber], put);
			if(point.t1won()) 
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber], put);
		
		} else {
			t2total[setNumber] = AbstractCounter.inc(t2total[setNumber], put);
			// When team two serves, its useful count rises when team one did not win, that is,
			// when the server won.
			if(!point.t1won())	
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber], put);
		}	
	}
}
