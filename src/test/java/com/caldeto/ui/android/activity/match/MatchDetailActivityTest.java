/*
 * Tests match editing and viewing in MatchDetailActivity with the app started by startOnPhone and
 * services fetched from AppServices by their binding name. The editor is reached through the
 * dashboard's final-score button. Saving through the menu and draining the main looper is what
 * puts a match into the match service, which the tests then enumerate. The viewer test stores a
 * match directly through the player and match services and launches the activity with a MatchModel
 * extra. The recursive texts helper joins the text of every shown TextView with " | ", and the
 * assertions compare against that joined form.
 */
package com.caldeto.ui.android.activity.match;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import java.util.Arrays;
import java.util.Date;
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
 * A new final-score match from the dashboard's match type chooser, saved in the match editor
 * and landing in the match service.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchDetailActivityTest {
    /**
     * Set by setUp before every test.
     */
    private Application app;
    /**
     * Used to read back what the screens stored and, in the viewer test, to create the match
     * directly.
     */
    private IMatchService matches;


    @Before
    public void setUp() throws Exception {
        app = startOnPhone();
        // Services are fetched by the name of their binding method.
        matches = appService("bindMatchServiceProvider");
    }

    /**
     * Runs everything queued on the main looper, including work posted by clicks and fragment
     * transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createFinalScoreMatch() throws Exception {
        IRuleService rules = appService("bindRuleServiceProvider");
        // The preset is cloned with SerializationUtils so the shared constant is not handed to the
        // service; get waits for the create to finish before the editor opens.
        rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();

        // The editor picks up the rule stored above, which is what the Single Set check below
        // depends on.
        MatchDetailActivity editor = openFinalScoreEditor();
        // the new match's default players and the stored rule are shown
        assertTrue(texts(editor.getWindow().getDecorView()).contains("Single Set"));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menuSaveMatch));
        // Saving is only complete once the looper has run the save's posted work.
        idle();
        List<MatchEnumerationEntry> stored = matches.enumerateMatches().get();
        // Exactly one match means one save and no duplicates.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).info instanceof MatchInfoFinalScore);
        // The stored rule is compared by name with the preset.
        assertEquals(RulePresets.MATCH_ONE_SET.name, stored.get(0).info.rule.name);
    }

    /** A team event needs both team names: saving without them shows the error and stores nothing. */
    @Test
    public void teamEventNeedsTeamNames() throws Exception {
        IRuleService rules = appService("bindRuleServiceProvider");
        rules.create((Rule) SerializationUtils.clone(RulePresets.MATCH_ONE_SET)).get();
        MatchDetailActivity editor = openFinalScoreEditor();
        CheckBox teamEvent = editor.findViewById(R.id.checkBoxTeamEvent);
        // A click, not setChecked, so the editor's own listener runs as on a device.
        teamEvent.performClick();
        idle();
        assertTrue(teamEvent.isChecked());
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menuSaveMatch));
        idle();
        // The latest dialog is the error the save raised instead of storing.
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The cast to the platform AlertDialog lets the shadow read the message shown.
        assertEquals(editor.getString(R.string.me_Teams_names_are_not_complete), shadowOf((AlertDialog) error).getMessage().toString());
        // Nothing reached the match service, so the refused save stored nothing.
        assertTrue(matches.enumerateMatches().get().isEmpty());
    }

    /** A stored match opens in the match view, which shows its players and score on screen. */
    @Test
    public void storedMatchShowsPlayersAndScore() throws Exception {
        IPlayerService players = appService("bindPlayerServiceProvider");
        // Both players are created first so their stored ids go into the teams; the 6-4 set
        // becomes the match's final score snapshot.
        long id = matches.createMatch(MatchInfo.createForFinalScore(true, new Team((Player) players.create(new Player("Ann", "Ace")).get()),
                new Team((Player) players.create(new Player("Bea", "Lob")).get()),
                MatchScoreSnapshot.fromSimpleScore(Arrays.asList(new SimpleScore(6, 4)), true), "", new Date(), CourtSurface.CLAY)).get().id;
        // The model pairs the id with the entry loaded back from the service, as a list row would
        // carry it.
        MatchModel stored = new MatchModel(id, matches.loadMatchEnumerationEntry(id).get());
        // The activity reads its model from the i_entityModel extra; this intent opens the viewer
        // rather than the editor.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                new Intent(app, MatchDetailActivity.class).putExtra("i_entityModel", stored)).setup().get();
        idle();
        View viewer = detail.findViewById(R.id.content_viewer);
        // getGlobalVisibleRect is true only when some part of the view is on screen, so hidden or
        // zero-size views fail.
        for (int shown : new int[] {R.id.txtT1P1Name, R.id.txtT2P1Name, R.id.matchScore}) {
            assertTrue(viewer.findViewById(shown).getGlobalVisibleRect(new Rect()));
        }
        // Player Ann Ace is shown as the initial and surname, A.Ace, and texts appends the
        // separator, giving "A.Ace | ".
        assertEquals("A.Ace | ", texts(viewer.findViewById(R.id.txtT1P1Name)));
        assertEquals("B.Lob | ", texts(viewer.findViewById(R.id.txtT2P1Name)));
        // A single 6-4 set renders as "6-4 | " in the score view.
        assertEquals("6-4 | ", texts(viewer.findViewById(R.id.matchScore)));
    }

    /** The editor as the dashboard's match type chooser opens it for a final score. */
    private MatchDetailActivity openFinalScoreEditor() {
        // Each step is followed by idling so the dashboard's and editor's posted work runs before
        // the next click or lookup.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        dashboard.findViewById(R.id.buttonFinalScoreMatch).performClick();
        idle();
        // The button's click starts the editor; its intent carries the match type chosen on the
        // dashboard.
        Intent toEditor = shadowOf(dashboard).getNextStartedActivity();
        MatchDetailActivity editor = Robolectric.buildActivity(MatchDetailActivity.class, toEditor).setup().get();
        idle();
        return editor;
    }

    /** The texts of the shown views. */
    private static String texts(View v) {
        // Depth-first: a view's own text comes before its children's, in child order.
        StringBuilder b = new StringBuilder();
        // isShown is false if the view or any parent is not visible, so hidden text is left out.
        if (v instanceof TextView && v.isShown()) {
            b.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // For a group holding shown TextViews "A" and "B", the result is "A | B | ".
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
