/*
 * Adds a cast button to the action bar and plays each new list of slide bitmaps that the
 * activity's view model publishes as one animation. The BitmapAnimationManager sends that
 * animation's frames to the ScoreboardCastController's bitmap consumer. onCreate must build the
 * manager before it registers the observer, because the observer uses it. It must also call
 * setHasOptionsMenu, or onCreateOptionsMenu never runs. The controller is shared by both paths: it
 * supplies the consumer the slides go to and receives the cast button's action view.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapAnimationManager;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.MenuActionItemScoreboardCast;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Puts the scoreboard cast item into the action bar of the pitch activity and casts the slides of
 * the current step to the connected scoreboards, one after another.
 */
@AndroidEntryPoint
public class PitchSlidesPagerMenuFragment extends Hilt_PitchSlidesPagerMenuFragment {

    /**
     * How long each slide stays up before the next one, so three slides make a 6000 ms pass.
     */
    private static final long SLIDE_INTERVAL_MS = 2000;

    @Inject
    ScoreboardCastController scoreboardCastController;

    private BitmapAnimationManager animationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is bound to the controller's consumer, so the controller must already be
        // injected here; Hilt injects @AndroidEntryPoint fragments on attach, before onCreate.
        animationManager = new BitmapAnimationManager(requireContext(), scoreboardCastController.getBitmapConsumer());

        // The activity's model, so its next and prev buttons select the step cast here.
        final PitchSlidesPagerViewModel model = new ViewModelProvider(requireActivity()).get(PitchSlidesPagerViewModel.class);
        // The observer is tied to this fragment's lifecycle, so slides arrive only while it is
        // started, and the latest list is delivered again when it starts.
        model.getCurrent().observe(this, slides -> {
            // A new step replaces whatever is still playing of the previous one.
            animationManager.stopAnimation();
            BitmapAnimationManager.AnimationBuilder builder = animationManager.builder();
            for (Bitmap slide : slides) {
                // A pause follows every slide, the last one too, so the last slide also stays 2000
                // ms before the sequence ends.
                builder.add(slide).pause(SLIDE_INTERVAL_MS);
            }
            // The pitch always plays, whatever the animations preference says.
            animationManager.animate(builder.build(), true);
        });

        // Without this the framework never calls onCreateOptionsMenu, and no cast item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem menuItemScoreboardCast = menu.add(Menu.NONE, R.id.menuBLEScoreboardCast, Menu.NONE, "Cast to scoreboard");
        menuItemScoreboardCast.setActionView(R.layout.menu_action_item_ble_scoreboard);
        menuItemScoreboardCast.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The controller gets a wrapper around the inflated action view rather than the MenuItem,
        // so it drives the button through that view.
        scoreboardCastController.setMenuItem(new MenuActionItemScoreboardCast(menuItemScoreboardCast.getActionView()));
    }
}
