/*
 * Counts lets per set for the serving side, adding one for every LET found among the point's
 * service results.
 */
package com.caldeto.stats.service;

import com.caldeto.enums.ServiceResult;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

public class LetCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;

	public LetCounter(String name,int number) {
		super(name,number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		super.processPoint(point, setNumber,isMatchPoint);
		// Each LET adds one, so a point with two lets adds 2 to the server's count.
		for(ServiceResult result : point.serviceResults){
			if(ServiceResult.LET.equals(result)){
				if(point.t1serves){
					t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
				}else{
					t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
				}
			}
		}
	}
}
