/*
 * Counts break points per set and team, and how many of them each receiver converted.
 */
package com.caldeto.stats.conversion;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractRelationCounter;
import com.caldeto.tracking.Point;

public class BreakPointsCounter extends AbstractRelationCounter {

	private static final long serialVersionUID = 1L;

	public BreakPointsCounter(String name, int numSets) {
		super(name, numSets);
	}

	@Override
	public void processPoint(Point point, int setNumber, boolean isEdit) {
	    // The parent's processing runs first; break point tallies are added after it.
	    super.processPoint(point, setNumber, isEdit);
		 // a break point belongs to the receiver; it is converted when the server loses the point
		 if(point.breakPoint) {
			 // Example: team one serves at a break point and loses the point, so team two's total
			 // and useful counts for that set both go up by one.
			 if(point.t1serves) {
				 t2total[setNumber] = AbstractCounter.inc(t2total[setNumber], isEdit);
				 if(!point.serverWon())
					 t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber], isEdit);
			 }
			 else {
				 t1total[setNumber] = AbstractCounter.inc(t1total[setNumber], isEdit);
				 if(!point.serverWon())
					 t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber], isEdit);
			 }
		 }
	}
}
