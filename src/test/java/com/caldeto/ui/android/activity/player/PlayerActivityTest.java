/*
 * Goes from the dashboard's players button to the player list, opens the row of a player stored
 * beforehand, then uses the detail's menu to edit, save and favour that player. Each change is
 * read back from the player service, so the test shows the screen's actions reaching storage, not
 * just the views. Screens are built from the intents the previous screen started, and the main
 * looper is drained after each step.
 */
package com.caldeto.ui.android.activity.player;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.caldeto.Player;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The players list reached from the dashboard's sliding menu, a row opening the player's
 * detail, and the detail's edit, save and favourite landing in the player service.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerActivityTest {
    /**
     * Set in setUp for every test.
     */
    private Application app;
    /**
     * Used to create the player and read back each change.
     */
    private IPlayerService players;


    @Before
    public void setUp() throws Exception {
        app = startOnPhone();
        players = appService("bindPlayerServiceProvider");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editAndFavouritePlayer() throws Exception {
        // The stored player's id is what the list row must carry.
        Player stored = players.create(new Player("Ann", "Lee")).get();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnPlayers).performClick();
        Intent toList = shadowOf(dashboard).getNextStartedActivity();
        // The list activity is built from the intent the dashboard's button started.
        PlayerListActivity list = Robolectric.buildActivity(PlayerListActivity.class, toList).setup().get();
        idle();

        // The list view belongs to the player list fragment inside the activity.
        ListView rows = ((ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.frag_player_list)).getListView();
        int row = -1;
        // Rows are matched by item id; row stays -1 if the player is missing, and the last match
        // wins.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemIdAtPosition(i) == stored.id) {
                row = i;
            }
        }
        assertTrue("stored player listed", row >= 0);
        // getChildAt indexes laid-out rows, which matches the position while the list starts at
        // its top.
        rows.performItemClick(rows.getChildAt(row), row, stored.id);
        idle();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // The row click must start the player detail screen.
        assertEquals(PlayerDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        PlayerDetailActivity detail = Robolectric.buildActivity(PlayerDetailActivity.class, toDetail).setup().get();
        idle();
        // The edit item makes the name fields editable before the text is set.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuEditPlayer));
        idle();
        ((EditText) detail.findViewById(R.id.txtFirstName)).setText("Anna");
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuSavePlayer));
        idle();
        // The new first name is in storage only after save.
        assertEquals("Anna", players.load(stored.id).get().firstName);

        // A new player starts as not favourite, so the toggle below is seen to change it.
        assertFalse(players.load(stored.id).get().favorite);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuFavorite));
        idle();
        // The favourite menu item stores the flag without a separate save.
        assertTrue(players.load(stored.id).get().favorite);
    }
}
