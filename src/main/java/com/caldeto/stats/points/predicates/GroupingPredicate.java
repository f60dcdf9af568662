/*
 * A Guava Predicate that subclasses narrow by supplying which extra-info key to read from a point;
 * the point's value under that key is compared with one fixed enum value.
 */
package com.caldeto.stats.points.predicates;

import com.google.common.base.Predicate;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;

public abstract class GroupingPredicate<E extends Enum<?>> implements Predicate,Serializable{

	private static final long serialVersionUID = 1L;
	public GroupingPredicate(E groupingValue){
		this.groupingValue = groupingValue;
	}
	public final E groupingValue;
	@Override
	public boolean apply(Object object) {
		// The raw overload casts, so any non-Point argument throws ClassCastException.
		return apply((Point)object);
	}
	
	public final boolean apply(Point point){
		// Enum equals is identity, so an absent (null) value under the key never matches.
		ExtraEventInfoKey key = getExtraInfoKey(point);
		return groupingValue.equals(point.getPointResultExtraInfo(key));
	}
	
	
	public abstract ExtraEventInfoKey getExtraInfoKey(Point p);
	
}
