/*
 * Counts return errors per set: points marked as on the service return whose result is
 * RETURNER_ERROR are credited to the receiving side, also split by the hand of the shot.
 */
package com.caldeto.stats.service;

import com.caldeto.enums.PointResult;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.points.AbstractPointsNegativeCounter;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public class ReturnErrorsCounter extends AbstractPointsNegativeCounter {
	private static final long serialVersionUID = 1L;

	public ReturnErrorsCounter(String name,int number){
		// Passes null as the middle base-class argument.
		super(name, null, number);
	}

	@Override
	public void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		// The hand is read before the filters below and may be null; it is passed to the hand
		// tally unchanged.
		HandType shotHand = (HandType) point.getPointResultExtraInfo(point.t1definedResult()?ExtraEventInfoKey.T1_SHOT_HAND:ExtraEventInfoKey.T2_SHOT_HAND);

		Boolean onServiceReturn = (Boolean) point.getPointResultExtraInfo(ExtraEventInfoKey.ON_SERVICE_RETURN);
		// A missing flag counts as false, so the point is ignored.
		if(onServiceReturn!=null && onServiceReturn){
			if(PointResult.RETURNER_ERROR.equals(point.pointResult)){
				// Unlike the simple counters, base processing runs only for matching points.
				super.processPoint(point, setNumber,isMatchPoint);
				// The returner is the non-server: when T1 serves, T2 gets the count.
				if(point.t1serves){
					t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber],isMatchPoint);
					t2_fh_bh.count(shotHand, setNumber,isMatchPoint);
				}else{
					t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber],isMatchPoint);
					t1_fh_bh.count(shotHand, setNumber,isMatchPoint);
				}
			}
		}
	}
}
