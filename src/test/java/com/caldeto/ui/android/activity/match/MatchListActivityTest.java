/*
 * Walks a stored match from the dashboard to its deletion inside a Robolectric sandbox.
 * Robolectric only records the intent an activity starts, so each next screen is built by hand
 * from the intent the previous one recorded: dashboard to list, then list row to detail. The main
 * looper is drained after every step, because clicks and dialog buttons post work that must finish
 * before the next lookup or assertion. The final checks read the store through the match service,
 * then build the list again from the same intent to see its empty state.
 */
package com.caldeto.ui.android.activity.match;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caldeto.MatchInfo;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import java.util.Date;
import org.apache.commons.lang.SerializationUtils;
import org.robolectric.shadows.ShadowDialog;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The match list reached from the dashboard's sliding menu, a row opening the match's detail,
 * and its delete, confirmed in the dialog, removing the match from the match service.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchListActivityTest {
    private Application app;
    private IMatchService matches;


    @Before
    public void setUp() throws Exception {
        app = startOnPhone();
        // The match service the test stores into before the UI steps and reads back from
        // afterwards to prove the deletion.
        matches = appService("bindMatchServiceProvider");
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including those posted by the step
        // just taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteMatch() throws Exception {
        IRuleService rules = appService("bindRuleServiceProvider");
        // The preset is cloned, so the object handed to the rule service is not the shared
        // constant; get() blocks until the stored rule comes back.
        Rule rule = (Rule) rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();
        // The match is tracked by id rather than by position: the lookup below matches the list's
        // item ids against it.
        long id = matches.createMatch(MatchInfo.createForTracking(rule, true, new Team(Player.DUMMY_T1_P1, null, null),
                new Team(Player.DUMMY_T2_P1, null, null), "", new Date(), CourtSurface.CLAY)).get().id;

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnMatches).performClick();
        Intent toList = shadowOf(dashboard).getNextStartedActivity();
        MatchListActivity list = Robolectric.buildActivity(MatchListActivity.class, toList).setup().get();
        idle();
        ListView rows = ((ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.frag_match_list)).getListView();
        // Searched by item id; row stays -1 when the match is not in the list, which the assertion
        // below reports as "stored match listed".
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemIdAtPosition(i) == id) {
                row = i;
            }
        }
        assertTrue("stored match listed", row >= 0);
        // The id goes along with the position, since a list's item click listener receives both.
        rows.performItemClick(rows.getChildAt(row), row, id);
        idle();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, toDetail).setup().get();
        idle();
        // clickMenuItem returns false when no menu item with that id is handled, so this also
        // checks that the delete action is offered.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuDeleteMatch));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The deleted match was the only one stored in this test, so the service's enumeration
        // must now be empty.
        assertTrue(matches.enumerateMatches().get().isEmpty());

        // The list opened again is empty and says so.
        MatchListActivity empty = Robolectric.buildActivity(MatchListActivity.class, toList).setup().get();
        // A fresh list built from the earlier list intent, so it reads the now empty store.
        idle();
        ListView none = ((ListFragment) empty.getSupportFragmentManager().findFragmentById(R.id.frag_match_list)).getListView();
        assertEquals(empty.getString(R.string._No_items), ((TextView) none.getEmptyView()).getText().toString());
    }
}
