/*
 * Synchronizes local rules, players, matches, match event snapshots and tracking depths with a
 * remote data server on one background thread. For each requested sync type it enumerates the
 * local entities into a cached list, then runs that type's sync routine against the gateway.
 * Simple entities and matches are classified by comparing local update histories with the server's
 * id-to-date map. Each entity is then downloaded, uploaded, imported or deleted. Per-type counts
 * keyed by EntityState are gathered into one map and passed to the completion callback, and any
 * exception ends the run and is delivered as an error result instead.
 */
package com.caldeto.services.remote.sync;

import android.content.Context;

import com.bugsnag.android.Bugsnag;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.services.ISimpleEntityLocalService;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ExecutionResult;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zalvanor.android.diag.DiagException;
import net.zalvanor.android.diag.DiagRemoteException;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.common.ObjectUtils;
import net.zalvanor.common.persistence.UpdateHistory;

import static com.caldeto.services.remote.sync.EntityState.LOCAL;
import static com.caldeto.services.remote.sync.EntityState.SERVER_DELETED;
import static com.caldeto.services.remote.sync.EntityState.SERVER_IN_SYNC;
import static com.caldeto.services.remote.sync.EntityState.SERVER_NEW;
import static com.caldeto.services.remote.sync.EntityState.SERVER_STALE;

/**
 * The collaborator fields below are package-visible and not set by the constructor, so they must
 * be assigned before execute; an unset one fails on first use, on the calling thread for the
 * billing repository and gateway, otherwise inside the worker.
 */
public class SyncTask {

    private static final String TAG = LogUtils.logTag(SyncTask.class);

    IRuleLocalService ruleLocalService;
    IPlayerLocalService playerLocalService;
    IMatchLocalService matchLocalService;
    ITrackingDepthLocalService trackingDepthLocalService;
    GatewayService gateway;
    ServerURIService serverURIService;
    BillingDataRepository billingDataRepository;
    ErrorReporter errorReporter;
    MatchSynchronizer matchSynchronizer;

    private final Context context;
    /**
     * Filled by prepareLocalData and read by sync, so each type must be prepared before it is
     * synchronized; MATCHES and MATCH_EVENTS both fill allLocalMatches with a fresh enumeration.
     */
    private List<Rule> allLocalRules;
    private List<Player> allLocalPlayers;
    private List<MatchInfoRaw> allLocalMatches;
    private List<TennisTrackingDepth> allLocalDepths;
    /**
     * Processed in array order; defaults to SyncType.ALL.
     */
    private SyncType[] syncTypes;
    private ProgressCallback progressCallback;
    /**
     * Set by sync just before each type runs, so progress lines carry the label of the type
     * currently being processed; it stays null until the first type starts, which suppresses
     * progress.
     */
    private String progressMessage;

    public SyncTask(Context context) {
        this.context = context;
        syncTypes = SyncType.ALL;
    }

    /**
     * Replaces the whole selection; a type given twice is synchronized twice, and its second count
     * map overwrites the first in the result.
     */
    public void setSyncTypes(SyncType... syncTypes) {
        this.syncTypes = syncTypes;
    }

