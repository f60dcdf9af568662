/*
 * Opens the app tour from Help and walks it, checking that the roles the user picks decide the
 * order of its steps. The test clicks the tour preference, builds the tour from the intent that
 * click started, and picks roles by clicking their cards. It reads the resulting order from the
 * activity's view model and then pages through with the next button to the finish. Views are
 * looked up only among those visible on screen, because the pager keeps its neighbouring pages
 * laid out too.
 */
package com.caldeto.ui.android.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.help.HelpActivity;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app tour as Help opens it (SubscriptionTourActivity, outside the onboarding): the role
 * choices, the steps they order, and the finish that leads to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SubscriptionTourTest {

    /**
     * Runs the main looper's queued tasks so clicks and live data updates take effect before the
     * next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The on-screen views with this id (the pager keeps its neighbour pages laid out off screen). */
    private static List<View> onScreen(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        // A view that is not shown or has no visible rectangle is skipped with its whole subtree,
        // which drops the pager's off-screen pages.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    private static TextView one(View root, int id) {
        List<View> found = onScreen(root, id);
        // Fails unless exactly one on-screen view has the id, naming the id's resource entry in
        // the message.
        assertEquals(root.getResources().getResourceEntryName(id), 1, found.size());
        return (TextView) found.get(0);
    }

    /** Clicks the card of the role with this title. */
    private static void pick(View root, String title) {
        // Matches cards by the text of their title and clicks the first match; no match fails the
        // test.
        for (View card : onScreen(root, R.id.card)) {
            if (title.equals(((TextView) card.findViewById(R.id.title)).getText().toString())) {
                card.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void helpOpensTheTourWhosePickedRolesComeFirst() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        idle();
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) help.getSupportFragmentManager().findFragmentById(R.id.activityPreferencesContainer);
        // The click only records the started intent, which the tour is then built from.
        prefs.findPreference(help.getString(R.string.prefStartAppTour)).performClick();
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(SubscriptionTourActivity.class.getName(), started.getComponent().getClassName());

        SubscriptionTourActivity tour = Robolectric.buildActivity(SubscriptionTourActivity.class, started).setup().get();
        idle();
        View root = tour.getWindow().getDecorView();
        // The provider is scoped to the tour activity, so it returns the same view model the
        // screen uses.
        TourViewModel model = new ViewModelProvider(tour).get(TourViewModel.class);
        assertFalse("no role picked yet", one(root, R.id.btn_next).isEnabled());

        pick(root, tour.getString(R.string.tourChoice_coach));
        pick(root, tour.getString(R.string.tourChoice_player));
        // Picked roles first, in pick order, then the others in their declared order.
        assertEquals("[COACH, PLAYER, PARENT, ORGANIZER]", model.getStepsLiveData().getValue().toString());
        // Picking a picked role again removes it, leaving only the coach.
        pick(root, tour.getString(R.string.tourChoice_player)); // unpicked again
        assertEquals(1, model.getChoices().getValue().size());

        ViewPager2 pager = root.findViewById(R.id.viewPager);
        // Expected page titles, one per step: the coach stays picked and keeps the selected title,
        // and the other three use their unselected titles.
        int[] titles = {R.string.tourCoach_title_selected, R.string.tourPlayer_title_unselected,
                R.string.tourParent_title_unselected, R.string.tourOrganizer_title_unselected};
        // Each next click moves one page, so after the nth click the pager is on item n and shows
        // step n's title.
        for (int page = 1; page <= 4; page++) {
            one(root, R.id.btn_next).performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(tour.getString(titles[page - 1]), one(root, R.id.title).getText().toString());
        }
        // After the last step the next button turns into the finish button, which starts the
        // dashboard.
        TextView finish = one(root, R.id.btn_next);
        assertEquals(tour.getString(R.string.tourStep_finishBtn), finish.getText().toString());
        finish.performClick();
        idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
    }
}
