/*
 * Stores a rule and a match through the app's own services, opens DashboardActivity and checks its
 * match list and each of its ways to other screens. setUp starts the app as on a phone before
 * every test, so the Hilt component and its services exist when appService reads them.
 */
package com.caldeto.ui.android.activity.dashboard;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.caldeto.MatchInfo;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;

import java.util.Date;


import org.apache.commons.lang.SerializationUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashboard a returning user lands on: the last matches list, the options menu, the
 * sliding menu and the match type chooser.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardActivityTest {
    private Application app;


    @Before
    public void setUp() {
        app = startOnPhone();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboard() throws Exception {
        // The names are provider fields of the generated component; appService fails if they
        // change.
        IRuleService rules = appService("bindRuleServiceProvider");
        IMatchService matches = appService("bindMatchServiceProvider");
        // The preset is cloned so the stored rule is a separate object from the shared static
        // preset. The rule that comes back from get() is the one the match uses.
        Rule rule = (Rule) rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();
        matches.createMatch(MatchInfo.createForTracking(rule, true, new Team(Player.DUMMY_T1_P1, null, null),
                new Team(Player.DUMMY_T2_P1, null, null), "", new Date(), CourtSurface.CLAY)).get();

        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();

        // the stored match is listed
        ListView list = ((ListFragment) a.getSupportFragmentManager().findFragmentById(R.id.frag_dashboard_lastMatches)).getListView();
        // Footer rows are subtracted so only data rows are counted: exactly the one stored match.
        assertEquals(1, list.getCount() - list.getFooterViewsCount());

        // options menu
        assertTrue(shadowOf(a).clickMenuItem(R.id.menuPreferences));
        // Each getNextStartedActivity call consumes an intent, so every check sees only the
        // activity started by the action just before it.
        assertEquals(EditPreferencesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // sliding menu
        assertTrue(a.hasSlidingMenu());
        assertTrue(a.findViewById(R.id.btnPlayers).performClick());
        assertEquals(PlayerListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // match type chooser: a tracked match opens the editor with a new tracked model
        assertTrue(a.findViewById(R.id.buttonTrackableMatch).performClick());
        // Idling lets the chooser's work run before the editor intent is read.
        idle();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), editor.getComponent().getClassName());
        // The model travels as a Serializable extra under the key "i_entityModel".
        MatchModel model = (MatchModel) editor.getSerializableExtra("i_entityModel");
        assertNotNull(model);
        assertFalse(model.isFinalScoreMatch());
    }
}
