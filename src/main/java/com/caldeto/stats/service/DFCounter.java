/*
 * Counts double faults per set against the serving side, using the inherited negative WinChecker
 * when sides are compared.
 */
package com.caldeto.stats.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.stats.WinChecker;
import com.caldeto.tracking.Point;

public class DFCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;

	public DFCounter(String name,int number){
		super(name,number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);
		// Every point still passes through the base processing above; only double faults increment
		// the server's count.
		if(point.isDoubleFault()){
			if(point.t1serves){
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
			}else{
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
			}
		}
	}

	/**
	 * Final, so subclasses cannot swap the inherited negative checker for another.
	 */
	@Override
	public final WinChecker getWinChecker(){
		return negative;
	}
}
