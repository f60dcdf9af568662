/*
 * Records points through TrackerCUDManagerImpl into an events container tagged with a tracking
 * depth. It then replays those stored events into a new MatchTracker that carries the counter
 * holder built for that depth, and reads the counters' per-team results. start must run first in
 * each test because it sets the match, events, tracker and CUD manager that points and rally write
 * through. replay reads back both the events and the depth stored by start. The last test checks
 * which tabs each depth offers and that every counter a tab shows belongs to the replayed holder.
 */
package com.caldeto.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.lorvevan.events.NonPrevaylentEventContainer;
import com.caldeto.stats.conversion.BreakPointsCounter;
import com.caldeto.stats.conversion.service.ReceivingPtsWonCounter;
import com.caldeto.stats.points.AbstractPointsCounter;
import com.caldeto.stats.points.AggressiveMarginCounter;
import com.caldeto.stats.points.ErrorsForcedCounter;
import com.caldeto.stats.points.ErrorsUnforcedCounter;
import com.caldeto.stats.points.WinnerCounter;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.tracking.tracker.TrackerCUDManagerImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.ExtraEventInfo;

import org.junit.Test;

/**
 * The counters as PrepareStatisticsTask fills them: points tracked through TrackerCUDManagerImpl,
 * then the stored events replayed into a new MatchTracker that holds the counters of
 * StatsCountersHolderFactory for the match's tracking depth.
 */
public class StatsCountersTest {
    /**
     * These four fields are set by start and used by the recording helpers and by replay.
     */
    private MatchInfoTracking info;
    private NonPrevaylentEventContainer events;
    private IMatchTracker tracker;
    private TrackerCUDManager cud;

    /**
     * Ann plays for team 1 and Bea for team 2, with the events holder id fixed at 1.
     */
    private void start(com.caldeto.Rule rule, TennisTrackingDepth depth) {
        info = MatchInfo.createForTracking(rule, true, new Team(new Player("Ann", "Ace"), "A"),
                new Team(new Player("Bea", "Base"), "B"), "", new Date(), null, new Date());
        MatchEventsHolder holder = new MatchEventsHolder(1L);
        holder.setEvents(new EventsContainer<>(1L));
        // The depth is stored with the events, which is how replay reads it back through
        // getCurrentTrackingDepth.
        holder.createEventToTrackingDepth(depth);
        events = new NonPrevaylentEventContainer(holder);
        // The tracker records with an empty set of counters, so no counters are touched while
        // tracking; they are filled only by replay.
        tracker = new MatchTracker(info, events, Sets.newHashSet());
        cud = new TrackerCUDManagerImpl(tracker);
        cud.create(() -> new ServerSelectionEvent(true, true), null, true); // Ann serves first
    }

    /** A point at the basic depth, won by the server (S) or the returner (s). */
    private void points(String results) {
        // Each character is one point: 'S' gives a point to the server and any other character
        // gives it to the returner.
        for (char c : results.toCharArray()) {
            PointResult r = c == 'S' ? PointResult.SERVER_WON_UNKNOWN : PointResult.RETURNER_WON_UNKNOWN;
            cud.createPointEvents((pt, time) -> pt.trackPointResult(r, new ExtraEventInfo(), time), null, true);
        }
    }

    /** A first serve in, then the point's result with what the recorder's result view adds. */
    private void rally(PointResult result, ExtraEventInfo extra) {
        // The serve and the result are two separate createPointEvents calls, recording a first
        // serve in play before the point's result.
        cud.createPointEvents((pt, time) -> pt.trackServiceResult(ServiceResult.IN_PLAY, time), null, true);
        cud.createPointEvents((pt, time) -> pt.trackPointResult(result, extra, time), null, true);
    }

    /**
     * Winners pass null for the forced flag; errors pass true for forced and false for unforced.
     */
    private static ExtraEventInfo shot(ExtraEventInfoKey handKey, HandType hand, ExtraEventInfoKey typeKey,
            ShotType type, Boolean forced) {
        return new ExtraEventInfo.Builder().put(handKey, hand).put(typeKey, type)
                .put(ExtraEventInfoKey.ERROR_FORCED, forced).get();
    }

