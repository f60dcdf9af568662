/*
 * Serializable holder wrapping one MatchVideoInfo, the value type stored in
 * SystemData.matchVideos; the field is public and can be replaced.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.lorvevan.AbstractHolder;
import com.caldeto.video.MatchVideoInfo;

import java.io.Serializable;

public class MatchVideoInfoHolder extends AbstractHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	public MatchVideoInfo videoInfo;
	
	public MatchVideoInfoHolder(MatchVideoInfo videoInfo) {
		this.videoInfo = videoInfo;
	}
}
