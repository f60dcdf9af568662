/*
 * Applies the flag counting to the net-roller shot keys: T1_SHOT_NETROLLER for team 1 and
 * T2_SHOT_NETROLLER for team 2.
 */
package com.caldeto.stats.conversion.flags;

import com.caldeto.tracking.events.ExtraEventInfoKey;

public class NetRollerCounter extends AbstractFlagCounter {
	private static final long serialVersionUID = 1L;
	
	public NetRollerCounter(String key, int amountOfSets) {
		super(key, amountOfSets, ExtraEventInfoKey.T1_SHOT_NETROLLER, ExtraEventInfoKey.T2_SHOT_NETROLLER);
	}

}
