/*
 * Counts unreturned serves only on points with at least one fault among their service results.
 */
package com.caldeto.stats.service.unreturned;

import com.caldeto.tracking.Point;

public class _2ndUnreturnedCounter extends AbstractUnreturnedCounter {

	private static final long serialVersionUID = 1L;
	
	public _2ndUnreturnedCounter(String name, int Ts) {
		super(name, Ts);
	}

	@Override
	public boolean isRelevant(Point point) {
		return !point.isFirstServe();
	}
}
