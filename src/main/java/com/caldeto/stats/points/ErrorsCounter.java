/*
 * Counts errors per set for each side, charging each to the side that made it, and records the
 * hand of the erring shot. A point counts only when the predicate is absent or accepts it; inside
 * that check the base update runs first, then one side's total and hand tally change together.
 */
package com.caldeto.stats.points;

import com.caldeto.enums.PointResult;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.stats.points.predicates.GroupingPredicate;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public class ErrorsCounter extends AbstractPointsNegativeCounter {

	private static final long serialVersionUID = 1L;
	
	public ErrorsCounter(String name, int amountOfSets) {
		this(name, null, amountOfSets);
	}
	
	public ErrorsCounter(String name, GroupingPredicate<?> groupingPredicate, int amountOfSets) {
		super(name, groupingPredicate, amountOfSets);
	}
	
	
	@Override
	public void processPoint(Point point, int set, boolean incrementOrDecrement) {
		
		// Reads the shot hand of whichever side defined the result; a null hand leaves the hand
		// tallies unchanged in count.
		HandType hand = (HandType)point.getPointResultExtraInfo(point.t1definedResult() ? ExtraEventInfoKey.T1_SHOT_HAND : ExtraEventInfoKey.T2_SHOT_HAND);

		
		// Points rejected by the predicate skip even the base update, so grouped counters see only
		// their own subset.
		if ( groupingPredicate == null || groupingPredicate.apply(point)) {
			
			super.processPoint(point, set, incrementOrDecrement);
		
			// Server and returner errors map to sides by who serves: a server error while the
			// first side serves goes to the first side, and the same error goes to the second side
			// when it serves. Other results only pass through the base update.
			if ( point.t1serves ) {
				if ( PointResult.SERVER_ERROR.equals(point.pointResult) ) {
					t1useful[set] = inc(t1useful[set], incrementOrDecrement);
					t1_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} else if ( PointResult.RETURNER_ERROR.equals(point.pointResult) ) {
					t2useful[set] = inc(t2useful[set], incrementOrDecrement);
					t2_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} 
				
			} else {
				if ( PointResult.SERVER_ERROR.equals(point.pointResult) ) {
					t2useful[set] = inc(t2useful[set], incrementOrDecrement);
					t2_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} else if ( PointResult.RETURNER_ERROR.equals(point.pointResult) ) {
					t1useful[set] = inc(t1useful[set], incrementOrDecrement);
					t1_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} 

			}
			
		}
	}



}
