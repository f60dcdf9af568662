/*
 * Matches a Point whose shot-type extra info equals the fixed ShotType given at construction,
 * reading the T1 or the T2 type key depending on point.t1definedResult().
 */
package com.caldeto.stats.points.predicates;

import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;

public class GroupByShotTypePredicate extends GroupingPredicate<ShotType> implements Serializable{
	private static final long serialVersionUID = 1L;

	public GroupByShotTypePredicate(ShotType groupingValue) {
		super(groupingValue);
	}
	/**
	 * The key is chosen for each point, so one instance serves points resolved by either side.
	 */
	@Override
	public ExtraEventInfoKey getExtraInfoKey(Point point) {
		return point.t1definedResult()?ExtraEventInfoKey.T1_SHOT_TYPE:ExtraEventInfoKey.T2_SHOT_TYPE;
	}
}
