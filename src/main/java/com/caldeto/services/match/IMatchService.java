/*
 * Declares the asynchronous match operations, namely create, load, update, delete, enumerate,
 * merge players and save score snapshots, as Guava ListenableFutures. It also declares whether a
 * match's tracking depth is set, and it takes on the billing checks. Some futures are untyped, so
 * callers must cast their results.
 */
package com.caldeto.services.match;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IMatchService extends IMatchBilling {
	boolean isTrackingDepthSet(Long matchId);
	/**
	 * Pairs with isTrackingDepthSet; both key the depth by match id.
	 */
	void setInitialTrackingDepth(Long matchId, TennisTrackingDepth depth);

	<I extends MatchInfo> ListenableFuture<I> createMatch(I info) throws IOException, InterruptedException, ExecutionException;
	<I extends MatchInfo> ListenableFuture updateMatch(I info);
	ListenableFuture<Match> loadMatch(Long id);
	ListenableFuture<MatchEnumerationEntry> loadMatchEnumerationEntry(Long matchId);
	ListenableFuture<Boolean> deleteMatch(Long matchId);
	ListenableFuture deleteAll();
	ListenableFuture<List<MatchEnumerationEntry>> enumerateMatches();
	ListenableFuture<List<MatchEnumerationEntry>> enumerateByPlayer(Long playerId);
	ListenableFuture hasMatches(Long playerId);
	/**
	 * Takes two player ids; the result future is untyped.
	 */
	ListenableFuture mergePlayers(Long from, Long to);
	ListenableFuture<List<MatchEnumerationEntry>> enumerateByRule(Long ruleId);
	ListenableFuture saveScoreSnapshot(Long matchId, MatchScoreSnapshot snapshot);
	ListenableFuture<Integer> getMatchesCountForRule(Long ruleId);
}
