/*
 * Tests the free-plan match limit against the app's real services under Robolectric. Each test
 * takes the billing repository and match service from the app component and creates matches one
 * after another. It then checks the counts, which matches are disabled, how the match list reacts
 * and what the dashboard shows. Purchases are added through BillingClient's test hooks and only
 * take effect once the main looper is idled, so idle() follows every step that posts work. Test
 * purchases are cleared before and after each test so none carry over.
 */
package com.caldeto.billing;

import static com.caldeto.ui.android.AppServices.appService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.services.match.IMatchBilling;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.plan.PlanActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;


import org.apache.commons.lang.SerializationUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The free plan's match limit: without a purchase only the three newest matches created after the
 * cut-off date stay usable; opening an older one from the match list shows LimitedMatchesDialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real font metrics for the icons in the texts
public class FreeMatchLimitTest {
    private Application app;
    private IMatchLocalService matches;


    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BillingClient.clearPurchasesForTest(); // no billing client of an earlier test's app
        // androidx.startup starts the process lifecycle that billing connects with.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Requested only so that the billing repository is created and connects before a test
        // runs; the returned instance is not used.
        appService("bindBillingDataRepositoryProvider");
        matches = appService("bindMatchLocalServiceProvider");
        // Lets the billing connection and any other start-up work posted to the main looper finish
        // before a test starts.
        idle();
    }

    @After
    public void tearDown() {
        BillingClient.clearPurchasesForTest();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Four matches created one after another (each gets its creation time when saved). */
    private List<MatchInfo> fourMatches() throws Exception {
        IRuleService rules = appService("bindRuleServiceProvider");
        // The preset is cloned, and the stored copy serves as the rule of all four matches.
        Rule rule = (Rule) rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_BEST_OF_3)).get();
        List<MatchInfo> created = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MatchInfoTracking info = MatchInfo.createForTracking(rule, true, new Team(Player.DUMMY_T1_P1, null, null),
                    new Team(Player.DUMMY_T2_P1, null, null), "", new Date(), CourtSurface.CLAY);
            created.add(matches.createMatch(info).get());
            // The 5 ms pause gives each match a distinct creation time, so created.get(0) is
            // strictly the oldest, and the limit's ranking depends on that order.
            Thread.sleep(5);
        }
        return created;
    }

    @Test
    public void cutOffDateIsExclusiveAndAnUndatedMatchCounts() {
        long cutOff = IMatchBilling.DATE_X.getTimeInMillis();
        // Take the cut-off C: C itself gives false and C+1 ms gives true, so only strictly later
        // dates count. A null date also counts as after the cut-off.
        assertFalse(matches.isAfterCutoffDate(new Date(cutOff)));
        assertTrue(matches.isAfterCutoffDate(new Date(cutOff + 1)));
        assertTrue(matches.isAfterCutoffDate(null));
    }

    @Test
    public void withoutAPurchaseOnlyTheThreeNewestMatchesAreUsable() throws Exception {
        // With no matches yet, 3 are left. After four, 4 are used and 0 are left, so the limit is
        // reached and only the oldest of the four (index 0) is disabled.
        assertEquals(3, matches.countFreeMatchesLeft());
        List<MatchInfo> created = fourMatches();
        assertEquals(4, matches.countFreeMatchesUsed());
        assertEquals(0, matches.countFreeMatchesLeft());
        assertTrue(matches.isFreeLimitReached());
        assertTrue(matches.isMatchDisabled(created.get(0).created));
        for (int i = 1; i < 4; i++) {
            assertFalse(matches.isMatchDisabled(created.get(i).created));
        }
        // Matches from before the cut-off date never count and are never disabled.
        assertFalse(matches.isMatchDisabled(new GregorianCalendar(2022, 0, 1).getTime()));

        // Opened from the match list, the oldest match brings up the limit dialog, not its detail.
        MatchListActivity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        // Reflection reaches the private matchManager field, so a match can be opened by id
        // without finding a row in the list.
        Field f = MatchListActivity.class.getDeclaredField("matchManager");
        f.setAccessible(true);
        MatchManager manager = (MatchManager) f.get(list);
        manager.viewEntity(created.get(0).id);
        idle();
        // No activity was started, so the disabled match did not open its detail.
        assertNull(shadowOf(list).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // all plans
        idle();
        Intent plans = shadowOf(list).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), plans.getComponent().getClassName());

        // The second-oldest match is still usable, so it opens MatchDetailActivity directly.
        manager.viewEntity(created.get(1).id);
        idle();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard's announcement card as a later dashboard shows it (the first one may greet with news). */
    private String announcement() {
        // The first dashboard is built and dropped so that it takes the one-time greeting; only
        // the second one's text is read.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        return ((TextView) dashboard.findViewById(R.id.dshbBtnAnnouncement_Main)).getText().toString();
    }

    @Test
    public void theDashboardAnnouncesTheReachedLimitUntilAPurchase() throws Exception {
        fourMatches();
        String limitReached = app.getString(R.string.dshb_announcement_button_free_matches_limit_reached);
        assertEquals(limitReached, announcement());
        // The premium purchase, followed by idle, is seen by the billing repository before the
        // next dashboard is built, so the announcement changes.
        BillingClient.addPurchaseForTest("tema.premium", PurchaseInfo.createPayload("P1M"));
        idle();
        assertNotEquals(limitReached, announcement());
    }

    @Test
    public void aPurchaseLiftsTheLimit() throws Exception {
        List<MatchInfo> created = fourMatches();
        assertTrue(matches.isMatchDisabled(created.get(0).created));
        BillingClient.addPurchaseForTest("tema.premium", PurchaseInfo.createPayload("P1M"));
        idle();
        // The purchase clears both the reached limit and the disabled state of the oldest match.
        assertFalse(matches.isFreeLimitReached());
        assertFalse(matches.isMatchDisabled(created.get(0).created));
    }
}
