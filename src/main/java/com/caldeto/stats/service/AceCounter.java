/*
 * Counts aces per set, crediting the serving side when the last recorded service result of the
 * point is ACE.
 */
package com.caldeto.stats.service;

import com.caldeto.enums.ServiceResult;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

public class AceCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;

	public AceCounter(String name,int number) {
		super(name,number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);
		// Only the final service result is checked; calling equals on the constant means a null
		// result simply does not match.
		if(ServiceResult.ACE.equals(point.serviceResults.getLast())){
			// Aces go to the server, never the receiver.
			if(point.t1serves){
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
			}else{
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
			}
		}
	}
}
