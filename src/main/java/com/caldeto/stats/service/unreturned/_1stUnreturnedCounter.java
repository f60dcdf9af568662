/*
 * Counts unreturned serves only on points with no fault among their service results, including
 * points with none recorded.
 */
package com.caldeto.stats.service.unreturned;

import com.caldeto.tracking.Point;

public class _1stUnreturnedCounter extends AbstractUnreturnedCounter {

	private static final long serialVersionUID = 1L;
	
	public _1stUnreturnedCounter(String name, int Ts) {
		super(name, Ts);
	}
	
	@Override
	public boolean isRelevant(Point point) {
		return point.isFirstServe();
	}
}
