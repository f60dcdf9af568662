/*
 * Receives a point and its set index when the point is done or undone; VoidTrackingListener
 * ignores both.
 */
package com.caldeto.tracking;

public interface ITrackingListener {
	
	public void onPointDone(Point p, int relevantSetIndex);
	public void onPointUndone(Point p, int relevantSetIndex);


	public static class VoidTrackingListener implements ITrackingListener {
		@Override
		public void onPointDone(Point p, int relevantSetIndex) {}
		@Override
		public void onPointUndone(Point p, int relevantSetIndex) {}	
	}
}
