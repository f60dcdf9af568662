/*
 * Scores matches point by point through the tracker's CUD manager and checks game, set and match
 * snapshots, serve order and tracking status after chosen points. Each test calls start first,
 * which sets the shared tracker and cud fields and selects the first server. Every later helper
 * reads those fields. point asks the tracker who serves now before each point, so a string of
 * winners such as "1122" stays correct as service changes from game to game.
 */
package com.caldeto.tracking.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.PointResult;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.lorvevan.events.NonPrevaylentEventContainer;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;

import java.util.Date;
import java.util.List;

import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.ExtraEventInfo;

import org.junit.Test;

/**
 * Scores matches point by point the way the recorder does: a ServerSelectionEvent through
 * TrackerCUDManager.create, then each point through createPointEvents with the
 * PointResult that TrackingService's BasicScoreInput derives from server and winner, at the
 * basic tracking depth (point results only; the tracker adds the surrogate serve events).
 */
public class MatchTrackerTest {
    private IMatchTracker tracker;
    private TrackerCUDManager cud;

    private void start(Rule preset) {
        MatchInfoTracking info = MatchInfo.createForTracking(preset, true, new Team(new Player("Ann", "One"), "T1"),
                new Team(new Player("Bea", "Two"), "T2"), null, new Date(), null, new Date());
        // What MatchServiceLocalImpl.create and setInitialTrackingDepth leave in a new match.
        MatchEventsHolder holder = new MatchEventsHolder(1L);
        holder.setEvents(new EventsContainer<>(1L));
        holder.createEventToTrackingDepth(TrackingDepthDefaults.BASIC);
        // The tracker gets an empty set as its last argument and the holder at BASIC depth, so
        // only point results are recorded.
        tracker = new MatchTracker(info, new NonPrevaylentEventContainer(holder), Sets.newHashSet());
        cud = new TrackerCUDManagerImpl(tracker);
        // T1 serves first here: after the first game the deuce test expects T2 to serve, and the
        // tie-break test relies on T1 serving every even-numbered game.
        cud.create(() -> new ServerSelectionEvent(true, true), null, true);
    }

    private List<AbstractTennisPointEvent> point(boolean forT1) {
        // t1servesNow is empty once the match is finished, so get() would throw then. That is why
        // the finished-match test builds its last point without this helper.
        boolean t1Serves = tracker.getState().t1servesNow.get();
        // The XOR is true when the winner is not the server. For example, T1 serving and T1
        // winning gives true^true = false, so SERVER_WON. T2 serving and T1 winning gives
        // false^true = true, so RETURNER_WON.
        PointResult result = t1Serves ^ forT1 ? PointResult.RETURNER_WON_UNKNOWN : PointResult.SERVER_WON_UNKNOWN;
        return cud.createPointEvents((pt, time) -> pt.trackPointResult(result, new ExtraEventInfo(), time), null, true);
    }

    private void points(String winners) {
        for (char c : winners.toCharArray()) {
            // Any character other than '1' counts as a point for T2.
            point(c == '1');
        }
    }

    private MatchScoreSnapshot score() {
        return tracker.getScore().getSnapshot();
    }

    private static void assertGame(int t1, int t2, boolean complete, GameScoreSnapshot game) {
        // Both scores are compared as one string so a failure shows the whole game score.
        assertEquals(t1 + "-" + t2, game.scoreT1 + "-" + game.scoreT2);
        assertEquals(complete, game.isComplete);
    }

    @Test
    public void gameWithRegularDeuceNeedsTwoPointsLead() {
        start(RulePresets.MATCH_BEST_OF_3);
        // Game scores count points, not 15/30/40: "111222" leaves 3-3.
        points("111222");
        assertGame(3, 3, false, score().gameScore); // deuce
        points("1");
        assertGame(4, 3, false, score().gameScore); // advantage T1
        points("2");
        assertGame(4, 4, false, score().gameScore); // deuce again
        points("11");
        assertGame(6, 4, true, score().gameScore);
        SetScoreSnapshot set = score().setScores.getFirst();
        assertEquals("1-0", set.scoreT1 + "-" + set.scoreT2);
        assertEquals("T2 serves the next game", Boolean.FALSE, tracker.getState().t1servesNow.get());
    }

    @Test
    public void tieBreakAtSixAllDecidesTheSet() {
        start(RulePresets.MATCH_BEST_OF_3);
        for (int game = 0; game < 12; game++) {
            // Even games are T1's serve and odd games T2's, so each game goes to its server.
            // Twelve games give 6-6.
            points(game % 2 == 0 ? "1111" : "2222"); // every server holds: 6-6
        }
        points("1");
        assertTrue(tracker.getScore().getLastGame().isTieBreak);
        assertEquals("ODD rotation: T2 serves the 2nd and 3rd points", Boolean.FALSE, tracker.getState().t1servesNow.get());
        // The eleven points add five to T1's one and six to T2's none, which gives 6-6.
        points("22121212121"); // 6-6 in the tie-break
        points("1");
        assertGame(7, 6, false, score().gameScore);
        points("1");
        // 7-6 is not enough and 8-6 closes the tie-break with a two-point lead.
        assertGame(8, 6, true, score().gameScore);
        SetScoreSnapshot set = score().setScores.getFirst();
        assertEquals("7-6", set.scoreT1 + "-" + set.scoreT2);
        assertTrue(set.isComplete);
        assertTrue(set.tieBreakHasBeenPlayed);
        assertEquals("1-0", score().scoreT1 + "-" + score().scoreT2);
        assertEquals(MatchResult.NO_RESULT, score().matchResult);

        points("1");
        assertEquals("the next point opens set 2", 2, score().setScores.size());
    }

    @Test
    public void proSetNoAdEndsTheMatchAtEightGames() {
        start(RulePresets.MATCH_PRO_SET_NO_AD);
        points("111222");
        // Game one ends 3-4 for T2, a break of T1's serve.
        points("2"); // no-ad: the point at deuce decides the game
        assertGame(3, 4, true, score().gameScore);
        for (int game = 0; game < 8; game++) {
            // point derives the result from the winner, so T1 takes all eight games whoever
            // serves, for 8-1.
            points("1111");
        }
        MatchScoreSnapshot last = score();
        assertEquals("8-1", last.setScores.getFirst().scoreT1 + "-" + last.setScores.getFirst().scoreT2);
        assertEquals(MatchResult.T1_WON, last.matchResult);
        assertTrue(last.isMatchFinished());
        assertEquals(TrackingStatus.FINISHED, tracker.getState().status);
        assertFalse(tracker.getState().t1servesNow.isPresent());

        // The finished match takes no further point: the tracker keeps the events but marks them
        // invalid, and the score stays.
        List<AbstractTennisPointEvent> after = cud.createPointEvents((pt, time) ->
                pt.trackPointResult(PointResult.SERVER_WON_UNKNOWN, new ExtraEventInfo(), time), null, true);
        // The last event of the returned list is the point result, checked after any events the
        // tracker adds with it.
        assertFalse(after.get(after.size() - 1).isValid);
        // The score is compared with the snapshot taken before the point that was refused.
        assertEquals(last, score());
    }
}
