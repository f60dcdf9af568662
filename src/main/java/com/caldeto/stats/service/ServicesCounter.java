/*
 * Counts every point per set for the side serving it, so each side's total is the number of points
 * it served; the WinChecker makes neither side win the comparison.
 */
package com.caldeto.stats.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.stats.WinChecker;
import com.caldeto.tracking.Point;

public class ServicesCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;

	public ServicesCounter(String name,int number) {
		super(name,number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);
		if(point.t1serves){
			t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
		}else{
			t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
		}
	}

	/**
	 * Final, so this count always reports that nobody wins.
	 */
	@Override
	public final WinChecker getWinChecker() {
		return WinChecker.NOBODY_WINS;
	}
}
