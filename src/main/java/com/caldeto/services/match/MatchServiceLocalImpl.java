/*
 * Manages match records kept in a system lorvevan and in one lorvevan per match: creating,
 * importing, updating, re-identifying, listing, deleting and migrating them, plus the free-plan
 * limits. Most reads and writes run as tasks on executorAsync, with importMatch on executorSync,
 * and hand back ListenableFutures; several methods block on those futures themselves. Each match
 * has a MatchInfoHolder record in the system lorvevan and an events lorvevan stored in a directory
 * that pathProvider resolves. Creating or deleting a match calls notifyListeners, which first
 * recomputes the cached lastFreeMatchTimestamp and then informs every Listener; isMatchDisabled
 * reads that cache lazily. Matches created after IMatchBilling.DATE_X count toward
 * FREE_MATCHES_LIMIT unless billingDataRepository reports an active premium subscription.
 */
package com.caldeto.services.match;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.Team;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.events.CheckpointLorvevanEventContainer;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoFinalScoreRaw;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.lorvevan.tx.CompositeTransaction;
import com.caldeto.lorvevan.tx.events.SetEventsHolderIdTransaction;
import com.caldeto.lorvevan.tx.events.SetEventsTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthInitialTransaction;
import com.caldeto.lorvevan.tx.system.match.CloseMatchMigrationTransaction;
import com.caldeto.lorvevan.tx.system.match.CreateMatchTransaction;
import com.caldeto.lorvevan.tx.system.match.CreatedDateGuesstimateStrategy;
import com.caldeto.lorvevan.tx.system.match.DeleteAllMatchesTransaction;
import com.caldeto.lorvevan.tx.system.match.DeleteMatchTransaction;
import com.caldeto.lorvevan.tx.system.match.EnumerateMatchesQuery;
import com.caldeto.lorvevan.tx.system.match.FindMatchQuery;
import com.caldeto.lorvevan.tx.system.match.ImportMatchTransaction;
import com.caldeto.lorvevan.tx.system.match.RewireMatchIdTransaction;
import com.caldeto.lorvevan.tx.system.match.SaveMatchInfoHolderTransaction;
import com.caldeto.lorvevan.tx.system.match.SaveMatchInfoTransaction;
import com.caldeto.lorvevan.tx.system.match.SaveMatchRawInfoTransaction;
import com.caldeto.lorvevan.tx.system.match.SaveMatchScoreSnapshotTransaction;
import com.caldeto.lorvevan.tx.system.player.MergePlayersTransaction;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.android.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.zalvanor.android.diag.DiagRemoteException;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.tracking.EventsContainer;

import org.apache.commons.io.FileUtils;
import org.lorvevan.Lorvevan;

public class MatchServiceLocalImpl extends AbstractExecutorService implements IMatchLocalService {
    /**
     * Sentinel meaning the timestamp has not been computed yet. It differs from -1L, which
     * calculateLastFreeMatchTimestamp stores when no match is to be disabled.
     */
    private static final long LAST_FREE_MATCH_TIMESTAMP_NOT_CALCULATED = -2L;
    private static final String TAG = LogUtils.logTag(MatchServiceLocalImpl.class);

    /**
     * The collaborators are package-visible and never assigned in this class, so they must be set
     * from outside before use. Only bugReporter is null-checked, so it alone is optional.
     */
    BillingDataRepository billingDataRepository;
    Converters converters;
    IPathProvider pathProvider;
    ILorvevanService lorvevanService;
    UserProfileService userProfileService;
    ErrorReporter bugReporter;

    /**
     * Iterated under its own lock in notifyListeners; add and remove do not take that lock.
     */
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Creation time in milliseconds of the oldest of the newest FREE_MATCHES_LIMIT counted
     * matches, or -1L when nothing is disabled, or the sentinel until first computed.
     */
    private long lastFreeMatchTimestamp = LAST_FREE_MATCH_TIMESTAMP_NOT_CALCULATED;

    @Override
    public <I extends MatchInfo> ListenableFuture createMatch(I pInfo) throws IOException, InterruptedException, ExecutionException {
        return create(pInfo, false);
    }
    @Override
    public <I extends MatchInfo> ListenableFuture migrateMatchInfo(I pInfo) throws IOException, InterruptedException, ExecutionException {
        return create(pInfo, true);
    }

