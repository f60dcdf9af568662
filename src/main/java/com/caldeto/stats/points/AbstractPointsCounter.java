/*
 * Base for per-set point counters that also split each counted point by forehand or backhand for
 * both sides, with an optional predicate that limits which points are counted. Subclasses update
 * the inherited per-set totals and the two hand tallies together.
 */
package com.caldeto.stats.points;

import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.stats.points.predicates.GroupingPredicate;

public abstract class AbstractPointsCounter extends AbstractSimpleCounter {

	private static final long serialVersionUID = 1L;
	
	public final GroupingPredicate<?> groupingPredicate;
	/**
	 * Per-side hand tallies, one per set, kept in step with the inherited per-set totals by
	 * subclasses.
	 */
	public ForehandBackhandData t1_fh_bh; 
	public ForehandBackhandData t2_fh_bh;
	
	public AbstractPointsCounter(String name, GroupingPredicate<?> groupingPredicate, int amountOfSets) {
		super(name, amountOfSets);
		this.groupingPredicate = groupingPredicate;
		this.t1_fh_bh = new ForehandBackhandData(amountOfSets);
		this.t2_fh_bh = new ForehandBackhandData(amountOfSets);
		// Runs after both tallies exist, because the override resets them as well as the base
		// counters.
		this.clear();
	}

	@Override
	public String getKey() {
		String ret = super.getKey();
		
		// With a predicate, the key becomes the base key plus "_by_" and the grouping value's
		// name; otherwise the base key is returned unchanged.
		if ( groupingPredicate != null ) {
			ret += "_by_" + groupingPredicate.groupingValue.name();
		}
		
		return ret;
	}
	
	
	@Override
	public void clear() {
		super.clear();
		this.t1_fh_bh.clear();
		this.t2_fh_bh.clear();
	}


}
