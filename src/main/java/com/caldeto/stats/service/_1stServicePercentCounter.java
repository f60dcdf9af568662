/*
 * Builds a first-serve percentage per set and side: every served point raises the server's total,
 * and first-serve points also raise the useful count, so 6 of 10 serves gives 6 over 10.
 */
package com.caldeto.stats.service;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractPercentCounter;
import com.caldeto.tracking.Point;

public class _1stServicePercentCounter extends AbstractPercentCounter{
	private static final long serialVersionUID = 1L;

	public _1stServicePercentCounter(String name,int number){
		super(name, number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);

		// Total and useful are kept for the same side, so useful never exceeds total.
		if(point.t1serves){
			t1total[setNumber] = AbstractCounter.inc(t1total[setNumber],isMatchPoint);
			if(point.isFirstServe()){
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
			}
		}else{
			t2total[setNumber] = AbstractCounter.inc(t2total[setNumber],isMatchPoint);
			if(point.isFirstServe()){
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
			}
		}
	}


}