    /**
     * Runs synchronously on the caller's thread even though it returns a future; the future is
     * already completed when returned. Steps: store the record, get the id, clear the match
     * directory, seed the events lorvevan, close it, then notify listeners.
     */
    private <I extends MatchInfo> ListenableFuture create(final I pInfo, boolean isMigration) throws IOException, InterruptedException, ExecutionException {
        MatchInfoHolder holder = converters.info2Holder(pInfo);
        holder.isMigration = isMigration;

        // The kind of id the caller supplied decides whether the system lorvevan creates a local
        // entity. The returned id replaces pInfo.id either way.
        boolean isLocal = !EntityUtils.isServerEntity(pInfo.id);
        final Long newId = (Long)lorvevanService.getSystemLorvevan().execute(new CreateMatchTransaction(holder, isLocal));
        pInfo.id = newId;

        // The date is stamped on pInfo after info2Holder has already run on it.
        pInfo.created = new Date();

        // Empties a directory already present under this id, so the new match starts without old
        // event files.
        final File eventsFile = pathProvider.getMatchDir(newId);
        if (eventsFile.exists()) {
            FileUtils.cleanDirectory(eventsFile);
        }

        Lorvevan lorvevanForMatch = lorvevanService.getLorvevanForMatch(newId);
        EventsContainer emptyEventsContainer = new EventsContainer(newId);
        // Seeds the match's own lorvevan with an empty events container and then closes it. Later
        // access reopens it through getLorvevanForMatch.
        lorvevanForMatch.execute(new SetEventsTransaction(emptyEventsContainer));
        // finishMatchMigration closes with true instead; both close the match's lorvevan by id.
        lorvevanService.closeMatch(newId, false);

        // Recomputes the free-match timestamp, which enumerates all matches and blocks on that
        // task; this is why create declares InterruptedException and ExecutionException.
        notifyListeners();

        SettableFuture<MatchInfo> res = SettableFuture.create();
        res.set(pInfo);

        return res;
    }

    @Override
    public <I extends MatchInfoRaw> ListenableFuture importMatch(final I pInfo) {
        return executorSync.submit(() -> {
            // For a final-score import the initial score replaces any existing snapshot. Otherwise
            // an existing snapshot is kept and an empty one is substituted only when it is null.
            pInfo.scoreSnapshot = pInfo instanceof MatchInfoFinalScoreRaw ? ((MatchInfoFinalScoreRaw)pInfo).initialScore : MoreObjects.firstNonNull(pInfo.scoreSnapshot, MatchScoreSnapshot.empty(Optional.absent()));

            final MatchInfoHolder holder = new MatchInfoHolder(pInfo);
            // Import neither touches a match directory nor notifies listeners; only the system
            // record is written.
            final Long newId = (Long)lorvevanService.getSystemLorvevan().execute(new ImportMatchTransaction(holder));
            pInfo.id = newId;

            return pInfo;
        });
    }

    @Override
    public <I extends MatchInfo> ListenableFuture updateMatch(final I pInfo) {
        return executorAsync.submit(() -> {
            // The converter is chosen from pInfo and then applied to that same object to get the
            // raw form.
            MatchInfoRaw info = converters.info2raw(pInfo).apply(pInfo);
            lorvevanService.getSystemLorvevan().execute(new SaveMatchInfoTransaction(info));
            return pInfo;
        });
    }

