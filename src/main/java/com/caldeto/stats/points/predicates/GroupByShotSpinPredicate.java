/*
 * Matches a Point whose shot-spin extra info equals the fixed ShotSpin given at construction,
 * reading the T1 or the T2 spin key depending on point.t1definedResult().
 */
package com.caldeto.stats.points.predicates;

import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;

public class GroupByShotSpinPredicate extends GroupingPredicate<ShotSpin> implements Serializable{
	private static final long serialVersionUID = 1L;

	public GroupByShotSpinPredicate(ShotSpin groupingValue) {
		super(groupingValue);
	}
	/**
	 * The key is chosen for each point, so one instance serves points resolved by either side.
	 */
	@Override
	public ExtraEventInfoKey getExtraInfoKey(Point point) {
		return point.t1definedResult()?ExtraEventInfoKey.T1_SHOT_SPIN:ExtraEventInfoKey.T2_SHOT_SPIN;
	}
}
