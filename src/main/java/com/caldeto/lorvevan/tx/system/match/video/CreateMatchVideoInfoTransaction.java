package com.caldeto.lorvevan.tx.system.match.video;

import com.caldeto.lorvevan.system.MatchVideoInfoHolder;
import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.video.MatchVideoInfo;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

/**
 * Registers a new match video under its match id, assigns it a fresh local id and returns its
 * info.
 */
public class CreateMatchVideoInfoTransaction implements SureTransactionWithQuery {

	private static final long serialVersionUID = 1L;
	
	private final MatchVideoInfoHolder holder;

	public CreateMatchVideoInfoTransaction(MatchVideoInfoHolder holder) {
		this.holder = holder;
	}

	@Override public Object executeAndQuery(Object o, Date d) {
		return executeAndQuery((SystemData) o, d);
	}

	public MatchVideoInfo executeAndQuery(SystemData systemData, Date d) {
		// The id comes from SystemData inside the transaction, so replay gives the same id. Any id
		// already set is overwritten. Videos are keyed by their match id, as RewireMatchIdTransaction
		// expects.
		holder.videoInfo.id = systemData.nextLocalId();
		systemData.matchVideos.put(holder.videoInfo.idMatch, holder);
		return holder.videoInfo;
	}
}
