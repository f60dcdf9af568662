/*
 * Applies the flag counting to the passing-shot keys: T1_SHOT_PASSING for team 1 and
 * T2_SHOT_PASSING for team 2.
 */
package com.caldeto.stats.conversion.flags;

import com.caldeto.tracking.events.ExtraEventInfoKey;

public class PassingShotCounter extends AbstractFlagCounter {
	private static final long serialVersionUID = 1L;
	
	public PassingShotCounter(String key, int amountOfSets) {
		super(key, amountOfSets, ExtraEventInfoKey.T1_SHOT_PASSING, ExtraEventInfoKey.T2_SHOT_PASSING);
	}

}
