/*
 * Writes players, a rule, a tracking depth and one tracked match through TestStorage, closes it,
 * then reopens a new TestStorage on the same directory and checks that everything reads back. The
 * match info and its score snapshot go into the system Lorvevan, while the match's events and
 * initial depth go into the match's own Lorvevan. The test therefore covers both stores and the
 * rebuilding of the score by replaying the stored events.
 */
package com.caldeto.lorvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.enums.ServiceResult;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.tx.events.SetEventsTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthInitialTransaction;
import com.caldeto.lorvevan.tx.system.match.CreateMatchTransaction;
import com.caldeto.lorvevan.tx.system.match.FindMatchQuery;
import com.caldeto.lorvevan.tx.system.match.SaveMatchScoreSnapshotTransaction;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.zalvanor.tracking.EventsContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.lorvevan.Lorvevan;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The storage needs no app component: a plain Application hosts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorvevanServiceImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playersRuleDepthAndTrackedMatchReadBackAfterCloseAndReopen() throws Exception {
        File filesDir = tmp.getRoot();
        TestStorage s = new TestStorage(filesDir);
        // The value from get is the stored player, and its id is used to load it again after
        // reopening.
        Player alice = (Player) s.players.create(new Player("Alice", "Ace")).get();
        Player bob = (Player) s.players.create(new Player("Bob", "Baseline")).get();
        com.caldeto.Rule rule = (com.caldeto.Rule) s.rules.create(RulePresets.MATCH_BEST_OF_3).get();
        TennisTrackingDepth serves = new TennisTrackingDepth("Serves");
        serves.trackService = true;
        // Replaced by the stored depth so that serves.id is available for the load after
        // reopening.
        serves = (TennisTrackingDepth) s.depths.create(serves).get();

        // A new tracked match as MatchServiceLocalImpl.create and setInitialTrackingDepth make it.
        MatchInfoTracking info = MatchInfo.createForTracking(rule, true, new Team(alice, "A"),
                new Team(bob, "B"), "club final", new Date(), CourtSurface.CLAY, new Date());
        // execute returns the new match id, which selects the match's own Lorvevan and is the key
        // of the later FindMatchQuery.
        Long id = s.lorvevan.getSystemLorvevan().execute(new CreateMatchTransaction(s.converters.info2Holder(info), true));
        Lorvevan events = s.lorvevan.getLorvevanForMatch(id);
        // The events container and the initial depth are stored before any tracking, so the
        // tracker's event container writes into an existing container.
        events.execute(new SetEventsTransaction(new EventsContainer<>(id)));
        events.execute(new SetTrackingDepthInitialTransaction(serves));

        // Tracked as TrackingService does, over the match's own Lorvevan: T1 serves four aces, then
        // T2 double-faults.
        IMatchTracker tracker = new MatchTracker(info, new PrevaylentEventContainer(events, id), Sets.newHashSet());
        tracker.trackEvent(new ServerSelectionEvent(true, true));
        for (int i = 0; i < 4; i++) {
            tracker.getPointTracker().trackServiceResult(ServiceResult.ACE);
        }
        tracker.getPointTracker().trackServiceResult(ServiceResult.FAULT);
        tracker.getPointTracker().trackServiceResult(ServiceResult.FAULT);
        MatchScoreSnapshot score = tracker.getScore().getSnapshot();
        // Four aces win T1 the first game, so the set stands 1-0. T2 serves the next game, and its
        // double fault gives T1 that game's first point, which the game score shows as 1-0.
        assertEquals("1-0 / 1-0", score.setScores.getFirst().scoreT1 + "-" + score.setScores.getFirst().scoreT2
                + " / " + score.gameScore.scoreT1 + "-" + score.gameScore.scoreT2);
        // Saved to the system store, so that after reopening it can be compared with
        // holder.infoRaw.scoreSnapshot.
        s.lorvevan.getSystemLorvevan().execute(new SaveMatchScoreSnapshotTransaction(id, score));
        // Closing before reopening means the second TestStorage can read only what reached the
        // files.
        s.close();

        TestStorage r = new TestStorage(filesDir);
        // The loaded objects are new instances, so they are compared with hasSameContent rather
        // than by identity.
        assertEquals(2, ((List<?>) r.players.enumerate().get()).size());
        assertTrue(alice.hasSameContent((Player) r.players.load(alice.id).get()));
        com.caldeto.Rule ruleBack = (com.caldeto.Rule) r.rules.load(rule.id).get();
        assertTrue(ruleBack.hasSameContent(RulePresets.MATCH_BEST_OF_3));
        assertTrue(((TennisTrackingDepth) r.depths.load(serves.id).get()).hasSameContent(serves));

        MatchInfoHolder holder = r.lorvevan.getSystemLorvevan().execute(new FindMatchQuery(id));
        // raw2info returns a function, and that function is applied to the same stored raw data to
        // rebuild the MatchInfoTracking.
        MatchInfoTracking infoBack = (MatchInfoTracking) r.converters.raw2info(holder.infoRaw).apply(holder.infoRaw);
        assertEquals(alice.id, infoBack.t1.p1.id);
        assertEquals(bob.id, infoBack.t2.p1.id);
        assertEquals(rule.id, infoBack.rule.id);
        assertEquals("club final", infoBack.note);
        assertEquals(score, holder.infoRaw.scoreSnapshot);

        // The events replay, as TrackingService.track does, to the same score and depth.
        PrevaylentEventContainer eventsBack = new PrevaylentEventContainer(r.lorvevan.getLorvevanForMatch(id), id);
        IMatchTracker replay = new MatchTracker(infoBack, eventsBack, Sets.newHashSet());
        // Replaying every stored event must rebuild a score equal to the saved snapshot and bring
        // back the depth that tracks service.
        replay.redispatch(eventsBack, e -> null);
        assertEquals(score, replay.getScore().getSnapshot());
        assertTrue(replay.getCurrentTrackingDepth().trackService);
        r.close();
    }
}
