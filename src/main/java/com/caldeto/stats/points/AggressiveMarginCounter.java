/*
 * Keeps a per-set margin for each side in the inherited totals: winners and forced errors add to a
 * side, and unforced errors subtract from one. The true/false arguments to the point queries are
 * read relative to the server, so the same test credits the first side when it serves and the
 * second side otherwise.
 */
package com.caldeto.stats.points;

import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

public class AggressiveMarginCounter extends AbstractSimpleCounter {

	private static final long serialVersionUID = 1L;
	
	public AggressiveMarginCounter(String name, int amountOfSets) {
		super(name, amountOfSets);
	}
	
	@Override
	public void processPoint(Point point, int set, boolean incrementOrDecrement) {
		super.processPoint(point, set, incrementOrDecrement);
		
		// Branches are checked in order and the first match returns, so a point matching several
		// tests counts once; a point matching none changes neither margin.
		if ( point.t1serves ) {
			// US is serving
			if ( point.isWinner(true) || point.isForcedError(false)) {
				t1useful[set] = inc(t1useful[set], incrementOrDecrement);
				return;
			} else if ( point.isWinner(false) || point.isForcedError(true) ) {
				t2useful[set] = inc(t2useful[set], incrementOrDecrement);
				return;
			} else if ( point.isUnforcedError(true) ) {  
				t1useful[set] = dec(t1useful[set], incrementOrDecrement);
				return;
			} else if ( point.isUnforcedError(false) ) {  
				t2useful[set] = dec(t2useful[set], incrementOrDecrement);
				return;
			} 

		} else {
			// Opponent is serving
			
			if ( point.isWinner(true) || point.isForcedError(false)) {
				t2useful[set] = inc(t2useful[set], incrementOrDecrement);
				return;
			} else if ( point.isWinner(false) || point.isForcedError(true) ) {
				t1useful[set] = inc(t1useful[set], incrementOrDecrement);
				return;
			} else if ( point.isUnforcedError(true) ) {  
				t2useful[set] = dec(t2useful[set], incrementOrDecrement);
				return;
			} else if ( point.isUnforcedError(false) ) {  
				t1useful[set] = dec(t1useful[set], incrementOrDecrement);
				return;
			} 
		}
	}
	
}
