/*
 * Counts the points each team played from the NET positioning and how many of them that team won.
 */
package com.caldeto.stats.conversion.positioning;

import com.caldeto.enums.extras.point.PlayerPositioning;

public class NetPointsCounter extends AbstractPlayerPositioningCounter {
	private static final long serialVersionUID = 1L;

	public NetPointsCounter(String key, int amountOfSets) {
		super(key, amountOfSets, PlayerPositioning.NET);
	}

}
