/*
 * Robolectric test that turns on live score sharing from the tracker's action bar and checks that
 * the score reaches a local tableau server. setUp registers a created TrackingService's binder as
 * the one the activity binds to, and the LocalServers rule supplies the servers. The test signs in
 * a profile, stores a depth, rule and match, opens TrackerActivity with extras built from the
 * tracker preferences, picks the basic depth in the chooser, then presses the share toggle. It
 * checks the sender, the toggle's icon, the per-match preference and the share chooser, then polls
 * the server for the posted score.
 */
package com.caldeto.ui.android.activity.tracker.menu;

import static com.caldeto.ui.android.AppServices.appService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.LocalServers;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.details.views.dialogs.TrackingDepthChooserDialogFragment;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.MenuActionItemShareWebScoreboard;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.util.TrackerPreferenceUtils;
import com.caldeto.ui.android.service.TrackingService;

import java.util.Date;


import org.apache.commons.lang.SerializationUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The live score as the tracker menu turns it on: the share toggle in the action bar makes the
 * app's score sender post the tracked match to the tableau server, and the choice is kept per match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShareWebScoreboardTest.FrameworkTabHost.class, ShareWebScoreboardTest.FrameworkTabSpec.class})
public class ShareWebScoreboardTest {
    /** As in TrackerActivityTest: lets the framework's TabHost run as on a device. */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    // TabSpec counterpart of FrameworkTabHost, also with no overrides.
    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    // Written with its full name because Rule here is the app's imported class; the tableau server
    // of this rule receives the posted scores.
    @org.junit.Rule
    public final LocalServers servers = new LocalServers();

    private Application app;


    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets the tracking service post its notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        // Registered before the activity opens, so its bind returns this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrackingService.class),
                service.onBind(new Intent(app, TrackingService.class)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharingFromTheTrackerMenuPostsTheLiveScore() throws Exception {
        UserProfileService profiles = appService("bindUserProfileServiceProvider");
        // Signed in first, so the posted score carries this profile's display name as author,
        // which the end of the test checks.
        profiles.signIn(new UserProfile("tester@localhost", "0123abcd", "Local Tester"));
        IMatchService matches = appService("bindMatchServiceProvider");
        IRuleService rules = appService("bindRuleServiceProvider");
        ITrackingDepthService depths = appService("bindTrackingDepthServiceProvider");
        // Only the basic depth is stored, as a serialized copy of the shared default, so it is the
        // one the chooser offers.
        depths.create((TennisTrackingDepth) SerializationUtils.clone(TrackingDepthDefaults.BASIC)).get();
        Rule rule = (Rule) rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_BEST_OF_3)).get();
        MatchInfoTracking info = MatchInfo.createForTracking(rule, true, new Team(Player.DUMMY_T1_P1, null, null),
                new Team(Player.DUMMY_T2_P1, null, null), "", new Date(), CourtSurface.CLAY);
        long id = matches.createMatch(info).get().id;

        Bundle extras = new Bundle();
        // The same extras TrackerActivityTest.open builds, read from the preferences kept under
        // this match id.
        SavedUITrackingState.ADAPTER.to(extras, id, TrackerPreferenceUtils.restoreSelectedEventId(app, id),
                TrackerPreferenceUtils.restoreNextPersistedEventId(app, id), TrackerPreferenceUtils.restoreDummyEventClass(app, id));
        ActivityController<TrackerActivity> screen = Robolectric.buildActivity(TrackerActivity.class,
                new Intent(app, TrackerActivity.class).putExtras(extras)).setup();
        idle();
        TrackerActivity a = screen.get();
        DialogFragment chooser = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(TrackingDepthChooserDialogFragment.TAG);
        ListView list = chooser.getView().findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            // Matched by content because the list holds the stored copy; with no break, every
            // matching row would be clicked.
            if (((TennisTrackingDepth) list.getItemAtPosition(i)).hasSameContent(TrackingDepthDefaults.BASIC)) {
                list.performItemClick(null, i, i);
            }
        }
        idle();

        // The toggle is the menu item's action view, found from the window's decor view.
        View toggle = a.getWindow().getDecorView().findViewById(R.id.menuShareWebScoreboard);
        assertTrue(toggle instanceof MenuActionItemShareWebScoreboard);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Pressing the off icon turns sharing on.
        toggle.findViewById(R.id.menu_icon_share_web_scoreboard_off).performClick();
        idle();

        HTTPScoreSender sender = appService("hTTPScoreSenderProvider");
        // The app's score sender is now active, and the toggle shows its on icon.
        assertTrue(sender.isActive());
        assertEquals(View.VISIBLE, toggle.findViewById(R.id.menu_icon_share_web_scoreboard_on).getVisibility());
        // The choice is stored under a key ending in the match id, so each match keeps its own
        // setting.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isWebScoreboardSharingOn_match_" + id, false));
        // Turning sharing on also opens a share chooser whose wrapped text contains the sender's
        // link for this match.
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        String body = ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        MatchInfo tracked = matches.loadMatch(id).get().info;
        assertTrue(body, body.contains(sender.getWebScoreboardLink(tracked).toString()));

        String scoreId = sender.getWebScoreboardMatchID(tracked);
        // Polls every 20 ms, idling the looper between reads, for up to 10 s until the server
        // holds a score under this match's id.
        for (long end = System.currentTimeMillis() + 10_000; servers.tableau.score(scoreId) == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        // The posted score names the signed-in profile's display name as author.
        assertEquals("Local Tester", servers.tableau.score(scoreId).get("authorName").getAsString());
        screen.pause().stop().destroy();
    }
}
