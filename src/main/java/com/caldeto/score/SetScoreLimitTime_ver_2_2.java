/*
 * Legacy time-limited set that judges its end from the list of points given at construction,
 * comparing the span from the first point's start to the last point's end with the limit in
 * seconds.
 */
package com.caldeto.score;

import com.caldeto.Point_ver_2_2;
import com.caldeto.enums.scoring.LimitTime_ver_2_2;

import java.util.List;

@Deprecated
public class SetScoreLimitTime_ver_2_2 extends SetScore_ver_2_2{
	
	private static final long serialVersionUID = 1L;
	public LimitTime_ver_2_2 limitTime;
	private List<Point_ver_2_2> points;

	public SetScoreLimitTime_ver_2_2() {
		super();
	}
	
	public SetScoreLimitTime_ver_2_2(LimitTime_ver_2_2 limitTime, List<Point_ver_2_2> points) {
		super();
		this.limitTime = limitTime;
		this.points = points;
	}

	/**
	 * Invalidates the current score before checking whether the set is complete.
	 */
	@Override
	public synchronized boolean isComplete() {
		// Calls invalidate before the superclass check; synchronized so no other synchronized call
		// on this object runs between the two steps.
		invalidate();
		return super.isComplete();
	}

	@Override
	public boolean isOver() {
		
		// No points means no elapsed time, so the set is not over.
		if (points.isEmpty()) {
			return false;
		}

		long begin = points.get(0).timeBegin.getTime();
		long end = points.get(points.size() - 1).timeEnd.getTime();
		
		long matchDuration = end - begin;
		
		long limitTimeInMillis = 1000L * limitTime.duration;
		
		return matchDuration > limitTimeInMillis;
	}
}
