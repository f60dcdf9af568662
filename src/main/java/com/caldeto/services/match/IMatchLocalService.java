/*
 * Extends the match service with device-local operations: raw record access, import and migration,
 * holder save and load, count listeners, and helpers that need an Android Context. Several methods
 * return untyped futures, so callers must cast their results.
 */
package com.caldeto.services.match;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.MatchInfo;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

public interface IMatchLocalService extends IMatchService {
	/**
	 * Callers register through addListener and unregister through removeListener. It is notified
	 * when the number of matches changes.
	 */
	public static interface Listener {
		void onMatchCountUpdated();
	}
	/**
	 * Two fixed creation times, given as epoch-millisecond constants, that belong to the demo
	 * matches.
	 */
	public static final Date DEMO_MATCH1_CREATED = new Date(1434492000000L),
			DEMO_MATCH2_CREATED = new Date(1643531591938L);

	void updateLocalEntity(MatchInfoRaw oldVal, MatchInfoRaw newVal) throws IOException;
	<I extends MatchInfoRaw> ListenableFuture<I> importMatch(I raw);
	void finishMatchMigration(Long matchId);
	boolean isNotDemoMatch(MatchInfoRaw x);
	MatchInfo saveMatchHolder(MatchInfoHolder holder);
	<I extends MatchInfo> MatchInfoHolder getHolderBy(I info);
	List<MatchInfoRaw> enumerateRawMatches();
	<I extends MatchInfo> ListenableFuture migrateMatchInfo(I info) throws IOException, InterruptedException, ExecutionException;
	<I extends MatchInfoRaw> ListenableFuture<I> getMatchInfoRaw(Long id);

	boolean hasUserMatches();
	void notifySyncMatchInfosComplete();
	void removeListener(Listener listener);
	void addListener(Listener listener);
	boolean hasOperableEventsContainer(Long id);
	String getFormattedDateX(Context context);

	/**
	 * The deletion is passed to the caller as a Runnable through executeDeletion, so the caller
	 * decides whether and when it runs.
	 */
	void showMatchDeletionDialog(Context activity, long matchId, Consumer<Runnable> executeDeletion);
}
