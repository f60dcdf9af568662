/*
 * Counts the points each team played from the APPROACH positioning and how many of them that team
 * won.
 */
package com.caldeto.stats.conversion.positioning;

import com.caldeto.enums.extras.point.PlayerPositioning;

public class ApproachPointsCounter extends AbstractPlayerPositioningCounter {
	private static final long serialVersionUID = 1L;

	public ApproachPointsCounter(String key, int amountOfSets) {
		super(key, amountOfSets, PlayerPositioning.APPROACH);
	}
}
