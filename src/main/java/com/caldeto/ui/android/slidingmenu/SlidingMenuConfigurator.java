/*
 * Builds a left-side sliding menu for an activity and wires each of its buttons to navigation.
 * attachSlidingMenu creates the menu, sizes it, attaches it and inflates its layout, then looks up
 * the buttons in that layout and sets their click handlers, and finally hands the menu to the
 * ISlidingMenu receiver. Most buttons go through tryToStartActivity, which closes the menu when
 * the target is the current activity, passes control to the receiver's save flow when there are
 * unsaved changes, and otherwise starts the target. The two new-match buttons open the match
 * editor directly.
 */
package com.caldeto.ui.android.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.slidingmenu.lib.SlidingMenu;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.TeMaListActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;
import com.caldeto.ui.android.activity.sevencourts.UtilFunctionsKt;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.util.ActivityUtils;
import net.zalvanor.android.entitymanager.RequestCode;

/**
 * Configure sliding menu.
 */
public class SlidingMenuConfigurator {
    private final Activity activity;

    public SlidingMenuConfigurator(Activity activity) {
        this.activity = activity;
    }

    public void attachSlidingMenu(final ISlidingMenu receiver) {
        SlidingMenu menu = null;
        // A finishing activity gets no menu, but the receiver is still called below with null, so
        // it must cope with a missing menu.
        if (!activity.isFinishing()) {
            menu = new SlidingMenu(activity);
            // Has to run before getMenu, because the buttons are looked up in the view that
            // setMenu(R.layout.menu_sliding) inflates.
            configureSlidingMenu(menu);
            View menuView = menu.getMenu();
            configureButtonHome((Button) menuView.findViewById(R.id.btnHome), menu, receiver);
            configureNewMatchButtons(
                    (Button) menuView.findViewById(R.id.btnTrackMatch),
                    (Button) menuView.findViewById(R.id.btnSaveResult));
            configureButtonsManagement(
                    (Button) menuView.findViewById(R.id.btnMatches),
                    (Button) menuView.findViewById(R.id.btnPlayers),
                    (Button) menuView.findViewById(R.id.btnRules),
                    (Button) menuView.findViewById(R.id.btnDepths),
                    menu, receiver);
            UtilFunctionsKt.composeSevenCourtsButton((ComposeView) menuView.findViewById(R.id.btnSevenCourtsPromoComposable));
            configureLoginButtons((Button) menuView.findViewById(R.id.btnLogin), menu, receiver);
            configureSettingsButtons(
                    (Button) menuView.findViewById(R.id.btnPreferences),
                    (Button) menuView.findViewById(R.id.btnFeedback),
                    menu, receiver);
        }
        // Runs on both paths, so the receiver is told about the menu, or its absence, once per
        // call.
        receiver.setSlidingMenu(menu);
    }

    private void configureSlidingMenu(SlidingMenu menu) {
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setBehindWidth(getSlidingMenuWidth());
        menu.setFadeDegree(0f);
        menu.attachToActivity(activity, SlidingMenu.SLIDING_WINDOW);
        menu.setMenu(R.layout.menu_sliding);
    }

    private int getSlidingMenuWidth() {
        // Three quarters of the screen width, capped by a dimension resource. For example, a 1080
        // px wide screen gives 810, and if the resource resolved to 600 px the menu would be 600
        // wide.
        int menuWidth = (int) (getScreenWidth(activity) * 0.75);
        int maxWidth = activity.getResources().getDimensionPixelSize(R.dimen.sliding_menu_max_width);
        return Math.min(menuWidth, maxWidth);
    }

    private static int getScreenWidth(Activity activity) {
        // Reads the default display size in pixels, so the width follows the orientation in effect
        // when the menu is attached.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    private void configureButtonHome(Button btnHome, final SlidingMenu activityMenu, final ISlidingMenu activityReceiver) {
        btnHome.setOnClickListener(v -> tryToStartActivity(activityMenu, activityReceiver, DashboardActivity.class));
    }

    private void configureNewMatchButtons(Button btnTrackMatch, Button btnSaveMatchResult) {
        // Both new-match buttons open the same editor and differ only in the boolean passed to
        // MatchModel. They skip the dirty-model check and do not close the menu.
        btnTrackMatch.setOnClickListener(v -> openNewMatchEditor(new MatchModel(false)));
        btnSaveMatchResult.setOnClickListener(v -> openNewMatchEditor(new MatchModel(true)));
    }

    private void configureButtonsManagement(Button btnMatches, Button btnPlayers, Button btnRules, Button btnDepths,
                                            final SlidingMenu menu, final ISlidingMenu activityReceiver) {
        btnMatches.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, MatchListActivity.class));
        btnPlayers.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, PlayerListActivity.class));
        btnRules.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, RuleListActivity.class));
        btnDepths.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, TrackingDepthListActivity.class));
    }

    private void configureLoginButtons(Button btnLogin, final SlidingMenu menu, final ISlidingMenu activityReceiver) {
        btnLogin.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, ProfileActivity.class));
    }

    private void configureSettingsButtons(Button btnPreferences, Button btnFeedback, final SlidingMenu menu, final ISlidingMenu activityReceiver) {
        btnPreferences.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, EditPreferencesActivity.class));
        btnFeedback.setOnClickListener(v -> tryToStartActivity(menu, activityReceiver, FeedbackActivity.class));
    }

    private void openNewMatchEditor(MatchModel matchModel) {
        Bundle extras = new Bundle();
        // The model travels as a serializable extra under "i_entityModel", and the editor is
        // started for a result with RequestCode.ADD.
        extras.putSerializable("i_entityModel", matchModel);
        ActivityUtils.startActivityForResult(activity, MatchDetailActivity.class, extras, RequestCode.ADD);
    }

    private void tryToStartActivity(SlidingMenu menu, ISlidingMenu activityReceiver, Class<?> activityClass) {
        // Comparing exact classes means a subclass of the target counts as a different activity
        // and is started anew.
        if (activity.getClass().equals(activityClass)) {
            menu.showContent(true);
            return;
        }

        // The receiver decides how to save. If it runs the callback, the target starts with
        // request code 0, unlike the direct path below.
        if (activityReceiver.hasDirtyModel()) {
            activityReceiver.tryToSaveModel(createSaveModelCallback(activityClass));
            return;
        }

        // Reached only when the target differs from the current activity and there are no unsaved
        // changes.
        startProfileActivity(activityClass);
    }

    private Runnable createSaveModelCallback(final Class<?> activityClass) {
        return () -> startActivity(activityClass);
    }

    private void startActivity(Class<?> activityClass) {
        ActivityUtils.startActivityForResult(activity, activityClass, 0,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void startProfileActivity(Class<?> activityClass) {
        // Passes TeMaListActivity.REQUEST_CODE_REFRESH_ENTITY_LIST and FLAG_ACTIVITY_CLEAR_TOP to
        // ActivityUtils for every target class routed here.
        ActivityUtils.startActivityForResult(activity, activityClass, TeMaListActivity.REQUEST_CODE_REFRESH_ENTITY_LIST,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
