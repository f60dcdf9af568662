/*
 * Base for counters that keep one slot per set, move that slot up or down as points are applied or
 * undone through processPoint, and report string results for t1 and t2, both overall and per set.
 * Subclasses add their own per-set arrays and override clear, the result getters and
 * getWinChecker.
 */
package com.caldeto.stats;

import com.caldeto.tracking.Point;

import java.io.Serializable;

public abstract class AbstractCounter implements Serializable {
	
	private static final long serialVersionUID = 1L;

	protected static final String DASH = "-";
	
	private final int[] pointsBySet;
	protected final int amountOfSets;
	public final String label;
	
	public AbstractCounter(String label, int amountOfSets) {
		this.label = label;
		this.amountOfSets = amountOfSets;
		this.pointsBySet = new int[amountOfSets];
	}
	
	public void clear() {
		for (int i = 0; i < this.amountOfSets; i++) {
			pointsBySet[i] = 0;
		}
	}
	
	/**
	 * setindex must lie in 0..amountOfSets-1, and a call with doincrement false reverses an
	 * earlier true call, so a slot at 2 drops back to 1.
	 */
	public void processPoint(Point p, int setindex, boolean doincrement) {
		pointsBySet[setindex] = AbstractCounter.inc(pointsBySet[setindex], doincrement);
	}
	
	/**
	 * Two counters of the same class share this key, which StatsCountersHolder.getAllAsMap
	 * rejects.
	 */
	public String getKey() {
	    return this.getClass().getSimpleName();
	}
	
	public abstract String getCounterType();
	
	public abstract String getT1Result();
	public abstract String getT2Result();
	public abstract String getT1Result(int setindex);
	public abstract String getT2Result(int setindex);
	
	public WinChecker getWinChecker() {
	    return WinChecker.NOBODY_WINS;
	}
	
	public static final int inc(int base, boolean doincrement) {
		if (doincrement) {
			return base + 1;
		}
		return base - 1;
	}
	
	public static final int dec(int base, boolean doincrement) {
		if (doincrement) {
			return base - 1;
		}
		return base + 1;
	}
}
