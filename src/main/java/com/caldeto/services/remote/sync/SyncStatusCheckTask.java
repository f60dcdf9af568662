/*
 * Counts how local rules, players, tracking depths, matches and match tracking data stand against
 * the server, without changing either side. execute runs on a fresh single-thread executor and
 * walks every SyncType. For each type, prepareLocalData loads that type's local list into a shared
 * field, then synchronize or synchronizeMatchTrackingEvents turns it into per-EntityState counts,
 * mostly by comparing local update timestamps with the id-to-date map from GatewayService in
 * calculateDifference. The SERVER_NEW count of MATCHES is carried into the MATCH_EVENTS step, and
 * the finished map reaches the callback as a SyncStatus, or any exception as an error result.
 */
package com.caldeto.services.remote.sync;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bugsnag.android.Bugsnag;
import com.google.common.collect.Maps;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ExecutionResult;

import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagException;
import net.zalvanor.common.ObjectUtils;
import net.zalvanor.common.persistence.UpdateEntry;
import net.zalvanor.common.persistence.UpdateHistory;

public class SyncStatusCheckTask {
    private static final String TAG = LogUtils.logTag(SyncStatusCheckTask.class);
    /**
     * Used only to resolve the progress message strings.
     */
    private final Context context;

    @Inject GatewayService gateway;
    @Inject IRuleLocalService ruleLocalService;
    @Inject IPlayerLocalService playerLocalService;
    @Inject ITrackingDepthLocalService trackingDepthLocalService;
    @Inject IMatchLocalService matchLocalService;
    @Inject IPathProvider pathProvider;

    /**
     * Filled by prepareLocalData for the current type and read by the matching count step in the
     * same loop pass; the match list serves both MATCHES and MATCH_EVENTS.
     */
    private List<Rule> allLocalRules;
    private List<Player> allLocalPlayers;
    private List<TennisTrackingDepth> allLocalDepths;
    private List<MatchInfoRaw> allLocalMatches;

    /**
     * Stays null unless the two-argument execute sets it, and once set it remains for later calls
     * on the same instance; dispatchProgress skips reporting while it is null.
     */
    private ProgressCallback progressCallback;

    public SyncStatusCheckTask(Context context) {
        this.context = context;
    }

