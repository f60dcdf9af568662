/*
 * Converts match records in both directions between domain MatchInfo objects, which hold loaded
 * teams, players and rules, and persisted MatchInfoRaw records, which hold only ids. Each
 * direction has one function for tracking matches and one for final-score matches, picked by the
 * runtime subtype. Raw to info looks players and rules up through the injected services and blocks
 * on their futures. Info to raw checks that every non-dummy player exists and keeps only ids. The
 * class also wraps a record in a holder, copies system fields between records, and rebuilds a
 * match's event store from a serializable container.
 */
package com.caldeto.services.match;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.Team;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoFinalScoreRaw;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.lorvevan.tx.events.SetEventsTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthForEventTransaction;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.SerializeableEventContainer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.tracking.EventsContainer;

import org.lorvevan.Lorvevan;

public class Converters {
	/**
	 * Set by field injection. The player and rule services must be present before any conversion
	 * is applied, because both directions call them.
	 */
	@Inject ILorvevanService lorvevanService;
	@Inject IPlayerLocalService playerService;
	@Inject IRuleLocalService ruleService;
	
	/**
	 * Checks the tracking subtype first, then final-score. Any other subtype, or null, ends in
	 * IllegalArgumentException. The cast is unchecked, so the caller's type arguments must match
	 * the chosen function or apply fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public <R extends MatchInfoRaw, I extends MatchInfo> Function<R, I> raw2info(R raw) {
		if(raw instanceof MatchInfoTrackingRaw) {
			return (Function<R, I>) fnRaw2Info_Tracking;
		}
		else if(raw instanceof MatchInfoFinalScoreRaw) {
			return (Function<R, I>) fnRaw2Info_FinalScore;
		}
		throw new IllegalArgumentException("Cant accept " + raw);
	}
	/**
	 * Mirrors raw2info for the other direction, with the same order of checks and the same failure
	 * on other subtypes or null.
	 */
	@SuppressWarnings("unchecked")
	public <I extends MatchInfo, R extends MatchInfoRaw> Function<I, R> info2raw(I info) {
		if(info instanceof MatchInfoTracking) {
			return (Function<I, R>) fnInfo2Raw_Tracking;
		}
		else if(info instanceof MatchInfoFinalScore) {
			return (Function<I, R>) fnInfo2Raw_FinalScore;
		}
		throw new IllegalArgumentException("Cant accept " + info);
	}
	
	/**
	 * Instance lambdas capture this so the static converters get this object's services. They are
	 * created at construction, before injection, but touch the services only when applied.
	 */
	Function<MatchInfoFinalScoreRaw, MatchInfoFinalScore> fnRaw2Info_FinalScore = raw -> raw2infoFinalScore(this, raw);
	Function<MatchInfoFinalScore, MatchInfoFinalScoreRaw> fnInfo2Raw_FinalScore = info -> info2rawFinalScore(this, info);
	Function<MatchInfoTrackingRaw, MatchInfoTracking> fnRaw2Info_Tracking = raw -> raw2infoTracking(this, raw);
	Function<MatchInfoTracking, MatchInfoTrackingRaw> fnInfo2Raw_Tracking = info -> info2rawTracking(this, info);
	
	public <I extends MatchInfo> MatchInfoHolder info2Holder(I info) {
		MatchInfoRaw raw = this.<I, MatchInfoRaw>info2raw(info).apply(info);
		Objects.requireNonNull(raw);
		// Any snapshot the conversion left is replaced by an empty one with an absent argument, so
		// every holder built here starts with no score.
		raw.scoreSnapshot = MatchScoreSnapshot.empty(Optional.absent());
		return new MatchInfoHolder(raw);
	}
	
	/**
	 * Checked exceptions from the blocking lookups, and the NullPointerException from
	 * requireNonNull, come out wrapped in RuntimeException. The raw initialScore becomes the
	 * info's finalScore.
	 */
	public static MatchInfoFinalScore raw2infoFinalScore(Converters context, MatchInfoFinalScoreRaw raw) {
		try {
			Objects.requireNonNull(raw);
			MatchInfoFinalScore n = context.fillCommonInfo(raw, new MatchInfoFinalScore());
			n.finalScore = raw.initialScore;
			return n;
		}
		catch(Exception ex) { throw new RuntimeException(ex);}
	}
	/**
	 * Reverses raw2infoFinalScore: finalScore goes back into initialScore, and an
	 * IllegalStateException for a missing player is wrapped the same way.
	 */
	public static MatchInfoFinalScoreRaw info2rawFinalScore(Converters context, MatchInfoFinalScore info) {
		try {
			Objects.requireNonNull(info);
			MatchInfoFinalScoreRaw n = context.fillCommonRaw(info, new MatchInfoFinalScoreRaw());
			n.initialScore = info.finalScore;
			return n;
		}
		catch(Exception ex) { throw new RuntimeException(ex);}
	}
	public static MatchInfoTracking raw2infoTracking(Converters context, MatchInfoTrackingRaw raw) {
		try {
			Objects.requireNonNull(raw);
			MatchInfoTracking n = context.fillCommonInfo(raw, new MatchInfoTracking());
			// The only field that differs from the common copy is the flag for whether the
			// snapshot is on the server, whose name differs on each side.
			n.snapshotIsOnServer = raw.snapshotOnTheServer;
			return n;
		}
		catch(Exception ex) { throw new RuntimeException(ex);}
	}
	public static MatchInfoTrackingRaw info2rawTracking(Converters context, MatchInfoTracking info) {
		try {
			Objects.requireNonNull(info);
			MatchInfoTrackingRaw n = context.fillCommonRaw(info, new MatchInfoTrackingRaw());
			n.snapshotOnTheServer = info.snapshotIsOnServer;
			return n;
		}
		catch(Exception ex) { throw new RuntimeException(ex);}
	}
	
