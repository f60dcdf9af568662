/*
 * Fans each point event out to every counter in the set, applying it forward when a point is done
 * and backward when it is undone.
 */
package com.caldeto.stats;

import com.caldeto.tracking.ITrackingListener;
import com.caldeto.tracking.Point;

import java.util.Set;

public class AggregateStatsCounter implements ITrackingListener {

	private final Set<AbstractCounter> counters;
	
	public AggregateStatsCounter(Set<AbstractCounter> counters) {
		this.counters = counters;
        // This removes null from the caller's own set, because the set is kept rather than copied.
        this.counters.remove(null);
	}

	@Override
	public void onPointDone(Point p, int setindex) {
		for (AbstractCounter c : this.counters) {
			c.processPoint(p, setindex, true);
		}
	}

	@Override
	public void onPointUndone(Point p, int setindex) {
		for (AbstractCounter c : this.counters) {
			c.processPoint(p, setindex, false);
		}
	}

}
