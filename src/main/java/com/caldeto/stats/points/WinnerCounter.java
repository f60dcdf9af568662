/*
 * Counts winners per set for each side, crediting each to the side that hit it and recording that
 * shot's hand. Points count only when the predicate is absent or accepts it, and this class keeps
 * the inherited default win checker rather than the negative one.
 */
package com.caldeto.stats.points;

import com.caldeto.enums.PointResult;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.stats.points.predicates.GroupingPredicate;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public class WinnerCounter extends AbstractPointsCounter {

	private static final long serialVersionUID = 1L;
	
	public WinnerCounter(String name, int amountOfSets) {
		this(name, null, amountOfSets);	
	}
	
	public WinnerCounter(String name, GroupingPredicate<?> groupingPredicate, int amountOfSets) {
		super(name, groupingPredicate, amountOfSets);
	}


	
	
	@Override
	public void processPoint(Point point, int set, boolean incrementOrDecrement) {
		// Hand is read for whichever side defined the result; a null hand changes no hand tally.
		HandType hand = (HandType)point.getPointResultExtraInfo(point.t1definedResult() ? ExtraEventInfoKey.T1_SHOT_HAND : ExtraEventInfoKey.T2_SHOT_HAND);

		// Rejected points skip the base update too, so a grouped counter only sees its own subset.
		if ( groupingPredicate == null || groupingPredicate.apply(point)) {
			super.processPoint(point, set, incrementOrDecrement);

			// A server winner goes to the serving side and a returner winner to the other side;
			// the first side serving maps server winners to the first side.
			if ( point.t1serves ) {
				if ( PointResult.SERVER_WINNER.equals(point.pointResult) ) {
					t1useful[set] = inc(t1useful[set], incrementOrDecrement);
					t1_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} else if ( PointResult.RETURNER_WINNER.equals(point.pointResult) ) {
					t2useful[set] = inc(t2useful[set], incrementOrDecrement);
					t2_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				}
				
			} else {
				// With the second side serving, the mapping flips: server winners credit the
				// second side and returner winners the first. Other results only pass through the
				// base update.
				if ( PointResult.SERVER_WINNER.equals(point.pointResult) ) {
					t2useful[set] = inc(t2useful[set], incrementOrDecrement);
					t2_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} else if ( PointResult.RETURNER_WINNER.equals(point.pointResult) ) {
					t1useful[set] = inc(t1useful[set], incrementOrDecrement);
					t1_fh_bh.count(hand, set, incrementOrDecrement);
					return;
				} 
			}
					
		}
	}


}
