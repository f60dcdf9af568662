/*
 * Serializable holder wrapping one TennisTrackingDepth, the value type of
 * SystemData.trackingDepths; the field is public and may be replaced after construction.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.lorvevan.AbstractHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.io.Serializable;

public class TrackingDepthHolder extends AbstractHolder implements Serializable{
	private static final long serialVersionUID = 1L;

	public TennisTrackingDepth trackingDepth;
	
	public TrackingDepthHolder(TennisTrackingDepth trackingDepth) {
		this.trackingDepth = trackingDepth;
	}

}