    @Override
    public void updateLocalEntity(MatchInfoRaw pOldInfo, MatchInfoRaw pNewInfo) throws IOException {

        Long oldId = pOldInfo.id;
        Long newId = pNewInfo.id;

        // A missing creation date is taken from the old record, and guessed from the new info only
        // when the old one has none too.
        if (pNewInfo.created == null) {
            Date oldInfoCreated = pOldInfo.created;
            pNewInfo.created = oldInfoCreated == null ? CreatedDateGuesstimateStrategy.guesstimate(pNewInfo) : oldInfoCreated;
        }

        // With an unchanged id, saving the raw info is enough; no events lorvevan or directory
        // work is needed.
        if (oldId.equals(newId)) {
            //fire and forget
            SaveMatchRawInfoTransaction saveTx = new SaveMatchRawInfoTransaction(pNewInfo);
            lorvevanService.getSystemLorvevan().execute(saveTx);
            return;
        }

        try {
            // Order matters. The events holder learns the new id while still opened under the old
            // id. Then the system rewires and saves in one composite transaction. Then the
            // directory is renamed, and finally the lorvevan is opened under the new id.
            lorvevanService.getLorvevanForMatch(oldId).execute(new SetEventsHolderIdTransaction(newId));   //and save changes to the Tracking Lorvevan

            RewireMatchIdTransaction rewireMatchIdTx = new RewireMatchIdTransaction(pOldInfo.id, pNewInfo.id);
            SaveMatchRawInfoTransaction saveTx = new SaveMatchRawInfoTransaction(pNewInfo);
            // Wrapping both in one composite runs the rewire and the save as a single system
            // transaction, so the record is never saved under a half-rewired id.
            CompositeTransaction rewireAndUpdate = new CompositeTransaction(rewireMatchIdTx, saveTx);
            lorvevanService.getSystemLorvevan().execute(rewireAndUpdate);

            lorvevanService.renameMatchDirectory(oldId, newId);
            // The returned lorvevan is discarded; the call is made only for the side effect of
            // opening it.
            lorvevanService.getLorvevanForMatch(newId);           //opens the Tracking Lorvevan under the new id
        } catch (RuntimeException e) {
            Log.e(TAG, "#updateLocalEntity: failed", e);
            if (bugReporter != null) {
                String msg = MessageFormat.format("(!) diag TENNIS-1894 java.lang.RuntimeException in MatchListActivity; oldId={0}; newId={1}", oldId, newId);
                bugReporter.report(new DiagRemoteException(msg, e));
            }
        }
    }

    @Override
    public MatchInfo saveMatchHolder(final MatchInfoHolder holder) {
        // Stores the holder, then converts its raw info back into a MatchInfo for the caller.
        lorvevanService.getSystemLorvevan().execute(new SaveMatchInfoHolderTransaction(holder));
        return converters.raw2info(holder.infoRaw).apply(holder.infoRaw);
    }

    /**
     * Check whether matches are <b>after</b> cutoff date, meaning those will be subject to free limit policy.
     *
     * @param matchCreated Match creation date, may be null
     * @return boolean True whether match has been created after
     *     cut-off date for free account usage limit counting.
     */
    @Override
    public boolean isAfterCutoffDate(Date matchCreated) {
        // A match with no date counts as after the cutoff, so it counts toward the free limit.
        if (matchCreated == null) return true;

        Calendar dateCreated = Calendar.getInstance();
        dateCreated.setTime(matchCreated);
        // The comparison is strict: a match created exactly at DATE_X returns false and is not
        // counted.
        return IMatchBilling.DATE_X.before(dateCreated);

    }

