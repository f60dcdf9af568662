/*
 * Callback contract for score changes and for the start and end of a point.
 */
package com.caldeto.score;

@Deprecated
public interface IScoreListener_ver_2_2 {
	void onScoreUpdated();
	void onPointFinished();
	void onPointStarted();
}
