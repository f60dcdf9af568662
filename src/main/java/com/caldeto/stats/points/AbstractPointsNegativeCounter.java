/*
 * Base for point counters whose inherited totals are judged by the inherited negative win checker
 * rather than the default one.
 */
package com.caldeto.stats.points;

import com.caldeto.stats.WinChecker;
import com.caldeto.stats.points.predicates.GroupingPredicate;

public abstract class AbstractPointsNegativeCounter extends AbstractPointsCounter {

	private static final long serialVersionUID = 1L;
	
	public AbstractPointsNegativeCounter(String name, GroupingPredicate<?> groupingPredicate, int amountOfSets) {
		super(name, groupingPredicate, amountOfSets);
	}
	
	
	
	/**
	 * Final, so no subclass can switch these counters to another checker.
	 */
	@Override
	public final WinChecker getWinChecker() {
		return negative;
	}

		
}