	/**
	 * A null id leaves that slot of the team null. Otherwise the call blocks on the player future
	 * and puts whatever it yields into the slot.
	 */
	private Team loadTeam(Long pid1, Long pid2, String name) throws InterruptedException, ExecutionException {
		Team t = new Team(
				pid1 == null ? null : playerService.load(pid1).get(), 
				pid2 == null ? null : playerService.load(pid2).get(), 
				name);
		return t;
	}
	/**
	 * Dummy players pass through with their id as it is, even null. A real player needs an id that
	 * loads to a non-null player, or this throws IllegalStateException.
	 */
	private Long ensurePlayerId(Player x) throws InterruptedException, ExecutionException {
		if (!x.isDummy()) {
			if (x.id == null || playerService.load(x.id).get() == null)
				throw new IllegalStateException("player does not exist");
		}
		return x.id;
	}
	
	/**
	 * The scalar fields are copied as references. The rule stays unset when the raw rule id is
	 * null, and the team lookups block in order: t1, then t2.
	 */
	private <I extends MatchInfo> I fillCommonInfo(MatchInfoRaw x, I n) throws InterruptedException, ExecutionException {
		n.id = x.id;
		n.date = x.date;
		n.created = x.created;
		n.isTeamEvent = x.isTeamEvent;
		n.note = x.note;
		n.single = x.single;		
		n.dbVersion = x.dbVersion;
		n.surface = x.surface;
		n.updateHistory = x.updateHistory;
		n.t1 = loadTeam(x.t1p1, x.t1p2, x.t1name);
		n.t2 = loadTeam(x.t2p1, x.t2p2, x.t2name);
		
		if(x.rule != null)
			n.rule = ruleService.load(x.rule).get();
		
		return n;
	}
	private <R extends MatchInfoRaw> R fillCommonRaw(MatchInfo x, R n) throws InterruptedException, ExecutionException {
		n.id = x.id;
		n.date = x.date;
		n.created = x.created;
		n.isTeamEvent = x.isTeamEvent;
		n.note = x.note;
		n.single = x.single;
		n.dbVersion = x.dbVersion;
		n.surface = x.surface;
		n.updateHistory = x.updateHistory;
		
		// A null team leaves its two ids and its name as the new record was built.
		if(x.t1 != null) {
			if(x.t1.p1 != null)
				n.t1p1 = ensurePlayerId(x.t1.p1);
			// For singles the second player id is always null, and it is not validated. For
			// example, single=true with t1.p2 set stores t1p2 = null.
			if(x.t1.p2 != null)
				n.t1p2 = x.single ? null : ensurePlayerId(x.t1.p2);
			n.t1name = x.t1.name;
		}
		if(x.t2 != null) {
			if(x.t2.p1 != null)
				n.t2p1 = ensurePlayerId(x.t2.p1);
			if(x.t2.p2 != null)
				n.t2p2 = x.single ? null : ensurePlayerId(x.t2.p2);
			n.t2name = x.t2.name;
		}
		
		// The rule id is stored only if the rule loads through the service. Otherwise the record's
		// rule field is left as built.
		if(exists(x.rule))
			n.rule = x.rule.id;
		
		return n;
	}
	
	/**
	 * Short-circuits, so no load is issued when the rule or its id is null.
	 */
	private boolean exists(Rule rule) throws InterruptedException, ExecutionException {
		return rule != null && rule.id  != null && ruleService.load(rule.id).get() != null;
	}
	
	/**
	 * Copies only the snapshot, the update history and, for tracking targets, the server flag. The
	 * target's other fields are left alone.
	 */
	public void cloneSystemData(MatchInfoRaw source, MatchInfoRaw target) {
		target.scoreSnapshot = source.scoreSnapshot;
		target.updateHistory = source.updateHistory;
		if(target instanceof MatchInfoTrackingRaw)
			((MatchInfoTrackingRaw)target).snapshotOnTheServer = ((MatchInfoTrackingRaw)source).snapshotOnTheServer;
	}

	/**
	 * Each step is a separate lorvevan transaction. The empty container is set first, then every
	 * tracking depth, and only then are the events appended.
	 */
	public PrevaylentEventContainer convertSerializableContainerToPrevaylent(SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> scontainer) {
		final Long matchId = scontainer.id;
		// All of the transactions below run against this one per-match store.
		Lorvevan matchLorvevan = lorvevanService.getLorvevanForMatch(matchId);
		EventsContainer<AbstractTennisEvent> econtainer = new EventsContainer<>(matchId);
		
		matchLorvevan.execute(new SetEventsTransaction(econtainer));
		// One transaction for each entry in the map from event id to depth. The order follows the
		// map's own iteration order.
		for(Map.Entry<Long, TennisTrackingDepth> i : scontainer.eventIdToTrackingDepth.entrySet())
			matchLorvevan.execute(new SetTrackingDepthForEventTransaction(i.getKey(), i.getValue()));
			
		PrevaylentEventContainer pcontainer = new PrevaylentEventContainer(matchLorvevan, matchId);		
		pcontainer.appendAll(scontainer.events);
		return pcontainer;
	}

}
