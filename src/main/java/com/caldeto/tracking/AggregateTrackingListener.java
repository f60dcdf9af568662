/*
 * Passes each point-done and point-undone call on to every registered listener, with the same
 * point and set index. A HashSet holds the listeners, so one added twice is called once, and the
 * call order is not fixed.
 */
package com.caldeto.tracking;

import java.util.HashSet;
import java.util.Set;

public class AggregateTrackingListener implements ITrackingListener {
	
	private final Set<ITrackingListener> listeners = new HashSet<>();
	
	@Override
	public void onPointDone(Point point, int index) {
		for (ITrackingListener l : listeners) {
			l.onPointDone(point, index);
		}
	}

	@Override
	public void onPointUndone(Point point, int index) {
		for (ITrackingListener l : listeners) {
			l.onPointUndone(point, index);
		}
	}
	
	public void addTrackingListener(ITrackingListener l) {
		listeners.add(l);
	}
	
	public void removeTrackingListener(ITrackingListener l) {
		listeners.remove(l);
	}
}
