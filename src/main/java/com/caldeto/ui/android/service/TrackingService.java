/*
 * Runs as a bound foreground service that owns the match currently being tracked and sends its
 * score to every registered score output. A client binds through connect and then calls track.
 * track builds the tracker, replays the saved events into a fresh model, picks a regular or
 * read-only recorder listener, posts the foreground notification and returns all of it as a
 * TrackingSession. The model and recorder listener stay in service fields, so later score
 * callbacks, newly added outputs and the BasicScoreInput from getBasicScoreInput all act on the
 * same match. Those callbacks read the model, so they expect track to have run first.
 */
package com.caldeto.ui.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Sets;
import com.caldeto.Rule;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.remote.BasicScoreInput;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.tracking.tracker.TrackerCUDManagerImpl;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.RecorderListenerReadOnly;
import com.caldeto.ui.android.activity.tracker.RecorderListenerRegular;
import com.caldeto.ui.android.activity.tracker.TrackerController;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultDefaultExtrasCreator;
import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.util.TeamRenderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.common.StringPair;
import net.zalvanor.tracking.ExtraEventInfo;
import net.zalvanor.tracking.IEventsContainer;

/**
 * Service to track matches in background while application runs
 */
@AndroidEntryPoint
public class TrackingService extends Hilt_TrackingService implements RecorderListenerRegular.ScoreListener
{
    /**
     * Also used as the notification channel id, both when the channel is created and when
     * buildNotification posts to it, so the two uses must keep the same value.
     */
    public static final String TAG = LogUtils.logTag(TrackingService.class);

    /**
     * Shared by startForeground and updateNotification, so each score update replaces the
     * foreground notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Handed to every bound client; it only returns this service instance, so clients must run in
     * the same process.
     */
    private final IBinder binder = new TrackingBinder();

    @Inject
    ErrorReporter bugReporter;
    /**
     * Registered as an output for the whole service lifetime, from onCreate to onDestroy.
     */
    @Inject
    HTTPScoreSender remoteScoreSender;
    @Inject
    SystemInfo systemInfo;
    /**
     * Read only by hasSnapshotOnTheServer to decide whether a session opens read-only.
     */
    @Inject
    IMatchLocalService matchServiceLocal;
    /**
     * All the outputs tha should receive score information
     */
    private final List<BasicScoreOutput> outputs = new ArrayList<>();
    /**
     * Model from the currently tracked match
     */
    TrackerModel model;
    /**
     * Set by track together with model; it is either the regular listener or a read-only wrapper
     * around it, and it receives every BasicScoreInput command.
     */
    RecorderListener recorderListener;