    /** The holder filled by replaying the stored events, as PrepareStatisticsTask does. */
    private StatsCountersHolder replay() {
        TennisTrackingDepth depth = events.getCurrentTrackingDepth();
        // The holder is sized by the maximum number of sets in the rule and built for the depth
        // stored with the events.
        StatsCountersHolder holder = StatsCountersHolderFactory.create(depth, info.rule.amountOfSets.max);
        new MatchTracker(info, events, holder.getAllAsSet()).redispatch(events, e -> null);
        return holder;
    }

    /**
     * Shows team 1's result, then team 2's. In these assertions a zero appears as "-".
     */
    private static String shown(AbstractCounter c) {
        return c.getT1Result() + " | " + c.getT2Result();
    }

    /** Backhand/forehand split of a points counter in set 1, as the rows show it below the value. */
    private static String hands(AbstractCounter c) {
        // Reads the backhand and forehand counts for set index 0, giving team 1 first and then
        // team 2.
        AbstractPointsCounter p = (AbstractPointsCounter) c;
        return "BH/FH " + p.t1_fh_bh.getBH(0) + "/" + p.t1_fh_bh.getFH(0) + " | " + p.t2_fh_bh.getBH(0) + "/" + p.t2_fh_bh.getFH(0);
    }

    @Test
    public void breakPointsAreTheReceiversAndConvertedWhenTheServerLosesThePoint() {
        // This test records at the basic depth, so points carry only the winner and no shot
        // detail.
        start(RulePresets.MATCH_BEST_OF_3, TrackingDepthDefaults.BASIC);
        // Ann serves: 0-40 (break point), saves two, deuce, advantage Bea (saved), advantage Bea, broken.
        points("sss" + "SSS" + "sS" + "ss");
        // Bea serves: Ann breaks back to love.
        points("ssss");
        Map<Class<? extends AbstractCounter>, AbstractCounter> c = replay().regular;
        // Bea has break points at 0-40, 15-40 and 30-40 and at both advantages, 5 in all, and
        // converts the last one. Ann has one at 0-40 and converts it, giving 1/1 | 1/5.
        assertEquals("1/1 | 1/5", shown(c.get(BreakPointsCounter.class)));
        assertEquals("receiving: Ann 4 of 4, Bea 6 of 10", "100% | 60%", shown(c.get(ReceivingPtsWonCounter.class)));
    }

