/*
 * Counts, per set, each team's points played on a second serve and how many of them the serving
 * team won.
 */
package com.caldeto.stats.conversion.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractPercentCounter;
import com.caldeto.tracking.Point;

public class _2ndPtsWonCounter extends AbstractPercentCounter {
	private static final long serialVersionUID = 1L;

	public _2ndPtsWonCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		// A point not on a second serve leaves every counter untouched. Otherwise the server's
		// team gets the total and, if it won, the useful count.
		if (point.isSecondServe()) {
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