    public TrackingService()
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "#onCreate");
        // Added here so the remote sender is already an output before any track call and receives
        // the first score.
        addOutput(remoteScoreSender);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        removeOutput(remoteScoreSender);
        Log.d(TAG, "#onDestroy");
    }

    /**
     * Starts tracking of the match
     *
     * @param match to be tracked
     */
    public TrackingSession track(long matchId, Match match, RecorderListenerRegular.LegacyController legacyController)
    {
        // Prepare tracker
        final IMatchTracker tracker = new MatchTracker(match.info, match.events, Sets.newHashSet());
        // The CUD manager edits events through this tracker, and the same pair is handed to the
        // recorder listener and to the session.
        final TrackerCUDManagerImpl cudManager = new TrackerCUDManagerImpl(tracker);

        // Built from the tracker before the replay below fills it with the saved events; passing
        // this service makes it report score changes back through onCurrentScoreUpdated and
        // onCurrentScoreIncremented.
        model = new TrackerModel(match, tracker.getState(), tracker.getCurrentTrackingDepth(), tracker.getScore()
                .getSnapshot(), this);
        redispatchEvents(tracker, model, match.events);

        // Null when every event is valid; otherwise the caller receives the first invalid event
        // through the session.
        final AbstractTennisEvent firstInvalidEvent = checkEventsConsistency(match.events);

        // If the local match info cannot be read this yields true, so a failed lookup opens the
        // match read-only.
        final boolean isReadOnly = hasSnapshotOnTheServer(matchId);
        final RecorderListener listener = new RecorderListenerRegular(model, cudManager, bugReporter, tracker, legacyController, this);
        // The read-only variant wraps the regular listener rather than replacing it.
        recorderListener = isReadOnly ? new RecorderListenerReadOnly(listener, this) : listener;

        final StringPair namesTeams = TeamRenderer.teamFirstNames(match.info);
        Log.d(TAG, "Tracking match: " + namesTeams.first + " vs " + namesTeams.second);

        // Must come before onCurrentScoreUpdated, which reposts the notification through the
        // channel created here.
        startNotification(model);

        // Pushes the replayed score to every output with needsHighlight false, then refreshes the
        // notification.
        onCurrentScoreUpdated(model.currentScore, false);

        return new TrackingSession(model, tracker, cudManager, recorderListener, firstInvalidEvent, isReadOnly);
    }

    private static void redispatchEvents(IMatchTracker tracker, TrackerModel model, IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> events)
    {
        if (events != null)
        {
            // The tracker replays each stored event, and the callback appends it to the model as
            // already saved, returning null.
            tracker.redispatch(events, input -> {
                model.appendSaved((AbstractTennisEvent) input);
                return null;
            });
        }
    }

    /**
     * Walks every event once, remembers the first one whose isValid is false and logs each invalid
     * one; in developer mode every event is also traced.
     */
    private AbstractTennisEvent checkEventsConsistency(IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> events)
    {
        AbstractTennisEvent firstInvalidEvent = null;
        for (AbstractTennisEvent event : events)
        {
            if (!event.isValid)
            {
                // firstNonNull keeps the earlier event, so later invalid events never overwrite
                // the first.
                firstInvalidEvent = MoreObjects.firstNonNull(firstInvalidEvent, event);
                Log.w(TAG, String.format("#checkEventsConsistency: Invalid event: %s", event) );
            }
            if (systemInfo.isDeveloperMode())
            {
                TraceUtils.trace(TrackerController.class.getSimpleName(), "{0}", event.toString());
            }
        }
        return firstInvalidEvent;
    }

    @Override
    public void onCurrentScoreUpdated(MatchScoreSnapshot snapshot, boolean needsHighlight)
    {
        // May be null, meaning the server is unknown; outputs receive that null unchanged.
        final Boolean t1ServesNow = calculateWhoIsOnServiceNow(snapshot);
        for (BasicScoreOutput scoreOutput : outputs)
        {
            scoreOutput.sendScoreInProgress(model.match.info, snapshot, t1ServesNow, needsHighlight, model.hideServiceIndicator);
        }
        // Refreshes the notification text from model.currentScore, not from the snapshot argument.
        updateNotification(model);
    }

    @Override
    public void onCurrentScoreIncremented(MatchScoreSnapshot snapshot)
    {
        for (BasicScoreOutput scoreOutput : outputs)
        {
            scoreOutput.animateScoreIncrement(snapshot);
        }
    }

    /**
     * Returns true if team1 is on serve
     */
    private Boolean calculateWhoIsOnServiceNow(MatchScoreSnapshot currentScore)
    {
        // Returns null when the server is unknown; in deep tracking a finished game turns the
        // snapshot's server into the server of the following game or tie-break point.
        Boolean ret;
        // Only the BASIC depth bypasses the snapshot; every other depth needs t1ServesNow present
        // in the snapshot.
        if (model.currentDepth == TrackingDepthDefaults.BASIC)
        {
            // Basic tracking takes the server from the tracking state rather than from the score
            ret = model.trackingState.t1servesNow.orNull();
        }
        else if (currentScore.t1ServesNow.isPresent())
        {
            // For deep models we can calculate the current server from score
            if (currentScore.gameScore != null)
            {
                // For a complete game the next server is derived from the server recorded in the
                // snapshot.
                if (currentScore.gameScore.isComplete)
                {
                    // Game score is finished
                    if (currentScore.gameScore.isTieBreak)
                    {
                        // Tie break is different! Re-calculate who is on turn now
                        final Integer pointsPlayed = currentScore.gameScore.scoreT1 + currentScore.gameScore.scoreT2;
                        // Tie-break serves repeat in a four-point cycle, so only the count modulo
                        // 4 matters; for 7-5 the count is 12 and movesPlayed is 0.
                        final int movesPlayed = pointsPlayed % 4;
                        final boolean t1HasToMove = currentScore.t1ServesNow.get();
                        if (model.match.info.rule.tieBreakServiceRotation.equals(TieBreakServiceRotation.ODD))
                        {
                            // Worked case: with t1ServesNow true and movesPlayed 0, the inner test
                            // is true and team 2 is returned; with movesPlayed 2 it is false and
                            // team 1 is returned.
                            ret = !(t1HasToMove && (movesPlayed == 0 || movesPlayed == 1) || (!t1HasToMove && (movesPlayed == 2 || movesPlayed == 3)));
                        }
                        else
                        {
                            // The same cycle shifted by one point: with t1ServesNow true,
                            // movesPlayed 1 or 2 gives team 2, while 0 or 3 gives team 1.
                            ret = !(t1HasToMove && (movesPlayed == 1 || movesPlayed == 2) || (!t1HasToMove && (movesPlayed == 3 || movesPlayed == 0)));
                        }
                    }
                    else
                    {
                        // Outside a tie-break the serve passes to the other team for the next
                        // game.
                        ret = !currentScore.t1ServesNow.get();
                    }
                }
                else
                {
                    // Game is in progress
                    if (currentScore.gameScore.isTieBreak)
                    {
                        boolean t1HasToMove = currentScore.t1ServesNow.get();
                        final Integer pointsPlayed = currentScore.gameScore.scoreT1 + currentScore.gameScore.scoreT2;
                        final Rule rule = model.match.info.rule;
                        // Limited-points matches take the server from the tracking state instead
                        // of counting tie-break points.
                        if (rule.matchType == MatchType.LIMITED_POINTS)
                        {
                            ret = model.trackingState.t1servesNow.orNull();
                        }
                        else
                        {
                            // Parity of points played sets the offset; with t1ServesNow true after
                            // 3 points, ODD rotation yields false (team 2) and the other rotation
                            // yields true.
                            final boolean t2HasToMove = pointsPlayed % 2 == 1;
                            if (rule.tieBreakServiceRotation.equals(TieBreakServiceRotation.ODD))
                            {
                                ret = t2HasToMove != t1HasToMove;
                            }
                            else
                            {
                                ret = t2HasToMove == t1HasToMove;
                            }
                        }
                    }
                    else
                    {
                        // Within a normal game the snapshot's server stands unchanged.
                        ret = currentScore.t1ServesNow.get();
                    }
                }
            }
            else
            {
                // Without a game score there is nothing to adjust, so the snapshot's server is
                // used.
                ret = currentScore.t1ServesNow.get();
            }
        }
        else
        {
            // Deep model does not have "Team1 serves now" information
            ret = null;
        }
        return ret;
    }

    /**
     * Forwards the final state with its comments and result reason to every output, then refreshes
     * the notification; like the other callbacks it needs model set by track.
     */
    public void onMatchAbandoned(MatchScoreSnapshot snapshot, String comments, MatchResult reason)
    {
        for (BasicScoreOutput scoreOutput : outputs)
        {
            scoreOutput.sendScoreMatchAbandoned(model.match.info, snapshot, comments, reason);
        }
        updateNotification(model);
    }

    /**
     * Same pattern as onMatchAbandoned, without a result reason.
     */
    public void onMatchPostponed(MatchScoreSnapshot snapshot, String comments)
    {
        for (BasicScoreOutput scoreOutput : outputs)
        {
            scoreOutput.sendScoreMatchPostponed(model.match.info, snapshot, comments);
        }
        updateNotification(model);
    }

    private void startNotification(TrackerModel trackerModel)
    {
        // Create the NotificationChannel
        final String id = TAG;
        final CharSequence name = "CaldeTo Notification Channel";
        final int importance = NotificationManager.IMPORTANCE_NONE;
        // The channel id is TAG, the same id that buildNotification posts to.
        final NotificationChannel channel = new NotificationChannel(id, name, importance);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        Log.d(TAG, "#startNotification: Notification channel created");

        // From Android Q the foreground service type is passed explicitly as data sync; older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            startForeground(NOTIFICATION_ID, buildNotification(trackerModel), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        else
        {
            startForeground(NOTIFICATION_ID, buildNotification(trackerModel));
        }
    }

    private void updateNotification(final TrackerModel model)
    {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing NOTIFICATION_ID replaces the foreground notification in place.
        notificationManager.notify(NOTIFICATION_ID, buildNotification(model));
    }

    private Notification buildNotification(final TrackerModel model)
    {
        // Tapping the notification opens TrackingServiceNotificationResultActivity, which either
        // returns to the running task or starts the app.
        final Intent notificationIntent = new Intent(this, TrackingServiceNotificationResultActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.setPackage(getPackageName());
        notificationIntent.setAction(Intent.ACTION_VIEW);
        // Request code 0 with FLAG_UPDATE_CURRENT means every rebuild reuses one PendingIntent,
        // updated in place.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                                                                      ActivityUtilsTM
                                                                              .getPendingIntentImmutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));

        final StringPair namesTeams = TeamRenderer.teamFirstNames(model.match.info);

        // setOnlyAlertOnce and setSilent keep the frequent score updates from alerting; the text
        // is the score snapshot's toString.
        return new NotificationCompat.Builder(this, TAG)
                .setSmallIcon(R.drawable.ic_icon_outline)
                .setOnlyAlertOnce(true)
                .setContentTitle(namesTeams.first + " vs " + namesTeams.second)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_WORKOUT)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOngoing(true)
                .setSilent(true)
                .setContentText(model.currentScore.toString())
        .build();
    }

    private boolean hasSnapshotOnTheServer(long matchId)
    {
        // Defaults to true, so any failure to read the match treats it as having a server
        // snapshot, which makes the session read-only.
        boolean ret = true;
        try
        {
            // The get call may throw; any exception is caught below, logged, and leaves the
            // default.
            final MatchInfoTrackingRaw matchInfoRaw = matchServiceLocal.<MatchInfoTrackingRaw>getMatchInfoRaw(matchId).get();
            ret = matchInfoRaw.snapshotOnTheServer;
        }
        catch (Exception e)
        {
            Log.w(TAG, String.format("#hasSnapshotOnTheServer: match can't be get by id %s", matchId), e);
        }
        return ret;
    }

    public void addOutput(final BasicScoreOutput scoreOutput)
    {
        // Duplicates are not checked, so adding the same output twice makes it receive every
        // update twice.
        outputs.add(scoreOutput);
        if (model != null)
        {
            // A late-attached output gets the current score at once with highlight; the server
            // here comes from the current entry, not from calculateWhoIsOnServiceNow.
            final Boolean t1Serves = model.current != null ? model.current.entry.t1Serves.orNull() : null;
            scoreOutput.sendScoreInProgress(model.match.info, model.currentScore, t1Serves, true, model.hideServiceIndicator);
        }
    }

    public void removeOutput(final BasicScoreOutput scoreOutput)
    {
        // Removes one occurrence; an output that was never added is ignored.
        outputs.remove(scoreOutput);
    }

    public BasicScoreInput getBasicScoreInput()
    {
        // The returned object reads model and recorderListener at call time, so an input obtained
        // before track ignores commands until tracking starts.
        return new BasicScoreInput()
        {
            private void scorePoint(boolean forTeam1)
            {
                // Requires a current entry with a known server and an unfinished match; otherwise
                // the command is only logged.
                if (model != null && recorderListener != null && model.getCurrentEntry() != null && model.getCurrentEntry().t1Serves.isPresent() &&
                    !model.currentScore.isMatchFinished())
                {
                    recorderListener.onContinueRequested();
                    // XOR of the server flag and the scoring team: team 1 serving and team 1
                    // scoring gives false, SERVER_WON_UNKNOWN; team 1 serving and team 2 scoring
                    // gives true, RETURNER_WON_UNKNOWN.
                    final PointResult pointResult = ((model.getCurrentEntry().t1Serves.get() ^ forTeam1) ? PointResult.RETURNER_WON_UNKNOWN : PointResult.SERVER_WON_UNKNOWN);
                    // The lambda runs with the tracker and time supplied by the listener and
                    // attaches the default extras for the current depth and scoring team to the
                    // point result.
                    recorderListener.onCreatePointEventRequested((tracker, time) -> {
                        final ExtraEventInfo.Builder ret = new ExtraEventInfo.Builder();
                        final PointResultDefaultExtrasCreator extrasCreator = new PointResultDefaultExtrasCreator(model.currentDepth, forTeam1);
                        final EnumMap<ExtraEventInfoKey, Serializable> extras = extrasCreator.createForPoint();
                        ret.putAll(extras);
                        return tracker.trackPointResult(pointResult, ret.get(), time);
                    });
                }
                else
                {
                    Log.d(TAG, "#scorePoint: Attempt to change score while model is not in proper state");
                }

            }

            @Override
            public void scorePointForTeam1()
            {
                scorePoint(true);
            }

            @Override
            public void scorePointForTeam2()
            {
                scorePoint(false);
            }

            @Override
            public void undoLastPointInBasicMode()
            {
                if (recorderListener != null)
                {
                    // After a finished match one deletion is requested, otherwise up to two; each
                    // removes the current entry only if it is a point at that moment.
                    if (model.currentScore.isMatchFinished())
                    {
                        requestDeletion();
                    }
                    else
                    {
                        requestDeletion();
                        requestDeletion();
                    }

                    recorderListener.onContinueRequested();

                }
                else
                {
                    Log.w(TAG, "#undoLastPoint: Attempt to change score while recorderListener is not initialized, ignoring");
                }
            }
        };
    }

    /**
     * Deletes through the recorder listener only when the current entry is a point, so on any
     * other entry it does nothing; it expects model and recorderListener to be set.
     */
    final void requestDeletion()
    {
        if (model.getCurrentEntry() != null && model.getCurrentEntry().isPoint())
        {
            recorderListener.onDeletePointRequested();
        }
    }

    /**
     * Connect a service listener to the TrackingService
     *
     * @param ctx      context for the service
     * @param listener to attach
     */
    public static void connect(final Context ctx, final Listener listener)
    {
        // Flag 0 omits BIND_AUTO_CREATE, so binding does not create the service and the connection
        // arrives only once the service has been started by other means.
        ctx.bindService(new Intent(ctx, TrackingService.class), new ServiceConnection() {

            private TrackingService trackingService;

            @Override
            public void onServiceConnected(ComponentName className, IBinder binder)
            {
                // The cast holds because onBind always returns a TrackingBinder, which works only
                // within the same process.
                trackingService = ((TrackingBinder) binder).getService();
                listener.onConnect(trackingService);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0)
            {
                // The listener gets the last known instance before the binding is dropped and the
                // reference is cleared.
                listener.onDisconnect(trackingService);
                ctx.unbindService(this);
                trackingService = null;
            }
        }, 0);
    }

    /**
     * Class used for the client Binder.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with IPC.
     */
    public class TrackingBinder extends Binder
    {
        /**
         * Private, so only the enclosing service creates it.
         */
        private TrackingBinder()
        {
        }

        public TrackingService getService()
        {
            return TrackingService.this;
        }
    }

    /**
     * Callbacks for connect: onConnect once bound, onDisconnect when the system reports the
     * service lost.
     */
    public static interface Listener
    {
        void onConnect(final TrackingService service);

        void onDisconnect(final TrackingService service);
    }

    /**
     * Result of track, handing the caller the pieces it needs to drive the recorder;
     * recorderListener is the read-only wrapper exactly when isReadOnly is true, and
     * firstInvalidEvent is null when all events are valid.
     */
    public static class TrackingSession
    {
        public final TrackerModel model;
        public final IMatchTracker tracker;
        public final TrackerCUDManager cudManager;
        public final RecorderListener recorderListener;
        public final AbstractTennisEvent firstInvalidEvent;
        public final boolean isReadOnly;

        public TrackingSession(TrackerModel model, IMatchTracker tracker, TrackerCUDManager cudManager, RecorderListener recorderListener,
                               AbstractTennisEvent firstInvalidEvent, boolean isReadOnly)
        {
            this.model = model;
            this.tracker = tracker;
            this.cudManager = cudManager;
            this.recorderListener = recorderListener;
            this.firstInvalidEvent = firstInvalidEvent;
            this.isReadOnly = isReadOnly;
        }
    }

}
