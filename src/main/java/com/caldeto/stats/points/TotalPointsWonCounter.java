/*
 * Counts total points won per set by each side, crediting every point to exactly one side after
 * the base update.
 */
package com.caldeto.stats.points;

import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

public class TotalPointsWonCounter extends AbstractSimpleCounter {
	
	private static final long serialVersionUID = 1L;
	
	public TotalPointsWonCounter(String name, int amountOfSets) {
		super(name, amountOfSets);
	}
	
	@Override
	public void processPoint(Point point, int set, boolean incrementOrDecrement) {
		super.processPoint(point, set, incrementOrDecrement);
		
		// The winning side follows from who serves and whether the server won: with the first side
		// serving, a server win credits the first side and a loss credits the second; with the
		// second side serving, the roles swap.
		if ( point.t1serves ) {
			// US is serving
			if ( point.serverWon() ) {
				t1useful[set] = inc(t1useful[set], incrementOrDecrement);
				return;
			} else {
				t2useful[set] = inc(t2useful[set], incrementOrDecrement);
				return;
			}
		} else {
			// Opponent is serving
			
			if ( point.serverWon() ) {
				t2useful[set] = inc(t2useful[set], incrementOrDecrement);
				return;
			} else {
				t1useful[set] = inc(t1useful[set], incrementOrDecrement);
				return;
			} 
		}
	}
}
