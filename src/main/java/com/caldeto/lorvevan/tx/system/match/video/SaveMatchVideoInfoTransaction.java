package com.caldeto.lorvevan.tx.system.match.video;

import com.caldeto.lorvevan.system.MatchVideoInfoHolder;
import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.video.MatchVideoInfo;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Replaces the stored video info of the same match.
 */
public class SaveMatchVideoInfoTransaction implements Transaction {

	private static final long serialVersionUID = 1L;
	
	private final MatchVideoInfo videoInfo;
	
	public SaveMatchVideoInfoTransaction(MatchVideoInfo videoInfo) {
		this.videoInfo = videoInfo;
	}

	@Override public void executeOn(Object o, Date date) {
		executeOn((SystemData) o, date);
	}

	public void executeOn(SystemData systemData, Date date) {
		// The match id is read from the incoming info; when no holder has it, nothing changes.
		MatchVideoInfoHolder matchVideoHolder = systemData.matchVideos.get(videoInfo.idMatch);
		if (matchVideoHolder != null) {
			matchVideoHolder.videoInfo = this.videoInfo;
		}
	}
}
