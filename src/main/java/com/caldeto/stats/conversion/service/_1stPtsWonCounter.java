/*
 * Counts, per set, each team's points played on a first serve and how many of them the serving
 * team won.
 */
package com.caldeto.stats.conversion.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractPercentCounter;
import com.caldeto.tracking.Point;

public class _1stPtsWonCounter extends AbstractPercentCounter {
	private static final long serialVersionUID = 1L;

	public _1stPtsWonCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		// A point not on a first serve leaves every counter untouched. Otherwise the server's team
		// gets the total and, if it won, the useful count.
		if (point.isFirstServe()) {
			if (point.t1serves) {
				t1total[set] = AbstractCounter.inc(t1total[set], counts);
				if (point.serverWon()) {
					t1useful[set] = AbstractCounter.inc(t1useful[set], counts);
				}
			} else {
				t2total[set] = AbstractCounter.inc(t2total[set], counts);
				if (point.serverWon()) {
					t2useful[set] = AbstractCounter.inc(t2useful[set], counts);
				}
			}
		}
	}
}