    /**
     * Each call starts its own executor, and shutdown right after submitting lets the single
     * queued job finish before the thread ends, so the caller returns at once and the callback
     * runs on that background thread.
     */
    public void execute(ExecutionResultCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Map<SyncType, EnumMap<EntityState, Integer>> stateInfoByType = Maps.newHashMap();
            try {
                // Holds the SERVER_NEW count from the MATCHES step; it only reaches MATCH_EVENTS
                // if MATCHES comes earlier in SyncType.values(), otherwise the events step starts
                // from 0.
                int serverNewMatches = 0;
                for (SyncType type : SyncType.values()) {
                    prepareLocalData(type);

                    EnumMap<EntityState, Integer> stateInfo;
                    stateInfo = type == SyncType.MATCH_EVENTS ?
                            synchronizeMatchTrackingEvents(serverNewMatches) :
                            synchronize(type);

                    if (type == SyncType.MATCHES) {
                        // A missing SERVER_NEW entry counts as 0 instead of failing on unboxing.
                        serverNewMatches = Optional.ofNullable(stateInfo.get(EntityState.SERVER_NEW)).orElse(0);
                    }

                    stateInfoByType.put(type, stateInfo);
                }

                callback.onComplete(ExecutionResult.result(new SyncStatus(stateInfoByType)));
            } catch (Exception e) {
                callback.onComplete(ExecutionResult.error(e));
            }
        });
        executor.shutdown();
    }

    public void execute(ExecutionResultCallback callback, ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
        execute(callback);
    }

    private void dispatchProgress(String message) {
        if (progressCallback != null) {
            progressCallback.onProgress(message);
        }
    }

    /**
     * Local load failures are rethrown unchecked so execute reports them as an error result
     * instead of carrying on with stale or null lists.
     */
    private void prepareLocalData(SyncType type) {
        try {
            switch (type) {
                case RULES:
                    allLocalRules = ruleLocalService.enumerate().get();
                    break;
                case PLAYERS:
                    List<PlayerEnumerationEntry> playerEntries = playerLocalService.enumerate().get();
                    allLocalPlayers = playerEntries.stream().map(e -> e.player).collect(Collectors.toList());
                    break;
                case DEPTHS:
                    allLocalDepths = trackingDepthLocalService.enumerate().get();
                    break;
                case MATCHES:
                case MATCH_EVENTS:
                    allLocalMatches = matchLocalService.enumerateRawMatches();
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "#prepareLocalData: Should never happen", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Dispatches to the per-type counter; MATCH_EVENTS is routed elsewhere by execute, so a type
     * not listed here gets an empty map.
     */
    private EnumMap<EntityState, Integer> synchronize(SyncType type) {
        EnumMap<EntityState, Integer> out = new EnumMap<>(EntityState.class);

        try {
            switch (type) {
                case RULES:
                    return synchronizeRules();
                case PLAYERS:
                    return synchronizePlayers();
                case MATCHES:
                    return synchronizeMatches();
                case DEPTHS:
                    return synchronizeTrackingDepths();
            }
        } catch (Exception e) {
            Log.e(TAG, "#synchronize: Should never happen", e);
            throw new RuntimeException(e);
        }

        return out;
    }

    private EnumMap<EntityState, Integer> synchronizeRules() throws GatewayServiceException {
        dispatchProgress(context.getString(R.string.checking_rules_));
        return synchronizeSimpleEntities(allLocalRules, "rules");
    }

    private EnumMap<EntityState, Integer> synchronizePlayers() throws GatewayServiceException {
        dispatchProgress(context.getString(R.string.checking_players_));
        return synchronizeSimpleEntities(allLocalPlayers, "players");
    }

    private EnumMap<EntityState, Integer> synchronizeTrackingDepths() throws GatewayServiceException {
        dispatchProgress(context.getString(R.string.checking_tracking_depths_));
        return synchronizeSimpleEntities(allLocalDepths, "trackingdepths");
    }

    /**
     * Asks the gateway for the server's id-to-last-update map under the given type name and
     * reduces calculateDifference's id lists to their sizes, one entry per EntityState.
     */
    @NonNull
    private <E, F> EnumMap<EntityState, Integer> synchronizeSimpleEntities(@NonNull List<E> localEntities, @NonNull String type) throws GatewayServiceException {
        EnumMap<EntityState, Integer> out = new EnumMap<>(EntityState.class);
        Map<Long, Date> serverEntityUpdates = gateway.getEntitiesIdDate(type);

        EnumMap<EntityState, List<Long>> difference = calculateDifference(localEntities, serverEntityUpdates);

        for (EntityState state : EntityState.values()) {
            out.put(state, Objects.requireNonNull(difference.get(state)).size());
        }

        return out;
    }

    private EnumMap<EntityState, Integer> synchronizeMatches() throws GatewayServiceException {
        dispatchProgress(context.getString(R.string.checking_matches_));

        EnumMap<EntityState, Integer> out = new EnumMap<>(EntityState.class);
        final Map<Long, Date> serverMatches = gateway.getEntitiesIdDate("matches");

        EnumMap<EntityState, List<Long>> difference = calculateDifference(allLocalMatches, serverMatches);

        for (EntityState state : EntityState.values()) {
            int count = Objects.requireNonNull(difference.get(state)).size();
            out.put(state, count);
        }

        return out;
    }

    /**
     * These counts come from local flags, not a server call. Only tracking matches with a finished
     * score snapshot are counted: those not yet uploaded go to LOCAL and uploaded ones to
     * SERVER_IN_SYNC, while unfinished ones land in neither. The other states stay 0.
     */
    private EnumMap<EntityState, Integer> synchronizeMatchTrackingEvents(int serverNewMatches) {
        dispatchProgress(context.getString(R.string.checking_match_data_));

        EnumMap<EntityState, Integer> out = new EnumMap<>(EntityState.class);
        for (EntityState state : EntityState.values()) {
            out.put(state, 0);
        }

        int local = 0;
        int serverInSync = 0;

        for (MatchInfoRaw m : allLocalMatches) {
            if (!(m instanceof MatchInfoTrackingRaw) || m.scoreSnapshot == null) continue;
            if (m.scoreSnapshot.isMatchFinished() && !((MatchInfoTrackingRaw) m).snapshotOnTheServer) {
                local++;
            } else if (m.scoreSnapshot.isMatchFinished() && ((MatchInfoTrackingRaw) m).snapshotOnTheServer) {
                serverInSync++;
            }
        }

        out.put(EntityState.LOCAL, local);
        out.put(EntityState.SERVER_IN_SYNC, serverInSync);

        // Matches whose snapshot is on the server but has no local files still have to be downloaded
        for (MatchInfoRaw m : allLocalMatches) {
            // This loop checks neither scoreSnapshot nor whether the match finished, so any
            // uploaded tracking match without local files adds one; for example, 2 new matches
            // from the MATCHES step plus 1 such match gives SERVER_NEW 3.
            if (m instanceof MatchInfoTrackingRaw && ((MatchInfoTrackingRaw) m).snapshotOnTheServer && !pathProvider.hasFiles(m.id)) {
                serverNewMatches++;
            }
        }

        out.put(EntityState.SERVER_NEW, serverNewMatches);
        return out;
    }

    /**
     * Sorts each local entity's id into a state and returns a list for every state, empty when
     * nothing matched. Ids absent on the server go to SERVER_DELETED when
     * EntityUtils.isServerEntity accepts them, otherwise to LOCAL. For ids present on the server,
     * the last update's serverUpdateTS is compared with the server date. Matched ids are removed
     * from the passed map, which changes the caller's map in place, so the server ids left at the
     * end become SERVER_NEW.
     */
    private <E> EnumMap<EntityState, List<Long>> calculateDifference(@NonNull List<E> localEntities, @NonNull Map<Long, Date> serverEntities) {
        EnumMap<EntityState, List<Long>> result = new EnumMap<>(EntityState.class);

        for (EntityState state : EntityState.values()) {
            result.put(state, new LinkedList<>());
        }

        for (E localEntity : localEntities) {
            Long id = EntityUtils.getEntityId(localEntity);
            if (!serverEntities.containsKey(id)) {
                if (EntityUtils.isServerEntity(id)) {
                    Objects.requireNonNull(result.get(EntityState.SERVER_DELETED)).add(id);
                } else {
                    Objects.requireNonNull(result.get(EntityState.LOCAL)).add(id);
                }
                continue;
            }

            // The field is read by reflection, so each entity type passed in needs a field named
            // updateHistory holding an UpdateHistory.
            LinkedList<UpdateEntry> updates = ((UpdateHistory) ObjectUtils.getObjectFieldUnchecked(localEntity, "updateHistory")).updates;
            // With no updates the id is neither classified nor removed from the map, so it ends up
            // counted as SERVER_NEW.
            if (!updates.isEmpty()) {
                UpdateEntry entry = updates.getLast();
                Date clientDate = entry.serverUpdateTS;
                Date serverDate = serverEntities.get(id);
                if (clientDate == null) {
                    // A missing client timestamp is reported to Bugsnag and treated as stale, so
                    // the entity counts as needing a refresh from the server.
                    Bugsnag.notify(new DiagException("[diag] TENNIS-2333 clientDate is NULL"));
                    Objects.requireNonNull(result.get(EntityState.SERVER_STALE)).add(id);
                } else if (clientDate.before(serverDate)) {
                    Objects.requireNonNull(result.get(EntityState.SERVER_STALE)).add(id);
                } else {
                    Objects.requireNonNull(result.get(EntityState.SERVER_IN_SYNC)).add(id);
                }
                serverEntities.remove(id);
            }
        }
        Objects.requireNonNull(result.get(EntityState.SERVER_NEW)).addAll(serverEntities.keySet());
        return result;
    }

    /**
     * Receives either the SyncStatus or the exception that stopped the check, on the executor's
     * thread.
     */
    public interface ExecutionResultCallback {
        void onComplete(ExecutionResult<SyncStatus, Exception> result);
    }

    /**
     * Gets a localized message as the check for each entity kind starts.
     */
    public interface ProgressCallback {
        void onProgress(String message);
    }
}
