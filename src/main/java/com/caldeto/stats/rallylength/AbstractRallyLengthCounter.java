/*
 * Counts, per set and per side, the points whose recorded rally length falls in a fixed inclusive
 * range, crediting the side that won the point; subclasses only fix the range.
 */
package com.caldeto.stats.rallylength;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public abstract class AbstractRallyLengthCounter extends AbstractSimpleCounter{

	private static final long serialVersionUID = 1L;

	/**
	 * Both bounds are inclusive, so a length of 4 counts for min 2 and max 5.
	 */
	private final int min;
	private final int max;

	public AbstractRallyLengthCounter(String name,int number,int min,int max) {
		super(name,number);
		this.min = min;
		this.max = max;
	}

	@Override
	public final void processPoint(Point point, int setNumber,boolean isMatchPoint) {
		// The base processing runs for every point, before the range check.
		super.processPoint(point, setNumber,isMatchPoint);
		// A point with no rally length recorded is skipped rather than counted.
		Integer rl = (Integer) (point.getPointResultExtraInfo(ExtraEventInfoKey.RALLY_LENGTH));

		if(rl!=null && rl>=min && rl<=max ){
			if(point.t1won()){
				t1useful[setNumber] = AbstractCounter.inc(t1useful[setNumber], isMatchPoint);
			}else{
				t2useful[setNumber] = AbstractCounter.inc(t2useful[setNumber], isMatchPoint);
			}
		}
	}
}
