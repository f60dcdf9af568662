/*
 * Checks the rule screens the way a user reaches them: openDetail goes from dashboard to rules
 * list to a row click, building each activity from the intent the previous one recorded and
 * draining the main looper between steps. Each test first stores its rules through the rule
 * service, then acts through the detail's menu, and then inspects the service, the latest dialog
 * or the editor's preference list. Duplication is checked twice: with two rules stored, where a
 * copy is created and selected in the list, and with one, where it is refused.
 */
package com.caldeto.ui.android.activity.rule;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import android.content.DialogInterface;

import android.app.AlertDialog;

import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;
import com.caldeto.ui.android.util.preferences.AbstractPreference;
import java.util.List;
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
 * The scoring rules list reached from the dashboard's sliding menu, a row opening the rule's
 * detail, and its duplicate landing as a new rule in the rule service.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuleActivityTest {
    private Application app;
    private IRuleService rules;


    @Before
    public void setUp() throws Exception {
        app = startOnPhone();
        // The rule service the tests store rules into and enumerate afterwards.
        rules = appService("bindRuleServiceProvider");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void duplicateRule() throws Exception {
        // A second rule is stored only so that duplication is allowed; with one rule,
        // duplicateNeedsTwoRules shows the refusal.
        rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_TWO_SETS)).get();
        // Cloned so the service never receives the shared preset constant itself.
        Rule stored = rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();

        RuleDetailActivity detail = openDetail(stored.id);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuDuplicateRule));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the duplicate; draining the looper lets the creation and
        // the navigation that follows finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        List<Rule> all = rules.enumerate().get();
        // Two stored rules plus the copy.
        assertEquals(3, all.size());
        // The copy is found by the preset's name plus " (copy)"; get() throws if no rule carries
        // that name.
        Rule copy = all.stream().filter(r -> r.name.equals(RulePresets.MATCH_ONE_SET.name + " (copy)")).findFirst().get();
        assertTrue(copy.hasSameContent(stored));
        // After duplicating, the detail starts the rules list with the copy preselected.
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(RuleListActivity.class.getName(), back.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check; copy.id is cast so that both
        // sides compare as long.
        assertEquals((long) copy.id, back.getLongExtra("i_selectionID", -1));
    }

    /** Rules with one rule stored: the duplicate is refused with a dialog and nothing is stored. */
    @Test
    public void duplicateNeedsTwoRules() throws Exception {
        Rule stored = rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();
        RuleDetailActivity detail = openDetail(stored.id);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuDuplicateRule));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal is shown with the re_Cannot_delete_system_rule string as its title.
        assertEquals(detail.getString(R.string.re_Cannot_delete_system_rule), shadowOf(dialog).getTitle().toString());
        // Still only the rule stored at the start.
        assertEquals(1, rules.enumerate().get().size());
    }

    /** A limited-games rule in the editor: its one set is forced, so the sets choice stays disabled. */
    @Test
    public void editingALimitedRuleKeepsTheForcedSetsDisabled() throws Exception {
        // Built directly with the MAX_4 games limit rather than from a preset.
        Rule stored = rules.create(new Rule("Four games", LimitGames.MAX_4, Deuce.REGULAR)).get();
        RuleDetailActivity detail = openDetail(stored.id);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuEditRule));
        idle();
        ListView preferences = detail.findViewById(R.id.lstPreferencesScoreRulesPreset);
        AbstractPreference<?> sets = null;
        for (int i = 0; i < preferences.getAdapter().getCount(); i++) {
            AbstractPreference<?> preference = (AbstractPreference<?>) preferences.getAdapter().getItem(i);
            // Preferences are matched by their shown title; if none matches, sets stays null and
            // the assertion below throws.
            if (detail.getString(R.string.re_Sets_in_match).equals(preference.title)) {
                sets = preference;
            }
        }
        assertFalse(sets.enabled);
        // Row 0 stays enabled, so the disabling applies to the sets preference and not to the
        // whole list.
        assertTrue(preferences.getAdapter().isEnabled(0));
    }

    /** Opens the rule's detail as a user does: sliding menu, rules list, the rule's row. */
    private RuleDetailActivity openDetail(long id) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnRules).performClick();
        RuleListActivity list = Robolectric.buildActivity(RuleListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        ListView rows = ((ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.frag_rule_list)).getListView();
        int row = -1;
        // Matched by item id against the rule id; row stays -1 when the rule is not listed, which
        // the assertion reports.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemIdAtPosition(i) == id) {
                row = i;
            }
        }
        assertTrue("stored rule listed", row >= 0);
        // The rule id travels with the click, since the list's item click listener gets both the
        // position and the id.
        rows.performItemClick(rows.getChildAt(row), row, id);
        idle();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(RuleDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // Built from the recorded intent, which carries the rule that the detail opens.
        RuleDetailActivity detail = Robolectric.buildActivity(RuleDetailActivity.class, toDetail).setup().get();
        idle();
        return detail;
    }
}
