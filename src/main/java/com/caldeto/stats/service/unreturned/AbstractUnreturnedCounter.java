/*
 * Counts serves the returner did not get back, among the points the subclass's isRelevant accepts:
 * aces, and returner errors flagged as made on the service return. Each such point is passed once
 * to the inherited processPoint. It also raises, for that set, the useful tally of the side not
 * serving, so t2useful grows when T1 serves.
 */
package com.caldeto.stats.service.unreturned;

import com.caldeto.enums.PointResult;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.stats.WinChecker;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public abstract class AbstractUnreturnedCounter extends AbstractSimpleCounter {

	private static final long serialVersionUID = 1L;
	
	public AbstractUnreturnedCounter(String name, int Ts) {
		super(name, Ts);
	}
	
	@Override
	public final WinChecker getWinChecker() {
		return negative;
	}
	
	@Override
	public void processPoint(Point point, int relevantSetIndex, boolean forT1) {
		
		if (!isRelevant(point)) {
			return;
		}
		
		// ace
		if (point.isAce()) {
			count(point, relevantSetIndex, forT1);
			return;
		}
		
		// returner error on the service return
		Boolean deviceModeResult = (Boolean)point.getPointResultExtraInfo(ExtraEventInfoKey.ON_SERVICE_RETURN);
		// The flag is null unless the point's last event is a PointResultEvent carrying it, so a
		// RETURNER_ERROR later in the rally is skipped.
		if (deviceModeResult != null && deviceModeResult && PointResult.RETURNER_ERROR.equals(point.pointResult)) {
			count(point, relevantSetIndex, forT1);
		}
	}
	
	public abstract boolean isRelevant(Point point);
	
	private void count(Point point, int relevantSetIndex, boolean forT1) {
		
		super.processPoint(point, relevantSetIndex, forT1);
		
		if (point.t1serves) {
			t2useful[relevantSetIndex] = AbstractCounter.inc(t2useful[relevantSetIndex], forT1);	
		} else {
			t1useful[relevantSetIndex] = AbstractCounter.inc(t1useful[relevantSetIndex], forT1);	
		}
	}
}