    @Override
    public long countFreeMatchesUsed() {
        long res;
        try {
            // Blocks the calling thread until the async enumeration finishes; failures are
            // rethrown as IllegalStateException.
            ListenableFuture<List<MatchEnumerationEntry>> data = enumerateMatches();
            List<MatchEnumerationEntry> data1 = data.get();
            res = data1.stream()
            .filter(info -> isAfterCutoffDate(info.info.created))
            .count();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Log.v(TAG, String.format("#countFreeMatchesUsed: => %d", res));
        return res;
    }

    @Override
    public long countFreeMatchesLeft() {
        // Clamped at zero. For example, with a limit of 5 and 7 counted matches, 5 - 7 = -2 is
        // reported as 0.
        long res = FREE_MATCHES_LIMIT - countFreeMatchesUsed();
        return (res < 0L ? 0L : res);
    }

    @Override
    public boolean isFreeLimitReached() {
        // A premium subscription short-circuits the check, so no enumeration runs.
        return !billingDataRepository.hasActivePremiumSubscription() && (countFreeMatchesLeft() < 1L);
    }

    @Override
    public ListenableFuture enumerateMatches() {
        return executorAsync.submit(() -> {
            // Each holder is converted to a MatchInfo and paired with its stored snapshot; the
            // list is then sorted by MatchesComparator.
            Collection<MatchInfoHolder> matches = (Collection<MatchInfoHolder>)lorvevanService.getSystemLorvevan().execute(new EnumerateMatchesQuery());

            ArrayList<MatchEnumerationEntry> res = new ArrayList<>();

            for (MatchInfoHolder match : matches) {
                MatchInfo info = converters.raw2info(match.infoRaw).apply(match.infoRaw);
                res.add(new MatchEnumerationEntry(info, match.infoRaw.scoreSnapshot));
            }

            res.sort(MatchesComparator.getInstance());

            return res;
        });
    }

    @Override
    public List<MatchInfoRaw> enumerateRawMatches() {
        try {
            // Unlike enumerateMatches, this runs on the caller's thread and wraps any failure in a
            // RuntimeException.
            Collection<MatchInfoHolder> matches = (Collection<MatchInfoHolder>)lorvevanService.getSystemLorvevan().execute(new EnumerateMatchesQuery());
            List<MatchInfoRaw> result = Lists.newArrayList();
            for (MatchInfoHolder holder : matches) {
                result.add(holder.infoRaw);
            }
            return result;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    @Override
    public boolean hasUserMatches() {
        // True as soon as one stored match is not a demo match; an empty store gives false.
        return enumerateRawMatches().stream().anyMatch(this::isNotDemoMatch);
    }

    @Override
    public boolean isNotDemoMatch(MatchInfoRaw infoRaw) {
        // Demo matches are recognised only by a creation date equal to one of the two demo
        // constants, so a null date counts as a user match.
        return !IMatchLocalService.DEMO_MATCH1_CREATED.equals(infoRaw.created) && !IMatchLocalService.DEMO_MATCH2_CREATED.equals(infoRaw.created);
    }

    @Override
    public ListenableFuture loadMatchEnumerationEntry(final Long matchId) {
        return executorAsync.submit(() -> {
            MatchInfoHolder holder = (MatchInfoHolder)lorvevanService.getSystemLorvevan().execute(new FindMatchQuery(matchId));
            // An unknown id completes the future with null instead of failing it.
            if (holder != null) {
                MatchInfo info = converters.raw2info(holder.infoRaw).apply(holder.infoRaw);
                return new MatchEnumerationEntry(info, holder.infoRaw.scoreSnapshot);
            }
            else
                return null;
        });
    }

    @Override
    public ListenableFuture loadMatch(final Long matchId) {
        return executorAsync.submit(() -> {
            MatchInfoHolder holder = (MatchInfoHolder)lorvevanService.getSystemLorvevan().execute(new FindMatchQuery(matchId));
            if (holder != null) {
                MatchInfoRaw infoRaw = holder.infoRaw;

                // Only tracking matches have an events container to load; the exception fails the
                // returned future.
                if (!(infoRaw instanceof MatchInfoTrackingRaw))
                    throw new RuntimeException("Cannot load a non-tracking match");
                MatchInfoTrackingRaw trackingInfoRaw = (MatchInfoTrackingRaw)infoRaw;
                Lorvevan prevaylent = lorvevanService.getLorvevanForMatch(matchId);

                // Matches created through migrateMatchInfo carry isMigration, so they get a
                // CheckpointLorvevanEventContainer; all others get a PrevaylentEventContainer,
                // both over the same match lorvevan.
                PrevaylentEventContainer eventsContainer = holder.isMigration ? new CheckpointLorvevanEventContainer(prevaylent, matchId) : new PrevaylentEventContainer(prevaylent, matchId);

                MatchInfoTracking infoTracking = converters.fnRaw2Info_Tracking.apply(trackingInfoRaw);

                return new Match(infoTracking, eventsContainer);
            }
            else
                return null;
        });
    }

    @Override
    public ListenableFuture getMatchInfoRaw(final Long matchId) {
        return executorAsync.submit(() -> getMatchInfoRawInternal(matchId));
    }

    @Override
    public ListenableFuture saveScoreSnapshot(final Long matchId, final MatchScoreSnapshot snapshot) {
        return executorAsync.submit(() -> {
            lorvevanService.getSystemLorvevan().execute(new SaveMatchScoreSnapshotTransaction(matchId, snapshot));
            return Boolean.TRUE;
        });
    }

    @Override
    public ListenableFuture deleteMatch(final Long matchId) {
        return executorAsync.submit((Callable<Boolean>)() -> {
            // The record is deleted before the directory. Listeners are notified only after both
            // steps, so recomputed counts exclude this match.
            Boolean result = (Boolean)lorvevanService.getSystemLorvevan().execute(new DeleteMatchTransaction(matchId));
            lorvevanService.removeMatchDirectory(matchId);

            notifyListeners();

            return result;
        });
    }

    @Override
    public ListenableFuture deleteAll() {
        return executorAsync.submit((Callable<Object>)()->(Void)lorvevanService.getSystemLorvevan().execute(new DeleteAllMatchesTransaction()));
    }

    @Override
    public ListenableFuture enumerateByPlayer(final Long playerId) {
        // Checked before submitting, so a null id throws on the caller's thread instead of failing
        // the future.
        if (playerId == null)
            throw new IllegalArgumentException("Cannot enumerate matches for player with NULL id");

        return executorAsync.submit(new Callable<List<MatchEnumerationEntry>>() {
            @Override
            public List<MatchEnumerationEntry> call() throws InterruptedException, ExecutionException {
                List<MatchEnumerationEntry> list = new ArrayList<>();

                // This task waits on another task submitted to the same executorAsync.
                ListenableFuture future = enumerateMatches();
                for (MatchEnumerationEntry info : (List<MatchEnumerationEntry>)future.get()) {
                    if (playsInMatch(info))
                        list.add(info);
                }

                list.sort(MatchesComparator.getInstance());

                return list;
            }

            private boolean playsInMatch(MatchEnumerationEntry info) {

                return isInTeam(info.info.t1) || isInTeam(info.info.t2);
            }
            private boolean isInTeam(Team team) {
                return isSamePlayer(team.p1) || isSamePlayer(team.p2);
            }
            private boolean isSamePlayer(Player p) {
                // Ids are compared by value with equals; empty player slots are skipped.
                return (p != null && playerId.equals(p.id));
            }
        });
    }

    @Override
    public ListenableFuture hasMatches(final Long playerId) {
        return executorAsync.submit(() -> {
            ListenableFuture future = enumerateByPlayer(playerId);
            // Nests two levels of tasks: this one waits on enumerateByPlayer, which in turn waits
            // on enumerateMatches.
            return !((List)future.get()).isEmpty();
        });
    }

    @Override
    public ListenableFuture mergePlayers(final Long sourcePlayerId, final Long mergedPlayerId) {
        return executorAsync.submit(() -> {
            lorvevanService.getSystemLorvevan().execute(new MergePlayersTransaction(sourcePlayerId, mergedPlayerId));
            return null;
        });
    }

    @Override
    public ListenableFuture getMatchesCountForRule(final Long ruleId) {
        return executorAsync.submit(() -> {
            int result = 0;

            // Reads the raw rule id directly, without conversion. A null ruleId matches nothing,
            // because equals(null) is false.
            for (MatchInfoHolder match : (Collection<MatchInfoHolder>)lorvevanService.getSystemLorvevan().execute(new EnumerateMatchesQuery())) {
                Long rule = match.infoRaw.rule;
                if ((rule != null) && rule.equals(ruleId)) {
                    result ++;
                }
            }
            return result;
        });
    }

    @Override
    public void finishMatchMigration(Long canonicalId) {
        try {
            // An unknown id does nothing. A found match is always closed with true, and its
            // migration is closed first only when the record is flagged as one.
            MatchInfoHolder holder = (MatchInfoHolder)lorvevanService.getSystemLorvevan().execute(new FindMatchQuery(canonicalId));

            if (holder != null) {
                if (holder.isMigration) {
                    lorvevanService.getSystemLorvevan().execute(new CloseMatchMigrationTransaction(canonicalId));
                }
                lorvevanService.closeMatch(canonicalId, true);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public ListenableFuture enumerateByRule(final Long ruleId) {
        // Validated before submitting so the error reaches the caller directly.
        if (ruleId == null) {
            throw new IllegalArgumentException("Cannot enumerate matches for rule with NULL id");
        }
        return executorAsync.submit(() -> {
            List<MatchEnumerationEntry> list = new ArrayList<>();

            ListenableFuture future = enumerateMatches();
            for (MatchEnumerationEntry info : (List<MatchEnumerationEntry>)future.get()) {
                Rule matchRule = info.info.rule;
                if (matchRule != null && ruleId.equals(matchRule.id))
                    list.add(info);
            }
            list.sort(MatchesComparator.getInstance());
            return list;
        });
    }

    @Override
    public void setInitialTrackingDepth(Long matchId, TennisTrackingDepth initialTrackingDepth) {
        lorvevanService.getLorvevanForMatch(matchId).execute(new SetTrackingDepthInitialTransaction(initialTrackingDepth));
    }

    @Override
    public boolean isTrackingDepthSet(Long matchId) {
        // Tracking depth counts as set only when the event-to-depth map exists and has at least
        // one entry.
        AbstractMap map = ((MatchEventsHolder)lorvevanService.getLorvevanForMatch(matchId).prevalentSystem()).getEventToTrackingDepth();
        return (map != null) && !map.isEmpty();
    }

    @Override
    public <I extends MatchInfo> MatchInfoHolder getHolderBy(I info) {
        return converters.info2Holder(info);
    }

    @Override
    public boolean hasOperableEventsContainer(Long matchId) {
        boolean result;
        // Local ids always report true. Server ids need their match directory on disk, which
        // create makes by seeding the events lorvevan.
        if (EntityUtils.isServerEntity(matchId)) {
            File matchDir = pathProvider.getMatchDir(matchId);
            result = matchDir.exists();
        } else
            result = true;
        return result;
    }
    /**
     * The id must exist: the holder is dereferenced without a null check.
     */
    private MatchInfoRaw getMatchInfoRawInternal(Long matchId) {
        MatchInfoHolder holder = (MatchInfoHolder)lorvevanService.getSystemLorvevan().execute(new FindMatchQuery(matchId));
        return holder.infoRaw;
    }


    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }
    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
    @Override
    public void notifySyncMatchInfosComplete() {
        try {
            // The checked failures of recomputing the timestamp are logged and rethrown unchecked,
            // because this method declares none.
            notifyListeners();
        } catch (ExecutionException | InterruptedException pE) {
            Log.e(TAG, "notifySyncMatchInfosComplete: ", pE);
            throw new IllegalStateException(pE);
        }
    }

    private void calculateLastFreeMatchTimestamp() throws InterruptedException, ExecutionException {
        // Premium users get -1L, which isMatchDisabled treats as nothing disabled, because it
        // requires a value above zero.
        if (billingDataRepository.hasActivePremiumSubscription()) {
            lastFreeMatchTimestamp = -1L;
            return;
        }

        ListenableFuture<List<MatchEnumerationEntry>> matchesTask = enumerateMatches();
        List<MatchEnumerationEntry> records = matchesTask.get();

        // Keeps counted matches, sorts them newest first and takes the first FREE_MATCHES_LIMIT.
        // Example with a limit of 3 and counted dates 10, 20, 30 and 40: the sorted list is 40,
        // 30, 20, so the timestamp is 20 and the match at 10 falls outside.
        List<MatchEnumerationEntry> result = records.stream()
                .filter(i -> isAfterCutoffDate(i.info.created))
                .sorted((i1,i2) -> Long.compare(i2.info.created.getTime(), i1.info.created.getTime())) //reverse
                .limit(FREE_MATCHES_LIMIT)
                .collect(Collectors.toList());

        int last = result.size();

        // A timestamp exists only when the limit is filled exactly; with fewer counted matches,
        // for example 2 of 3, it is -1L.
        long timestamp = last == FREE_MATCHES_LIMIT ? result.get(last - 1).info.created.getTime() : -1L;
        lastFreeMatchTimestamp = timestamp;
    }

    private long getLastFreeMatchTimestamp() {
        // Recomputes when the value has never been computed, or when a positive value is cached
        // but a subscription has since become active.
        if ((lastFreeMatchTimestamp == LAST_FREE_MATCH_TIMESTAMP_NOT_CALCULATED) ||
            (lastFreeMatchTimestamp > 0L && billingDataRepository.hasActivePremiumSubscription()) //sanity check, free->subscribe within same run
        ) {
            try {
                calculateLastFreeMatchTimestamp();
            } catch (ExecutionException | InterruptedException pE) {
                // On failure the cached value is returned unchanged. If it is still the -2L
                // sentinel, nothing is disabled, since it is not above zero.
                Log.e(TAG, "can't calculate last free match timestamp", pE);
            }
        }
        return lastFreeMatchTimestamp;
    }

    private void notifyListeners() throws InterruptedException, ExecutionException {
        // Recomputed before listeners run, so their callbacks see current disabled states.
        calculateLastFreeMatchTimestamp();

        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onMatchCountUpdated();
            }
        }
    }

    //A match is disabled when there is a last free match timestamp (no active subscription and
    //     the free limit is used up), the match is subject to the free limit policy (created after
    //     the cutoff date), and it was created before the oldest of the latest free matches.
    @Override
    public boolean isMatchDisabled(Date pCreateTimestamp) {
        // Example: with a cached value of 20, a match after the cutoff created at 10 is disabled,
        // while the match created at 20 is not, because the comparison is strict.
        long lastTimestamp = getLastFreeMatchTimestamp();
        return lastTimestamp > 0 && pCreateTimestamp != null && isAfterCutoffDate(pCreateTimestamp) && (pCreateTimestamp.getTime() < lastTimestamp);
    }

    @Override
    public void showMatchDeletionDialog(Context matchList, long matchId, Consumer<Runnable> runnableRegistrar) {
        MatchInfo matchInfo = null;
        try {
            // Blocks until the lookup finishes. On failure, or for an unknown id, matchInfo stays
            // null and only the generic dialog with cancel is shown.
            MatchEnumerationEntry entry = (MatchEnumerationEntry)loadMatchEnumerationEntry(matchId).get();
            if (entry != null)
                matchInfo = entry.info;
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "#showMatchDeletionDialog: ", e);
        }
        Consumer<TextView> textSetter;
        AlertDialog.Builder bldr;
        String title;

        boolean infoMissing = matchInfo == null;
        boolean afterCutoffDate = !infoMissing && isAfterCutoffDate(matchInfo.created);
        // The special free-plan wording applies only to a known match created on or before DATE_X
        // while the free limit is used up without a subscription.
        if (!infoMissing && !billingDataRepository.hasActivePremiumSubscription() && isFreeLimitReached() && !afterCutoffDate) {
            //free plan, free limit reached, and match is not subject to the free limit
            title = matchList.getString(R.string.mlDlgMsg_Are_you_sure_to_delete_match_not_in_free_limit_title, userProfileService.getDisplayName().getValue());
            textSetter = v -> new CustomSpannableFormatter(v)
                    .withIcon("ic_free", R.drawable.ic_free)
                    .format(R.string.mlDlgMsg_Are_you_sure_to_delete_match_not_in_free_limit_text, L10N.localShortDate(IMatchBilling.DATE_X.getTime(), ActivityUtils.getDefaultLocale(matchList.getResources())));
        }
        else {
            title = matchList.getString(R.string.mlDlgTitle_Delete_match);
            textSetter = v->v.setText(R.string.mlDlgMsg_Are_you_sure_to_delete_match);
        }

        // A non-empty message is not set here, but a non-null one keeps the dialog's message view
        // in place so textSetter can fill it after show().
        bldr = new AlertDialog.Builder(matchList).setTitle(title).setMessage("");
        bldr.setNegativeButton(R.string.mlDlgBtn_cancel, (d,w)->{});
        // Without match info, only the cancel button is offered.
        if (!infoMissing) bldr.setPositiveButton(R.string.mlDlgBtn_delete, (d,w)->runnableRegistrar.accept(()->{}));
        AlertDialog dlg = bldr.show();
        // The message view can be looked up only after show() has built the dialog, which is why
        // the text is applied last.
        TextView v = dlg.findViewById(android.R.id.message);        //the dialog's message view
        textSetter.accept(v);
    }

    @Override
    public String getFormattedDateX(Context pContext) {
        // Formats the cutoff date the same way as the free-plan deletion dialog, using the
        // context's default locale.
        return L10N.localShortDate(IMatchBilling.DATE_X.getTime(), ActivityUtils.getDefaultLocale(pContext.getResources()));
    }
}
