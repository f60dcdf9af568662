/*
 * Counts, per set, the points each team played as returner and how many of them it won.
 */
package com.caldeto.stats.conversion.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractPercentCounter;
import com.caldeto.tracking.Point;

public class ReceivingPtsWonCounter extends AbstractPercentCounter {
	private static final long serialVersionUID = 1L;

	public ReceivingPtsWonCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
	}
	
	@Override
	public void processPoint(Point point, int set, boolean counts){
		super.processPoint(point, set, counts);
		// When T1 serves, the point goes to T2's total, and T2 gains a useful point only if the
		// server lost. The else branch mirrors this for T1.
		if(point.t1serves){
			t2total[set]=AbstractCounter.inc(t2total[set], counts);
			if(!point.serverWon()){
				t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
			}
		} else {
			t1total[set]=AbstractCounter.inc(t1total[set], counts);
			if(!point.serverWon()){
				t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
			}
		}
	}
}
