/*
 * Counts, per set, the played points each team won whose duration falls in a range of seconds.
 * Only the useful counters are changed.
 */
package com.caldeto.stats.pace;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

public class RallyLengthDuration extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;
	private final long minSeconds;
	private final long maxSeconds;

	public RallyLengthDuration(long minSeconds, long maxSeconds, String key, int amountOfSets) {
		super(key, amountOfSets);
		this.minSeconds=minSeconds;
		this.maxSeconds=maxSeconds;
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		if(point.isPlayed()) {
			long begin = point.getTimeBegin().getTime();
			long seconds = (point.getTimeEnd().getTime()-begin)/1000;
			// The range excludes minSeconds and includes maxSeconds. With bounds 10 and 20, a
			// 10-second point is skipped and a 20-second point counts.
			if(seconds<=minSeconds || seconds>maxSeconds){
				return;
			}
			if(point.t1serves){
				if(point.serverWon()){
					t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
				} else {
					t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
				}
			} else {
				if(point.serverWon()){
					t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
				} else {
					t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
				} 
			}
		}
	}

	@Override
	public String getKey() {
		// Appending the bounds gives counters built with different ranges different keys.
		return super.getKey()+"_"+minSeconds+"_"+maxSeconds;
	}
}
