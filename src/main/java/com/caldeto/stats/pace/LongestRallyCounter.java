/*
 * Keeps, per set, the longest played point each team won, measured from the begin time to the end
 * time in whole seconds.
 */
package com.caldeto.stats.pace;

import com.caldeto.tracking.Point;

public class LongestRallyCounter extends AbstractTimeCounter {
	private static final long serialVersionUID = 1L;

	public LongestRallyCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		if(point.isPlayed()) {
			long begin = point.getTimeBegin().getTime();
			// Integer division drops the fraction, so 95,400 ms becomes 95 seconds.
			long seconds = (point.getTimeEnd().getTime()-begin)/1000;
			if(point.t1serves){
				if(point.serverWon()){
					time_p1[set]=Math.max(time_p1[set], seconds);
				} else {
					time_p2[set]=Math.max(time_p2[set], seconds);
				}
			} else {
				if(point.serverWon()){
					time_p2[set]=Math.max(time_p2[set], seconds);
				} else {
					time_p1[set]=Math.max(time_p1[set], seconds);
				} 
			}
		}
	}

	@Override
	public String getT1Result() {
		// The overall result is the largest per-set value. Starting from 0 means a match with no
		// played points shows zero.
		long t=0;
		for(long x : time_p1){
			t= Math.max(t, x);
		}
		return formatTime(t);
	}

	@Override
	public String getT2Result() {
		long t=0;
		for(long x : time_p2){
			t= Math.max(t, x);
		}
		return formatTime(t);
	}
}