    @Test
    public void winnersAndErrorsCountForWhoDecidedThePointWithTheirHandAndShot() {
        // The advanced depth records hand and shot type, which the by-shot counters need.
        start(RulePresets.MATCH_BEST_OF_3, TrackingDepthDefaults.ADVANCED);
        // Ann serves.
        rally(PointResult.SERVER_WINNER, shot(ExtraEventInfoKey.T1_SHOT_HAND, HandType.FOREHAND, ExtraEventInfoKey.T1_SHOT_TYPE, ShotType.SMASH, null));
        rally(PointResult.RETURNER_WINNER, shot(ExtraEventInfoKey.T2_SHOT_HAND, HandType.BACKHAND, ExtraEventInfoKey.T2_SHOT_TYPE, ShotType.VOLLEY, null));
        rally(PointResult.SERVER_ERROR, shot(ExtraEventInfoKey.T1_SHOT_HAND, HandType.FOREHAND, ExtraEventInfoKey.T1_SHOT_TYPE, ShotType.GROUND, false));
        rally(PointResult.RETURNER_ERROR, shot(ExtraEventInfoKey.T2_SHOT_HAND, HandType.FOREHAND, ExtraEventInfoKey.T2_SHOT_TYPE, ShotType.GROUND, true));
        rally(PointResult.SERVER_WINNER, shot(ExtraEventInfoKey.T1_SHOT_HAND, HandType.BACKHAND, ExtraEventInfoKey.T1_SHOT_TYPE, ShotType.VOLLEY, null));
        rally(PointResult.SERVER_WINNER, shot(ExtraEventInfoKey.T1_SHOT_HAND, HandType.FOREHAND, ExtraEventInfoKey.T1_SHOT_TYPE, ShotType.GROUND, null));
        // Bea serves: the same results now count the other way round.
        rally(PointResult.SERVER_ERROR, shot(ExtraEventInfoKey.T2_SHOT_HAND, HandType.BACKHAND, ExtraEventInfoKey.T2_SHOT_TYPE, ShotType.GROUND, false));
        // Ann ended the first game 4-2, so Bea serves from here on: a server error is now Bea's,
        // and a returner winner is Ann's.
        rally(PointResult.RETURNER_WINNER, shot(ExtraEventInfoKey.T1_SHOT_HAND, HandType.BACKHAND, ExtraEventInfoKey.T1_SHOT_TYPE, ShotType.VOLLEY, null));

        StatsCountersHolder holder = replay();
        Map<Class<? extends AbstractCounter>, AbstractCounter> c = holder.regular;
        // Ann's winners are the smash, two volleys and a ground stroke (4, BH 2 / FH 2). Bea's is
        // a single backhand volley (1, BH 1 / FH 0).
        assertEquals("4 | 1", shown(c.get(WinnerCounter.class)));
        assertEquals("BH/FH 2/2 | 1/0", hands(c.get(WinnerCounter.class)));
        // Each player has one unforced error: Ann's forehand ground stroke and Bea's backhand
        // ground stroke. The only forced error is Bea's.
        assertEquals("1 | 1", shown(c.get(ErrorsUnforcedCounter.class)));
        assertEquals("BH/FH 0/1 | 1/0", hands(c.get(ErrorsUnforcedCounter.class)));
        assertEquals("- | 1", shown(c.get(ErrorsForcedCounter.class)));
        // winners and the other side's forced errors, less own unforced errors: Ann 4+1-1, Bea 1-1
        assertEquals("4 | -", shown(c.get(AggressiveMarginCounter.class)));
        // Per-shot counters split the same points: Ann has two volley winners and Bea one, and
        // Ann's smash was a winner while no smash ended in an unforced error.
        Map<Class<? extends AbstractCounter>, AbstractCounter> volleys = holder.countersByShot.get(ShotType.VOLLEY);
        assertEquals("2 | 1", shown(volleys.get(WinnerCounter.class)));
        assertEquals("- | -", shown(holder.countersByShot.get(ShotType.SMASH).get(ErrorsUnforcedCounter.class)));
        assertEquals("1 | -", shown(holder.countersByShot.get(ShotType.SMASH).get(WinnerCounter.class)));
    }

    @Test
    public void tabsShowOnlyTheCountersTheDepthTracks() {
        // Each deeper level adds one tab to those of the level before, in this order.
        Map<TennisTrackingDepth, List<String>> expectedTabs = new LinkedHashMap<>();
        expectedTabs.put(TrackingDepthDefaults.BASIC, List.of("Essential"));
        expectedTabs.put(TrackingDepthDefaults.INTERMEDIATE, List.of("Essential", "Detailed"));
        expectedTabs.put(TrackingDepthDefaults.ADVANCED, List.of("Essential", "Detailed", "By shot"));
        expectedTabs.put(TrackingDepthDefaults.FREAK, List.of("Essential", "Detailed", "By shot", "By spin"));
        for (TennisTrackingDepth depth : expectedTabs.keySet()) {
            // The holder here is built for three sets, independent of any rule.
            StatsCountersHolder holder = StatsCountersHolderFactory.create(depth, 3);
            List<String> titles = new ArrayList<>();
            for (StatsTabModel tab : StatsGroupping.groupTabs(depth, holder)) {
                titles.add(tab.title);
                for (StatsGroup group : tab.groups) {
                    for (AbstractCounter counter : group.counters) {
                        // Every counter a tab shows is one the replay fills.
                        assertTrue(depth.name + ": " + counter.label, holder.getAllAsSet().contains(counter));
                    }
                }
            }
            // The tab titles have to match the expected list exactly and in order for each depth.
            assertEquals(depth.name, expectedTabs.get(depth), titles);
        }
    }
}
