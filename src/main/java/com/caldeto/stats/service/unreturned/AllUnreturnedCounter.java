/*
 * Counts unreturned serves on every point, since isRelevant accepts all points without condition.
 */
package com.caldeto.stats.service.unreturned;

import com.caldeto.tracking.Point;

public class AllUnreturnedCounter extends AbstractUnreturnedCounter {

	private static final long serialVersionUID = 1L;
	
	public AllUnreturnedCounter(String name, int Ts) {
		super(name, Ts);
	}

	@Override
	public boolean isRelevant(Point point) {
		return true;
	}

}
