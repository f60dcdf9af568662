/*
 * Counts, per set and per team, the points where that team's shot flag is set on the point result,
 * and how many of those points the team won. Subclasses only pick the two flag keys. After the
 * parent handles the point, T1's key and T2's key are checked independently, so one point can add
 * to both teams.
 */
package com.caldeto.stats.conversion.flags;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractRelationCounter;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public abstract class AbstractFlagCounter extends AbstractRelationCounter {
	private static final long serialVersionUID = 1L;
	private final ExtraEventInfoKey keyT1;
	private final ExtraEventInfoKey keyT2;

	public AbstractFlagCounter(final String key, final int amountOfSets, final ExtraEventInfoKey keyT1, final ExtraEventInfoKey keyT2) {
		super(key, amountOfSets);
		this.keyT1=keyT1;
		this.keyT2=keyT2;
	}

	@Override
	public final void processPoint(final Point point, final int set, final boolean counts) {
		super.processPoint(point, set, counts);
		// Boolean.TRUE.equals is false for a missing or false value, while a non-Boolean value
		// stored under the key fails the cast.
		if(Boolean.TRUE.equals((Boolean)point.getPointResultExtraInfo(keyT1))) {
			t1total[set]=AbstractCounter.inc(t1total[set], counts);
			if(point.t1won()){
				t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
			}
		}
		if(Boolean.TRUE.equals((Boolean)point.getPointResultExtraInfo(keyT2))) {
			t2total[set]=AbstractCounter.inc(t2total[set], counts);
			if(!point.t1won()){
				t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
			}
		}
	}

}
