/*
 * Adds, per set, the duration of each played point to the serving team's time, whether or not that
 * team won the point.
 */
package com.caldeto.stats.pace;

import com.caldeto.tracking.Point;

@Deprecated
public class OnServeTotalCounter extends AbstractTimeCounter {
	private static final long serialVersionUID = 1L;

	public OnServeTotalCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		if(point.isPlayed()) {
			long begin = point.getTimeBegin().getTime();
			long seconds = (point.getTimeEnd().getTime()-begin)/1000;
			// Negating here lets the single branch below both add a point's duration and take it
			// back.
			if(!counts) seconds = -seconds;
			if(point.t1serves){
				// A played point adds its duration when it counts and subtracts it otherwise.
				time_p1[set]+=seconds;
			} else {
				time_p2[set]+=seconds;
			}
		}
	}

}
