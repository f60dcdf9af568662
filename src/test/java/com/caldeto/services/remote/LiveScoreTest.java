/*
 * Before each test, signs in a local user, builds a tracked match with a fixed id and hands a
 * score in progress to the app's HTTP score sender. Each test then drives the sender against the
 * tableau server started by LocalServers and polls that server's state. The first test activates
 * the sender and follows the score through posting and deletion. The second discovers the single
 * configured panel, connects to it and checks that the panel is held by the sender and released
 * again.
 */
package com.caldeto.services.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldeto.ui.android.AppServices;
import com.caldeto.ui.android.MainLooper;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.profile.UserProfile;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.Device;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.HTTPScoreboardsManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live score and the HTTP scoreboard panels against the tableau server replacement
 * on the stage LOCAL, through the app's score sender.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    /**
     * This rule starts both local servers before each test and stops them after it. JUnit's Rule
     * is written out in full because the simple name Rule already refers to com.caldeto.Rule.
     */
    @org.junit.Rule
    public final LocalServers servers = new LocalServers();

    /**
     * The sender, the match and its derived score id are set up by trackAMatch and shared by both
     * tests.
     */
    private HTTPScoreSender sender;
    private MatchInfoTracking match;
    private String scoreId;

    @Before
    public void trackAMatch() throws Exception {
        UserProfileService profiles = AppServices.appService("bindUserProfileServiceProvider");
        // The profile's second value, "0123abcd", shows up as the prefix of the score id that is
        // asserted later.
        profiles.signIn(new UserProfile("tester@localhost", "0123abcd", "Local Tester"));
        sender = AppServices.appService("hTTPScoreSenderProvider");
        Rule rule = new Rule();
        rule.name = "Best of 3";
        match = MatchInfo.createForTracking(rule, true, new Team(Player.createByUserData("Ann", "Ace", null, null)),
                new Team(Player.createByUserData("Bea", "Lob", null, null)), "Final", new Date(), CourtSurface.CLAY);
        // A fixed id makes the scoreboard id derived from the match the same on every run.
        match.id = 1_000_042L;
        scoreId = sender.getWebScoreboardMatchID(match);
        // The score is 6-4 in the first set and 2-1 in the second. It is sent while the sender is
        // still inactive, so the tests show whether it reaches the server once the sender is
        // activated.
        sender.sendScoreInProgress(match, MatchScoreSnapshot.fromSimpleScore(
                Arrays.asList(new SimpleScore(6, 4), new SimpleScore(2, 1)), false), true, true, false);
    }

    @Test
    public void theLiveScoreIsPostedAndDeleted() throws Exception {
        // After activation, idleUntil runs the main looper for up to 10 seconds until the tableau
        // server holds the score.
        sender.setActive(true);
        MainLooper.idleUntil("the live score", 10_000, () -> servers.tableau.score(scoreId) != null);
        JsonObject score = servers.tableau.score(scoreId);
        assertTrue(scoreId.startsWith("0123abcd_"));
        assertEquals("Local Tester", score.get("authorName").getAsString());
        // The first set's first value is 6 and the second set's second value is 1, matching
        // SimpleScore(6, 4) and SimpleScore(2, 1).
        assertEquals(6, score.getAsJsonArray("setScores").get(0).getAsJsonObject().get("first").getAsInt());
        assertEquals(1, score.getAsJsonArray("setScores").get(1).getAsJsonObject().get("second").getAsInt());

        // Deleting is asynchronous as well, so the test waits until the server no longer returns
        // the score.
        sender.deleteScore(match);
        MainLooper.idleUntil("the live score's deletion", 10_000, () -> servers.tableau.score(scoreId) == null);
    }

    @Test
    public void anAcquiredPanelShowsTheScoreUntilReleased() throws Exception {
        List<Device<?>> found = new ArrayList<>();
        // Every device the manager discovers is passed to found::add.
        HTTPScoreboardsManager panels = new HTTPScoreboardsManager(RuntimeEnvironment.getApplication(),
                new ServerURIService(), sender, found::add);
        // The scan future resolves to true. Idling the main looper afterwards delivers the
        // discovery callbacks into found.
        assertTrue(panels.startScan(filter -> { }).get(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // LocalServers configures exactly one panel, "court-1" named "Court 1", so exactly one
        // device is expected.
        assertEquals(1, found.size());
        Device<?> court = found.get(0);
        assertEquals("Court 1", court.getName());

        CompletableFuture<Integer> connected = new CompletableFuture<>();
        CompletableFuture<Boolean> disconnected = new CompletableFuture<>();
        // Only the connected and disconnected callbacks are recorded. connected gets an Integer,
        // and disconnected gets a Boolean that the test expects to be false.
        panels.connectTo(court, () -> { }, connected::complete, disconnected::complete);
        connected.get(5, TimeUnit.SECONDS);
        MainLooper.idleUntil("the live score", 10_000, () -> servers.tableau.score(scoreId) != null);
        // Once connected, the panel is held under the sender's client id, and the posted score
        // lists court-1 among its target panels.
        assertEquals(sender.getClientId(), servers.tableau.panelHolder("court-1"));
        assertEquals("court-1", servers.tableau.score(scoreId).getAsJsonArray("target-panels").get(0).getAsString());

        court.controller.disconnect();
        // Disconnecting the controller releases the panel on the server, which leaves it without a
        // holder.
        assertEquals(Boolean.FALSE, disconnected.get(5, TimeUnit.SECONDS));
        assertNull(servers.tableau.panelHolder("court-1"));
        // The manager is destroyed at the end so nothing from it remains after the test.
        panels.destroy();
    }
}
