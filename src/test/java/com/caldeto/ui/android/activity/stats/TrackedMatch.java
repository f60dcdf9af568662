/*
 * Builds a stored, fully scored singles match for tests by running the same service and tracker
 * calls the app makes. The constructor stores two players, the rule and the match, sets the
 * tracking depth, loads the match back and wraps its info and events in a MatchTracker driven
 * through a TrackerCUDManagerImpl, with a server selection as the first event. play turns each
 * letter of a point string into one or more point events on that manager, so the tracker's score
 * moves with every letter. save writes the tracker's current snapshot back through the match
 * service, so it must come after the last play.
 */
package com.caldeto.ui.android.activity.stats;

import static com.caldeto.ui.android.AppServices.appService;
import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.tracking.tracker.TrackerCUDManagerImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.zalvanor.tracking.ExtraEventInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * A tracked match saved and scored as the app does it: players, rule and match created through
 * the services of the app's Hilt component (CaldeToUI), the tracking depth set as
 * TrackerActivityListenerImpl sets it, then every point created through TrackerCUDManagerImpl over
 * the loaded match's stored events, as TrackingService does, and the score snapshot saved as
 * TrackerController does.
 */
final class TrackedMatch {
    /** The day the matches are played, 17 May 2025. */
    static final Date DAY = new GregorianCalendar(2025, Calendar.MAY, 17).getTime();

    /**
     * Database id returned by createMatch; save stores the snapshot against this same match.
     */
    final long id;
    /**
     * Built from the loaded match; every event created through cud updates it, and save reads its
     * score.
     */
    private final IMatchTracker tracker;
    /**
     * The manager every event goes through, starting with the server selection.
     */
    private final TrackerCUDManager cud;


    /**
     * Static so the constructor and save share one lookup of the app component's match service
     * without holding it in a field.
     */
    static IMatchService matchService() throws Exception {
        return appService("bindMatchServiceProvider");
    }

    TrackedMatch(Rule preset, TennisTrackingDepth depth) throws Exception {
        IPlayerService players = appService("bindPlayerServiceProvider");
        IRuleService rules = appService("bindRuleServiceProvider");
        // Each create returns a future; get blocks until the service has stored the player, and
        // the returned object, not the argument, goes into the team.
        Player ann = (Player) players.create(new Player("Ann", "Ace")).get();
        Player bea = (Player) players.create(new Player("Bea", "Base")).get();
        // The preset is handed to create as it is; the rule returned by the service is the one the
        // match uses.
        Rule rule = (Rule) rules.create(preset).get();
        // As MatchModel builds it from the match editor.
        MatchInfoTracking created = MatchInfo.createForTracking(rule, true, new Team(ann, (Player) null),
                new Team(bea, (Player) null), "Club final", DAY, null, new Date());
        IMatchService matches = matchService();
        id = ((MatchInfo) matches.createMatch(created).get()).id;
        // Stored before loadMatch, so the info and events the tracker is built from are read after
        // the depth is set.
        matches.setInitialTrackingDepth(id, depth);
        Match match = matches.loadMatch(id).get();
        tracker = new MatchTracker(match.info, match.events, Sets.newHashSet());
        cud = new TrackerCUDManagerImpl(tracker);
        // The server selection is created before any point, since every later serve and result is
        // tracked against a chosen server.
        cud.create(() -> new ServerSelectionEvent(true, true), null, true);
    }

    /**
     * Ann (T1) and Bea, best of 3 sets to 4 games (no-ad) at the intermediate depth; Ann serves
     * first and wins 4-0 4-2. By set, Ann / Bea: points won 16/0 and 16/8, aces 3/0 and 4/4,
     * double faults 0/3 and 1/4, first serves in 7 of 8 / 5 of 8 and 11 of 12 / 8 of 12.
     */
    static TrackedMatch annWins40_42() throws Exception {
        // Each four-letter group is one service game of four points. For example, in AAFW the
        // server hits two aces, faults and then wins on the second serve, then wins a point off a
        // first serve in: four straight points, a love game.
        return new TrackedMatch(RulePresets.MATCH_JEAN_FRANCOIS_RIOUX, TrackingDepthDefaults.INTERMEDIATE)
                // set 1: Ann AAFW, Bea DDwe, Ann AWWW, Bea Deee
                .play("AAFW" + "DDwe" + "AWWW" + "Deee")
                // set 2: Ann Dwww, Bea AAAA, Ann WWWW, Bea eeee, Ann AAAA, Bea DDDD
                .play("Dwww" + "AAAA" + "WWWW" + "eeee" + "AAAA" + "DDDD")
                .save();
    }

    /**
     * Plays the points, each given from the server's side: A ace, D double fault, F fault then a
     * won second serve (server winner); after a first serve in, W server winner, E returner's
     * unforced error, w returner winner, e server's unforced error. At a depth without serves (the
     * basic one): S server won, s returner won.
     */
    TrackedMatch play(String points) {
        // Letters are handled in order and each creates its events at once, so the string's order
        // is the order of play.
        for (char c : points.toCharArray()) {
            switch (c) {
                case 'A': serve(ServiceResult.ACE); break;
                // A double fault is only two fault service results; no point result is created for
                // it.
                case 'D': serve(ServiceResult.FAULT); serve(ServiceResult.FAULT); break;
                // rally adds the in-play second serve before the server-winner result.
                case 'F': serve(ServiceResult.FAULT); rally(PointResult.SERVER_WINNER); break;
                case 'W': rally(PointResult.SERVER_WINNER); break;
                case 'E': rally(PointResult.RETURNER_ERROR); break;
                case 'w': rally(PointResult.RETURNER_WINNER); break;
                case 'e': rally(PointResult.SERVER_ERROR); break;
                // S and s create no serve and an empty ExtraEventInfo, for a depth that only
                // records who won.
                case 'S': result(PointResult.SERVER_WON_UNKNOWN, new ExtraEventInfo()); break;
                case 's': result(PointResult.RETURNER_WON_UNKNOWN, new ExtraEventInfo()); break;
                // Any other character fails at once, naming that character, so a typo in a point
                // string cannot skip a point.
                default: throw new IllegalArgumentException(String.valueOf(c));
            }
        }
        return this;
    }

    private void serve(ServiceResult result) {
        create((pt, time) -> pt.trackServiceResult(result, time));
    }

    private void rally(PointResult result) {
        // Every rally starts with a serve in play, so W, E, w and e each also count as a first
        // serve in.
        serve(ServiceResult.IN_PLAY);
        // Only the two error results are marked unforced, with ERROR_FORCED false; winners pass
        // null for that key.
        boolean error = result == PointResult.SERVER_ERROR || result == PointResult.RETURNER_ERROR;
        result(result, new ExtraEventInfo.Builder()
                .put(ExtraEventInfoKey.ERROR_FORCED, error ? Boolean.FALSE : null).get());
    }

    private void result(PointResult result, ExtraEventInfo extra) {
        create((pt, time) -> pt.trackPointResult(result, extra, time));
    }

    /**
     * One createPointEvents call per event, always with the same trailing null and true.
     */
    private void create(IPointEventCreator creator) {
        cud.createPointEvents(creator, null, true);
    }

    /** Saves the score snapshot as TrackerController does when tracking ends. */
    TrackedMatch save() throws Exception {
        // Reads the score after the last played point; get waits for the write before the match is
        // returned.
        matchService().saveScoreSnapshot(id, tracker.getScore().getSnapshot()).get();
        return this;
    }
}