    /**
     * The premium flag is read and pushed to the gateway synchronously before any background work
     * starts.
     */
    public void execute(ExecutionResultCallback callback) {
        boolean isPremium = billingDataRepository.hasActivePremiumSubscription();
        gateway.updateAccountPremiumness(isPremium);

        // A fresh single-thread executor per call runs every sync type one after another; shutdown
        // right after submission lets the queued job finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                LogUtils.i(TAG, "Synchronizing data with {0}",
                        serverURIService.getDataServerRootURI());
                // A hash map, so the summary log below need not follow the order in which types
                // were synchronized.
                Map<SyncType, EnumMap<EntityState, Integer>> result = Maps.newHashMap();
                for (SyncType syncType : syncTypes) {
                    // Enumeration must precede sync because sync reads the list that
                    // prepareLocalData caches for that type.
                    prepareLocalData(syncType);
                    result.put(syncType, sync(syncType));
                }
                LogUtils.i(TAG, "Synchronization results (in-sync / uploaded / downloaded / updated / deleted):");
                for (SyncType syncType : result.keySet()) {
                    EnumMap<EntityState, Integer> data = result.get(syncType);
                    // Each line lists in-sync, uploaded, downloaded, updated and deleted counts;
                    // for example PLAYERS with 4 in sync and 1 uploaded logs "(4 / 1 / 0 / 0 / 0)"
                    // after the padded title.
                    String message = String.format("== sync %s: (%s / %s / %s / %s / %s)",
                            Strings.padEnd(syncType.title, 15, ' ').toUpperCase(Locale.US),
                            data.get(EntityState.SERVER_IN_SYNC), data.get(EntityState.LOCAL),
                            data.get(EntityState.SERVER_NEW), data.get(EntityState.SERVER_STALE), data.get(EntityState.SERVER_DELETED));
                    LogUtils.i(TAG, message);
                }
                // The callback runs on the worker thread, not on the caller's thread.
                callback.onComplete(ExecutionResult.result(result));
            } catch (Exception e) {
                // Any failure, including the RuntimeException rethrown by sync, stops the loop, so
                // later types are not synchronized and the caller gets only the error.
                callback.onComplete(ExecutionResult.error(e));
            }
        });
        executor.shutdown();
    }

    /**
     * The progress callback stays stored after this call, so later calls to the one-argument
     * execute still report progress.
     */
    public void execute(ExecutionResultCallback callback, ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
        execute(callback);
    }

    /**
     * Reports nothing until both a callback and a type label exist; for example countCurrent 3 and
     * countTotal 10 yield the text "3/10".
     */
    private void dispatchProgress(int countTotal, int countCurrent) {
        if (progressCallback != null && progressMessage != null) {
            progressCallback.onProgress(progressMessage, MessageFormat.format("{0}/{1}", countCurrent, countTotal));
        }
    }

    /**
     * Waits on the local service futures, so this blocks the worker thread until enumeration
     * completes.
     */
    private void prepareLocalData(SyncType syncType) {
        List localEntities = Lists.newArrayList();
        try {
            switch (syncType) {
                case RULES:
                    localEntities = allLocalRules = ruleLocalService.enumerate().get();
                    break;
                case PLAYERS:
                    List<PlayerEnumerationEntry> localPlayers = playerLocalService.enumerate().get();
                    // Lists.transform gives a lazy view that extracts the player from each
                    // enumeration entry on access rather than building a new list.
                    localEntities = allLocalPlayers = Lists.transform(localPlayers,
                            entry -> entry.player);
                    break;
                case MATCHES:
                case MATCH_EVENTS:
                    localEntities = allLocalMatches = matchLocalService.enumerateRawMatches();
                    break;
                case DEPTHS:
                    localEntities = allLocalDepths = trackingDepthLocalService
                            .enumerate().get();
                    break;
            }
        } catch (ExecutionException | InterruptedException e) {
            // The failure is reported, then rethrown unchecked so execute's catch turns it into an
            // error result.
            errorReporter.report(e);
            throw new RuntimeException(e);
        }
        LogUtils.d(TAG, "{0} prepared {1} local entities", syncType.title.toUpperCase(Locale.US),
                localEntities.size());
    }


    /**
     * Sets the progress label for the type, then delegates to the matching routine; the return
     * value becomes that type's entry in the result map.
     */
    private EnumMap<EntityState, Integer> sync(SyncType syncType) {
        String entityName = syncType.title.toUpperCase(Locale.US);
        LogUtils.d(TAG, "{0} synchronizing...", entityName);
        try {
            switch (syncType) {
                case RULES:
                    progressMessage = context.getString(R.string.synchronizing_rules_);

                    return syncSimpleEntities(Rule.class,
                            allLocalRules, ruleLocalService, "rules");
                case PLAYERS:
                    progressMessage = context.getString(R.string.synchronizing_players_);
                    return syncSimpleEntities(Player.class,
                            allLocalPlayers, playerLocalService, "players");
                case MATCHES:
                    progressMessage = context.getString(R.string.synchronizing_matches_);
                    return syncMatchInfos();
                case MATCH_EVENTS:
                    progressMessage = context.getString(R.string.synchronizing_match_data_);
                    return synchMatchEvents();
                case DEPTHS:
                    progressMessage = context.getString(R.string.synchronizing_tracking_depths_);
                    return syncSimpleEntities(TennisTrackingDepth.class,
                            allLocalDepths, trackingDepthLocalService, "trackingdepths");
            }
            return null;
        } catch (Exception e) {
            EnumMap<EntityState, Integer> result = Maps.newEnumMap(EntityState.class);
            for (EntityState entityState : EntityState.values()) {
                result.put(entityState, -1);
            }
            String message = String.format("Can't synchronize %s", entityName);

            DiagRemoteException wrappedException = new DiagRemoteException(message, e);
            errorReporter.report(wrappedException);
            LogUtils.e(TAG, e, message);

            throw new RuntimeException(e);
        }
    }


    /**
     * Processes in fixed order: download newer server copies, upload local-only entities, import
     * server-only entities, delete locally what the server removed, then count in-sync ones. Every
     * remote call is waited on, so entities are handled strictly one at a time.
     */
    private <E, F> EnumMap<EntityState, Integer> syncSimpleEntities(Class<E> entityType, List<E> allLocalEntities,
                                                                    ISimpleEntityLocalService<E, F> localSvc, String remoteEntityName)
            throws GatewayServiceException, InterruptedException, ExecutionException {
        String entityName = String.format("-- sync %s -", remoteEntityName.toUpperCase(Locale.US));
        EnumMap<EntityState, Integer> syncedCounts = new EnumMap<>(EntityState.class);
        for (EntityState s : EntityState.values()) syncedCounts.put(s, 0);
        int cnt = 0;
        // The server's id-to-date map is handed straight to calculateDifference, which removes
        // matched ids from it.
        EnumMap<EntityState, List<Long>> diff = calculateDifference(allLocalEntities, gateway.getEntitiesIdDate(remoteEntityName));

        List<Long> unsyncedLocalEntities = Lists.newArrayList();

        // Counts only entities needing work, so progress runs from 1 to this total across all four
        // loops in sequence.
        int countTotal = amountToProcess(diff);
        int countCurrent = 0;
        LogUtils.d(TAG, "{0} {1} to process...", entityName, countTotal);

        /************************************* SERVER_STALE ***********************************/
        for (Long id : diff.get(SERVER_STALE)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            // wait for remote update
            localSvc.update(gateway.getEntityById(entityType, remoteEntityName, id)).get();
            LogUtils.d(TAG, "{0} NEWER SERVER entity id={1,number,#} - downloaded", entityName, id);
            syncedCounts.put(SERVER_STALE, syncedCounts.get(SERVER_STALE) + 1);
        }

        /***************************************** LOCAL **************************************/
        Set<Long> localUpdatedIds = Sets.newHashSet();
        for (Long id : diff.get(LOCAL)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            E entity = localSvc.load(id).get();
            // A null return means the server did not store the entity; the id is then kept for the
            // summary warning and not counted.
            E uploaded = gateway.putEntity(entity, remoteEntityName);
            if (uploaded != null) {
                // Upload can assign a new id; the local entity is rewritten to it, and remembered
                // preferences that held the old id are moved to the new one.
                long newId = localSvc.updateLocalEntity(entity, uploaded);
                updateLastUsedPreferences(context, id, newId, entity);
                // Remembered so that the import loop below does not download an entity that was
                // just uploaded under this id.
                localUpdatedIds.add(newId);
                cnt++;
                LogUtils.d(TAG, "{0} NEW LOCAL entity id={1,number,#} - uploaded with id={2,number,#}", entityName, id, newId);
            } else {
                unsyncedLocalEntities.add(id);
                String msg = String.format("[diag] TENNIS-1527 entity has not been saved by server: <%s> : <%s>", remoteEntityName, entity);
                DiagRemoteException diagRemoteException = new DiagRemoteException(msg);
                errorReporter.report(diagRemoteException);
                LogUtils.e(TAG, diagRemoteException, "{0} NEW LOCAL entity id={1,number,#} - uploading failed: {2}", entityName, id, msg);
            }
        }
        // LOCAL counts only successful uploads, not attempts.
        syncedCounts.put(LOCAL, cnt);

        /************************************** SERVER_NEW *************************************/
        for (Long id : diff.get(SERVER_NEW)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            // An id the server reported that now equals a freshly uploaded entity's id is already
            // present locally, so importing it again is skipped.
            if (localUpdatedIds.contains(id)) {
                LogUtils.d(TAG, "{0} NEW SERVER entity id={1,number,#} - skipped download (already there)", entityName, id);
            } else {
                localSvc.importIt(gateway.getEntityById(entityType, remoteEntityName, id)).get();
                LogUtils.d(TAG, "{0} NEW SERVER entity id={1,number,#} - downloaded", entityName, id);
            }
            // Incremented for skipped ids too, so this count equals the size of the SERVER_NEW
            // list.
            syncedCounts.put(SERVER_NEW, syncedCounts.get(SERVER_NEW) + 1);
        }


        /************************************** SERVER_DELETED **********************************/
        /* remove local entities that no longer exist on the server */
        for (Long id : diff.get(SERVER_DELETED)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            // The delete result is not awaited, unlike the update and import calls above.
            localSvc.delete(id);
            LogUtils.d(TAG, "{0} DELETED SERVER entity id={1,number,#} - removed", entityName, id);
            syncedCounts.put(SERVER_DELETED, syncedCounts.get(SERVER_DELETED) + 1);
        }

        /***************************************** IN SYNC **********************************************/
        syncedCounts.put(SERVER_IN_SYNC, diff.get(SERVER_IN_SYNC).size());

        /***************************************** result and check **********************************************/
        diagOutput(unsyncedLocalEntities, String.format("%s LOCAL entities not uploaded", entityName));
        return syncedCounts;
    }

    /**
     * Keeps remembered "last used" selections pointing at the right entity after an upload changed
     * its id; other entity types are ignored.
     */
    private <E> void updateLastUsedPreferences(Context context, long oldId, long newId, E f) {
        if (f instanceof Rule) {
            // With no stored rule the default 0 is compared, so nothing is written unless the
            // stored id equals oldId.
            if (PreferencesUtils.getPreference(context, "match.last.rule", 0L) == oldId) {
                PreferencesUtils.putPreference(context, "match.last.rule", newId);
            }
        } else if (f instanceof Player) {
            // Each unset slot defaults to that slot's dummy player id, so a dummy can match only
            // if oldId equals it.
            long t1p1id = PreferencesUtils.getPreference(context, "match.last.t1_p1", Player.DUMMY_T1_P1.id);
            long t1p2id = PreferencesUtils.getPreference(context, "match.last.t1_p2", Player.DUMMY_T1_P2.id);
            long t2p1id = PreferencesUtils.getPreference(context, "match.last.t2_p1", Player.DUMMY_T2_P1.id);
            long t2p2id = PreferencesUtils.getPreference(context, "match.last.t2_p2", Player.DUMMY_T2_P2.id);
            // The else-if chain updates only the first slot that holds oldId; if the same player
            // sits in two slots, the later slot keeps the old id.
            if (t1p1id == oldId) PreferencesUtils.putPreference(context, "match.last.t1_p1", newId);
            else if (t1p2id == oldId) PreferencesUtils.putPreference(context, "match.last.t1_p2", newId);
            else if (t2p1id == oldId) PreferencesUtils.putPreference(context, "match.last.t2_p1", newId);
            else if (t2p2id == oldId) PreferencesUtils.putPreference(context, "match.last.t2_p2", newId);
        }
    }


    /**
     * In-sync ids are excluded because they need no work; for example 2 stale, 3 local, 1 new and
     * 0 deleted give a total of 6.
     */
    private static int amountToProcess(EnumMap<EntityState, List<Long>> diff) {
        int ret = 0;
        ret += diff.get(SERVER_STALE).size();
        ret += diff.get(LOCAL).size();
        ret += diff.get(SERVER_NEW).size();
        ret += diff.get(SERVER_DELETED).size();
        return ret;
    }

    /**
     * Same classification and order as syncSimpleEntities, but matches go through the match
     * synchronizer, uploads wait for their dependencies, and imports require the referenced rule
     * and players to exist locally.
     */
    private EnumMap<EntityState, Integer> syncMatchInfos()
            throws GatewayServiceException, IOException, InterruptedException, ExecutionException {
        String entityName = "-- sync MATCHES -";
        EnumMap<EntityState, Integer> result = new EnumMap<>(EntityState.class);
        for (EntityState s : EntityState.values()) result.put(s, 0);

        Map<Long, Date> allRemoteMatches = gateway.getEntitiesIdDate("matches");
        EnumMap<EntityState, List<Long>> diff = calculateDifference(allLocalMatches, allRemoteMatches);

        List<Long> unsyncedLocalEntities = Lists.newArrayList();

        int countCurrent = 0;
        int countTotal = amountToProcess(diff);

        LogUtils.d(TAG, "{0} {1} to process...", entityName, countTotal);

        /*************************************** SERVER_STALE**********************************************/
        for (Long remoteId : diff.get(SERVER_STALE)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            // The local match is loaded first so updateLocalEntity can merge the server version
            // into it.
            MatchInfoRaw local = matchLocalService.getMatchInfoRaw(remoteId).get();
            MatchInfoRaw updated = matchSynchronizer.getMatchById(remoteId);
            matchLocalService.updateLocalEntity(local, updated);
            LogUtils.d(TAG, "{0} NEWER SERVER match id={1,number,#} - downloaded", entityName, remoteId);
            result.put(SERVER_STALE, result.get(SERVER_STALE) + 1);
        }
        /********************************** LOCAL **********************************************/
        int localSynced = 0;
        for (Long localId : diff.get(LOCAL)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            MatchInfoRaw matchInfoRaw = matchLocalService.getMatchInfoRaw(localId).get();
            try {
                // Upload is attempted only when this check passes; otherwise the id is listed as
                // not uploaded and retried on a later run.
                boolean match = EntityUtils.areMatchDependenciesUploaded(matchInfoRaw);
                if (match) {
                    MatchInfoRaw uploaded = matchSynchronizer.createMatchInfo(matchInfoRaw);
                    if (uploaded != null) {
                        matchLocalService.updateLocalEntity(matchInfoRaw, uploaded);
                        localSynced++;
                        LogUtils.d(TAG, "{0} NEW LOCAL match id={1,number,#} - uploaded with id={2,number,#}", entityName, localId, uploaded.id);
                    } else {
                        unsyncedLocalEntities.add(localId);
                        LogUtils.w(TAG, "{0} NEW LOCAL match id={1,number,#} - not uploaded", entityName, localId);
                    }
                } else {
                    unsyncedLocalEntities.add(localId);
                    LogUtils.w(TAG, "{0} NEW LOCAL match id={1,number,#} - not uploaded: match dependencies are not (yet?) on the server", entityName, localId);
                }
            } catch (InvalidEntityException e) {
                errorReporter.report(e);
                LogUtils.e(TAG, e, "{0} invalid entity id={1,number,#}", entityName, localId);
            }
        }
        result.put(LOCAL, localSynced);

        /*************************************** SERVER_NEW **********************************************/
        int serverNewSynced = 0;
        for (Long remoteId : diff.get(SERVER_NEW)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            MatchInfoRaw remoteMatch = matchSynchronizer.getMatchById(remoteId);
            // A server match is imported only if its rule and every non-null player id load
            // locally; rejected matches are reported, not counted, and not imported.
            if (!isRuleValid(remoteMatch.rule)) {
                String message = String.format("Can''t import match <%s> - no local rule <%s>", remoteMatch.id, remoteMatch.rule);
                DiagRemoteException diagRemoteException = new DiagRemoteException(message);
                errorReporter.report(diagRemoteException);
                LogUtils.w(TAG, "{0} {1}", entityName, message);
            } else if (!isPlayersValid(remoteMatch.t1p1, remoteMatch.t1p2, remoteMatch.t2p1, remoteMatch.t2p2)) {
                String message = String.format("Can''t import match <%s> - no local player <%s> <%s> <%s> <%s>", remoteMatch.id,
                        remoteMatch.t1p1, remoteMatch.t1p2, remoteMatch.t2p1, remoteMatch.t2p2);
                DiagRemoteException diagRemoteException = new DiagRemoteException(message);
                errorReporter.report(diagRemoteException);
                LogUtils.w(TAG, "{0} {1}", entityName, message);
            } else {
                matchLocalService.importMatch(remoteMatch);
                serverNewSynced++;
                LogUtils.d(TAG, "{0} NEW SERVER match id={1,number,#} - downloaded", entityName, remoteId);
            }
        }
        // Unlike the simple-entity path, only actual imports are counted here.
        result.put(SERVER_NEW, serverNewSynced);


        /*************************************** SERVER_DELETED ******************************************/
        /* remove local entities that no longer exist on the server */
        int serverDeleted = 0;
        for (Long removedId : diff.get(SERVER_DELETED)) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            matchLocalService.deleteMatch(removedId);
            serverDeleted++;
            LogUtils.d(TAG, "{0} DELETED SERVER match id={1,number,#} - removed", entityName, removedId);
        }
        result.put(SERVER_DELETED, serverDeleted);

        /***************************************** IN SYNC ***************************************************/
        result.put(SERVER_IN_SYNC, diff.get(SERVER_IN_SYNC).size());

        /**************************************** result and check *****************************************/
        diagOutput(unsyncedLocalEntities, String.format("%s LOCAL matches not uploaded", entityName));
        // Reached only when every step above succeeded, since any exception skips this
        // notification.
        matchLocalService.notifySyncMatchInfosComplete();
        return result;
    }


    /**
     * Null ids are skipped as valid, and the loop stops at the first id that loads no player; for
     * example (5, null, 7, null) with 7 missing returns false after two loads.
     */
    private boolean isPlayersValid(Long... ids) throws InterruptedException, ExecutionException {
        boolean result = true;
        for (Long id : ids) {
            if (id != null) {
                Player player = playerLocalService.load(id).get();
                if (player == null) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A null rule id counts as valid; otherwise the rule must load to a non-null value.
     */
    private boolean isRuleValid(Long id) throws InterruptedException, ExecutionException {
        boolean result = true;
        if (id != null) {
            result = ruleLocalService.load(id).get() != null;
        }
        return result;
    }

    /**
     * Works only on already-enumerated local matches of the tracking type and needs no server
     * listing. Each match is judged from its finished state, its snapshotOnTheServer flag and
     * whether an operable events container exists locally. Only the SERVER_IN_SYNC, SERVER_NEW and
     * LOCAL counts can become nonzero.
     */
    private EnumMap<EntityState, Integer> synchMatchEvents() throws GatewayServiceException, IOException {
        String entityName = "-- sync MATCH EVENTS -";
        LinkedList<MatchInfoTrackingRaw> events2upload = Lists.newLinkedList();
        List<MatchInfoRaw> events2download = Lists.newArrayList();
        List<Long> uploadFailures = Lists.newArrayList();
        List<Long> downloadFailures = Lists.newArrayList();

        EnumMap<EntityState, Integer> result = new EnumMap<>(EntityState.class);
        for (EntityState s : EntityState.values()) result.put(s, 0);

        /* calculate difference */
        // finished matches whose snapshot is already on the server are in sync
        for (MatchInfoRaw match : allLocalMatches) {
            if (match instanceof MatchInfoTrackingRaw) {
                MatchInfoTrackingRaw trackingRaw = (MatchInfoTrackingRaw) match;
                // In sync means finished and already marked as on the server, whether or not
                // events exist locally.
                if (match.scoreSnapshot != null && match.scoreSnapshot.isMatchFinished() && trackingRaw.snapshotOnTheServer) {
                    result.put(SERVER_IN_SYNC, result.get(SERVER_IN_SYNC) + 1);
                }
            }
        }

        // grab events to upload: match finished, snapshot not yet on the server
        for (MatchInfoRaw match : allLocalMatches) {
            // Upload candidates must be finished, not yet on the server, and have an operable
            // events container to send.
            if (match instanceof MatchInfoTrackingRaw && match.scoreSnapshot != null && match.scoreSnapshot.isMatchFinished()) {
                MatchInfoTrackingRaw trackingRaw = (MatchInfoTrackingRaw) match;
                if (!trackingRaw.snapshotOnTheServer && matchLocalService.hasOperableEventsContainer(match.id))
                    events2upload.add(trackingRaw);
            }
        }

        // grab events to download
        for (MatchInfoRaw match : allLocalMatches) {
            if (match instanceof MatchInfoTrackingRaw) {
                MatchInfoTrackingRaw trackingRaw = (MatchInfoTrackingRaw) match;
                if (trackingRaw.snapshotOnTheServer && !matchLocalService.hasOperableEventsContainer(match.id))
                    events2download.add(match);
            }
        }

        int countCurrent = 0;
        // A match could fall into both lists only if it were both on and not on the server, so
        // each match is counted once.
        int countTotal = events2upload.size() + events2download.size();

        LogUtils.d(TAG, "{0} {1} to process...", entityName, countTotal);


        /******************* SERVER_NEW */
        for (MatchInfoRaw matchWithServerSnapshot : events2download) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            boolean ok = false;
            try {
                ok = matchSynchronizer.downloadMatchEvents(matchWithServerSnapshot.id);
            } catch (GatewayServiceException e) {
                // treated as absent on the server
            }
            if (ok) {
                result.put(SERVER_NEW, result.get(SERVER_NEW) + 1);
                LogUtils.d(TAG, "{0} NEW SERVER EVENTS snapshot match id={1,number,#} - downloaded", entityName, matchWithServerSnapshot.id);
            } else {
                LogUtils.w(TAG, "{0} NEW SERVER EVENTS snapshot match id={1,number,#} - not downloaded: absent on server", entityName, matchWithServerSnapshot.id);
                downloadFailures.add(matchWithServerSnapshot.id);
            }
        }

        /********************** LOCAL */
        for (MatchInfoTrackingRaw local : events2upload) {
            countCurrent++;
            dispatchProgress(countTotal, countCurrent);
            MatchInfoTrackingRaw updated = matchSynchronizer.uploadMatchEvents(local.id);
            if (updated != null) {
                // The returned entity replaces the local one, which presumably updates
                // snapshotOnTheServer so the match counts as in sync next time.
                matchLocalService.updateLocalEntity(local, updated);
                result.put(LOCAL, result.get(LOCAL) + 1);
                LogUtils.d(TAG, "{0} NEW LOCAL EVENTS snapshot match id={1,number,#} - uploaded", entityName, local.id);
            } else {
                LogUtils.w(TAG, "{0} NEW LOCAL EVENTS snapshot match id={1,number,#} - could not upload", entityName, local.id);
                uploadFailures.add(local.id);
            }
        }

        /************ SERVER_STALE */
        /* nothing to do here */
        /************** SERVER_DELETED */
        /* nothing to do here */
        /************* IN SYNC */
        /* counted when iterating local matches */

        /*****************************************result and check**********************************************/
        diagOutput(uploadFailures, String.format("%s LOCAL EVENTS not uploaded", entityName));
        diagOutput(downloadFailures, String.format("%s NEW SERVER EVENTS not downloaded", entityName));
        return result;
    }

    /**
     * Logs nothing for an empty list; otherwise sorts the caller's list in place, so it must be
     * mutable, e.g. [9, 3] logs "2 ids=[3,9]".
     */
    private static void diagOutput(List<Long> ids, String fmt) {
        if (!ids.isEmpty()) {
            Collections.sort(ids);
            LogUtils.w(TAG, "{0}: {1} ids=[{2}]", fmt, ids.size(), Joiner.on(",").join(ids));
        }
    }

    /**
     * Classifies every local entity by comparing its last recorded server update time with the
     * server's date, and removes each matched id from remoteEntities, which must therefore be
     * mutable; ids left in that map afterwards are server-only and become SERVER_NEW.
     */
    private <E> EnumMap<EntityState, List<Long>> calculateDifference(List<E> localEntities, Map<Long, Date> remoteEntities) {
        EnumMap<EntityState, List<Long>> diff = new EnumMap<>(EntityState.class);
        for (EntityState es : EntityState.values()) {
            diff.put(es, new LinkedList<>());
        }
        for (E e : localEntities) {
            Long id = EntityUtils.getEntityId(e);

            // A local id unknown to the server is SERVER_DELETED if EntityUtils.isServerEntity
            // says it came from the server, otherwise LOCAL and due for upload.
            if (!remoteEntities.containsKey(id)) {
                if (EntityUtils.isServerEntity(id))
                    diff.get(EntityState.SERVER_DELETED).add(id);
                else {
                    diff.get(LOCAL).add(id);
                }
            } else {
                // The update history is read reflectively from a field named updateHistory, so
                // every entity type passed here must have one holding a non-null UpdateHistory.
                UpdateHistory updateHistory = (UpdateHistory) ObjectUtils.getObjectFieldUnchecked(e, "updateHistory");
                // With no recorded update there is nothing to compare, so the entity is reported
                // and marked stale to force a download of the server copy.
                if (updateHistory.updates.isEmpty()) {
                    DiagException exception = new DiagException("diag TENNIS-1923 - empty update history for id=" + id);
                    errorReporter.report(exception);
                    diff.get(SERVER_STALE).add(id);
                } else {
                    Date clientDate = updateHistory.updates.getLast().serverUpdateTS;
                    Date serverDate = remoteEntities.get(id);
                    // A missing timestamp on the last update is likewise treated as stale.
                    if (null == clientDate) {
                        Bugsnag.notify(new DiagException("[diag] TENNIS-2333 clientDate is NULL"));
                        diff.get(SERVER_STALE).add(id);
                    } else if (clientDate.before(serverDate)) {
                        diff.get(SERVER_STALE).add(id);
                    } else
                        diff.get(SERVER_IN_SYNC).add(id);
                }
                remoteEntities.remove(id);
            }
        }
        // For example a server map {10, 11} where only 10 matched locally leaves 11, which becomes
        // the sole SERVER_NEW id.
        diff.get(SERVER_NEW).addAll(remoteEntities.keySet());
        return diff;
    }

    /**
     * Receives the current type's label and a "current/total" string from dispatchProgress.
     */
    public interface ProgressCallback {
        void onProgress(String itemName, String processedText);
    }

    /**
     * Called exactly once per run from the worker thread, with either the per-type count map or
     * the exception that stopped the run.
     */
    public interface ExecutionResultCallback {
        void onComplete(ExecutionResult<Map<SyncType, EnumMap<EntityState, Integer>>, Exception> result);
    }
}
