/*
 * Holds a label and an ordered list of counters, filled by chaining fill and addAll. fill copies
 * chosen counters out of a class-keyed map and drops any that are absent or null.
 */
package com.caldeto.stats;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StatsGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String label;
	public final List<AbstractCounter> counters;

	public StatsGroup(String label) {
		this.label = label;
		counters = Lists.newArrayList();
	}
	
	/**
	 * When condition is false nothing is added; otherwise counters keep the order of
	 * counterClasses.
	 */
	public StatsGroup fill(
			boolean condition,
			Map<Class<? extends AbstractCounter>, AbstractCounter> source,
			Class<?>... counterClasses) {
		if (condition) {
			for (Class<?> counterClass : counterClasses) {
				add(source.get(counterClass));
			}
		}
		return this;
	}
	
	/**
	 * Unlike fill, this adds elements without checking for null.
	 */
	public StatsGroup addAll(List<? extends AbstractCounter> counters) {
		this.counters.addAll(counters);
		return this;
	}
	
	private void add(AbstractCounter counter) {
		if (counter != null) {
			counters.add(counter);
		}
	}
}
