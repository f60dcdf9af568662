/*
 * Match info variant adding only a snapshotOnTheServer flag, false by default.
 */
package com.caldeto.lorvevan.system;

public class MatchInfoTrackingRaw extends MatchInfoRaw {
	private static final long serialVersionUID = 1L;
	public boolean snapshotOnTheServer;
}
