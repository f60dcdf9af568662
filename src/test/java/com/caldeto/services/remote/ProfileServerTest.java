/*
 * Runs the profile screen and FreshDevice instances against the local data server: sign-in, the
 * initial sync, uploading the events of a tracked match, pulling everything onto a second device,
 * and deleting the account. The Google sign-in prepared in @Before must be in place before any
 * sign-in, because both the screen and FreshDevice.signIn read the last signed-in account. Waits
 * use MainLooper.idleUntil with conditions on toasts and view texts, because the sign-in and every
 * sync finish asynchronously. After each step, the server's state is read through servers.data and
 * compared with what the screen or the second device shows.
 */
package com.caldeto.services.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.caldeto.ui.android.AppServices;
import com.caldeto.ui.android.MainLooper;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.profile.AccountInfoServer;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.EntityState;
import com.caldeto.services.remote.sync.GatewayServiceException;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen against the data server replacement on the stage LOCAL: signing in,
 * synchronizing and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileServerTest {

    /**
     * The data server looks up the account by this address to tell whether the account exists.
     */
    private static final String EMAIL = "tester@localhost";

    @org.junit.Rule
    public final LocalServers servers = new LocalServers();
    /**
     * Each FreshDevice gets a new folder from this rule, so a second device starts with empty
     * storage.
     */
    @org.junit.Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private ProfileActivity profile;

    /** The user signed in with Google. */
    @Before
    public void signInWithGoogle() {
        // The Google client is created first, then the sign-in result is read from an empty
        // intent, so that a signed-in account is in place before any test runs.
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
    }

    @Test
    public void signInCreatesTheAccountAndSyncBringsItsDataToAFreshDevice() throws Exception {
        // As at process start: androidx.startup brings up the process lifecycle billing listens to.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.caldeto.ui.android.androidx-startup");
        // Only create() runs at this point, so the billing client gets its answers before the
        // screen starts and resumes.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).create();
        for (int i = 0; i < 5; i++) {  // the billing client answers
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The rest of the lifecycle runs only after billing has answered.
        profile = controller.start().postCreate(null).resume().visible().get();
        View signIn = profile.findViewById(R.id.btnCaldeToSignIn);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // Sign-in finishes only once the completion toast is shown and the in-sync match count
        // reads as a number, so the wait checks both conditions.
        signIn.performClick();
        String complete = profile.getString(R.string.profileSync_Synchronization_complete);
        MainLooper.idleUntil("the sign-in and its synchronization", 30_000, () -> complete.equals(ShadowToast.getTextOfLatestToast())
                && text(R.id.profileDataTxtInSyncMatches).matches("\\d+"));
        // The server must now have an account for EMAIL, and every later server lookup uses its
        // id.
        String accountId = servers.data.accountIdOf(EMAIL);
        assertNotNull(accountId);

        assertEquals(View.GONE, signIn.getVisibility());
        assertEquals("Local Tester", text(R.id.title));
        // The limit dialog greets the user by the name that the data server keeps for the account.
        assertEquals("Local", ((UserProfileService) AppServices.appService("bindUserProfileServiceProvider")).getDisplayName().getValue());
        // The players synced up include one whose first name is "Local", read from the server's
        // stored entity.
        Set<Long> players = servers.data.entityIds(accountId, "players");
        assertTrue(players.stream().anyMatch(id -> "Local".equals(
                servers.data.entity(accountId, "players", id).get("firstName").getAsString())));
        // After the first sync nothing is left only on the device, and the in-sync counts equal
        // the server's totals.
        assertEquals("0", text(R.id.profileDataTxtNewOnDevicePlayers));
        assertEquals(String.valueOf(players.size()), text(R.id.profileDataTxtInSyncPlayers));
        assertEquals(String.valueOf(servers.data.entityIds(accountId, "matches").size()), text(R.id.profileDataTxtInSyncMatches));

        // A match is tracked to its end; the next synchronization uploads its recorded events.
        Rule rule = (Rule) ((List<?>) ((IRuleService) AppServices.appService("bindRuleServiceProvider")).enumerate().get()).get(0);
        List<?> entries = (List<?>) ((IPlayerService) AppServices.appService("bindPlayerServiceProvider")).enumerate().get();
        IMatchService matches = AppServices.appService("bindMatchServiceProvider");
        // The match uses the first rule and the first two players on the device, which makes it an
        // entity that sync already knows about.
        MatchInfoTracking match = (MatchInfoTracking) matches.createMatch(MatchInfo.createForTracking(rule, true,
                new Team(((PlayerEnumerationEntry) entries.get(0)).player), new Team(((PlayerEnumerationEntry) entries.get(1)).player),
                "Final", new Date(), CourtSurface.CLAY)).get();
        long tracked = match.id;
        // The snapshot 6-4 6-3 is saved with true, and the save reports TRUE.
        assertEquals(Boolean.TRUE, matches.saveScoreSnapshot(tracked, MatchScoreSnapshot.fromSimpleScore(
                Arrays.asList(new SimpleScore(6, 4), new SimpleScore(6, 3)), true)).get());
        // Counting toasts now means the wait below needs a toast newer than the one from sign-in.
        int toasts = ShadowToast.shownToastCount();
        profile.findViewById(R.id.btnSynchronizeAll).performClick();
        MainLooper.idleUntil("the synchronization of match data", 30_000, () -> ShadowToast.shownToastCount() > toasts
                && "1".equals(text(R.id.profileDataTxtInSyncMatchData)));
        assertNotNull(servers.data.matchEvents(accountId, tracked));

        // A second device signing in as the same Google user must get the existing account rather
        // than a new one.
        FreshDevice other = new FreshDevice(folder.newFolder());
        AccountInfoServer account = other.signIn();
        assertFalse(account.isNew);
        assertEquals(accountId, account._id);
        // The match events uploaded from the first device reach the second device as exactly one
        // SERVER_NEW item.
        assertEquals(Integer.valueOf(1), other.sync().get(SyncType.MATCH_EVENTS).get(EntityState.SERVER_NEW));
        assertTrue(other.matches.hasOperableEventsContainer(tracked));
        assertEquals(servers.data.entityIds(accountId, "rules"), ids(other.storage.rules.enumerate().get(), r -> ((Rule) r).id));
        Set<Long> pulledPlayers = ids(other.storage.players.enumerate().get(), e -> ((PlayerEnumerationEntry) e).player.id);
        // The second device's player list also contains the Player.DUMMIES entries, which are
        // removed before the ids are compared with the server's players.
        pulledPlayers.removeAll(Player.DUMMIES.keySet());
        assertEquals(players, pulledPlayers);
        assertEquals(servers.data.entityIds(accountId, "trackingdepths"),
                ids(other.storage.depths.enumerate().get(), d -> ((TennisTrackingDepth) d).id));
        // Every kind of entity is compared as a set of ids, so order and count of repetition do
        // not matter.
        assertEquals(servers.data.entityIds(accountId, "matches"), ids(other.matches.enumerateRawMatches(), m -> ((MatchInfoRaw) m).id));
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() throws Exception {
        // This test never touches the screen; the device signs in directly through the gateway.
        FreshDevice device = new FreshDevice(folder.newFolder());
        device.signIn();
        CompletableFuture<Boolean> deleted = new CompletableFuture<>();
        device.gateway.deleteAccount(deleted::complete);
        assertTrue(deleted.get(10, TimeUnit.SECONDS));
        assertNull(servers.data.accountIdOf(EMAIL));

        // Deleting a second time reports false because the account is already gone.
        CompletableFuture<Boolean> again = new CompletableFuture<>();
        device.gateway.deleteAccount(again::complete);
        assertFalse(again.get(10, TimeUnit.SECONDS));
        // Once the account is gone, sync fails with a RuntimeException whose cause is a
        // GatewayServiceException.
        assertTrue(assertThrows(RuntimeException.class, device::sync).getCause() instanceof GatewayServiceException);
    }

    /**
     * Reads a TextView on the open profile screen, so profile has to be set before this is called.
     */
    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * The ids go into a TreeSet, so the comparisons above only look at which ids are present and
     * not at their order.
     */
    private static Set<Long> ids(Object entities, Function<Object, Long> id) {
        return ((List<?>) entities).stream().map(id).collect(Collectors.toCollection(TreeSet::new));
    }
}
