/*
 * Counts, per set and per side, the points whose serve is a first serve, crediting the server; the
 * WinChecker makes neither side win the comparison.
 */
package com.caldeto.stats.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.stats.WinChecker;
import com.caldeto.tracking.Point;

public class _1stServiceCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;

	public _1stServiceCounter(String name,int number) {
		super(name,number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);
		// Points decided on any other serve pass through base processing but are not counted.
		if(point.isFirstServe()){
			if(point.t1serves){
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
			}else{
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
			}
		}
	}

	@Override
	public WinChecker getWinChecker() {
		return WinChecker.NOBODY_WINS;
	}
}
