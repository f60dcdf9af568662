/*
 * Connects the live-score menu toggle to the HTTP score sender and stores a per-match on/off flag
 * in the injected preferences. Switching on requires a signed-in user and a successful activation;
 * after that it opens the system share sheet with the live-score link. setMatchInfo restores the
 * saved flag and applies it to the sender, and setMatchInfo must run before any toggle because the
 * preference key reads matchInfo.id. initViews adds a one-time spotlight hint that highlights the
 * menu item, tracked through the default shared preferences.
 */
package com.caldeto.ui.android.activity.tracker.menu.livescore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.effet.RippleEffect;
import com.takusemba.spotlight.shape.Circle;
import com.caldeto.MatchInfo;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.tableau.HTTPScoreSender;
import com.caldeto.ui.android.R;
import com.caldeto.ui.util.TeamRenderer;

import java.net.URI;

import net.zalvanor.android.diag.UserErrorReporter;

public class ShareLiveScoreController implements MenuActionItemShareLiveScore.OnToggleListener {

    /**
     * Stored in the default shared preferences, not the injected ones, so the hint is shown at
     * most once across all matches.
     */
    private static final String PREF_WAS_SPOTLIGHT_SHOWN = "ShareLiveScoreController_wasSpotlightShown";

    private final Activity activity;

    private final HTTPScoreSender httpScoreSender;

    private final UserProfileService userProfileService;
    private final UserErrorReporter errorReporter;
    private final SharedPreferences sharedPreferences;

    /**
     * Source of the per-match preference key and of the team names and link in the shared message.
     */
    private MatchInfo matchInfo;

    private MenuActionItemShareLiveScore menuActionItem;

    private View spotlightOverlay;

    public ShareLiveScoreController(Activity activity,
                                    HTTPScoreSender httpScoreSender,
                                    UserProfileService userProfileService,
                                    UserErrorReporter errorReporter,
                                    SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.httpScoreSender = httpScoreSender;
        this.userProfileService = userProfileService;
        this.errorReporter = errorReporter;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Registers this controller as the toggle listener and reveals the item in the sender's
     * current state.
     */
    public void setMenuActionItem(MenuActionItemShareLiveScore menuActionItemShareLiveScore) {
        this.menuActionItem = menuActionItemShareLiveScore;
        menuActionItem.setOnToggleListener(this);
        boolean active = httpScoreSender.isActive();
        menuActionItem.init(active);
    }

    @Override
    public boolean onToggledOn() {
        // Stays false unless the sender reports OK, so the item keeps its "off" icon on every
        // failure path.
        boolean activated = false;
        if (userProfileService.isSignedIn()) {
            HTTPScoreSender.ScoreSendResult result = httpScoreSender.setActive(true);

            if (result == HTTPScoreSender.ScoreSendResult.OK) {
                shareLiveScoreLink();
                activated = true;
            }
            else if (result == HTTPScoreSender.ScoreSendResult.ERROR_UNAUTHORIZED) {
                // An unauthorized result is shown as a subscription message; any other non-OK
                // result is shown as a generic unavailability message.
                errorReporter.show("Live score is only available with PREMIUM package. Please subscribe to use.");
            }
            else {
                errorReporter.show("Live score broadcasting is unavailable. Please try again later.");
            }

        }
        else {
            new AlertDialog.Builder(activity)
                    .setTitle("Please sign in")
                    .setMessage("LIVE score sharing is only available for signed-in users.\n" +
                            "Please sign in with your Google account from the main menu, " +
                            "when you have time.")
                    .show();
        }

        // Runs on every path, so a failed or signed-out attempt stores false for this match.
        savePreferenceToggledOn(activated);

        return activated;
    }

    /**
     * apply writes asynchronously, so the toggle does not block the UI thread.
     */
    private void savePreferenceToggledOn(boolean activated) {
        String key = getPreferenceKeyLiveBroadcastingOn(matchInfo);
        sharedPreferences.edit().putBoolean(key, activated).apply();
    }

    private boolean restorePreferenceToggledOn() {
        String key = getPreferenceKeyLiveBroadcastingOn(matchInfo);
        // A match with no stored flag counts as off.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Always returns true, so the item flips to "off" whatever the sender does.
     */
    @Override
    public boolean onToggledOff() {
        savePreferenceToggledOn(false);
        httpScoreSender.setActive(false);
        Toast.makeText(activity, activity.getString(R.string.mrMenuToast_Live_score_broadcast_stopped), Toast.LENGTH_LONG).show();

        return true;
    }

    /**
     * The overlay is inflated into content and later handed to the spotlight target.
     */
    public void initViews(LayoutInflater inflater, ViewGroup content, ViewGroup parent) {
        spotlightOverlay = inflater.inflate(R.layout.spotlight_share_match, content);

        // Runs showSpotlight before each draw of parent; its preference check limits the hint to
        // the first draw where the menu item exists.
        parent.getViewTreeObserver().addOnPreDrawListener(this::showSpotlight);
    }

    /**
     * Restores this match's saved flag and pushes it to the sender. For a match that was never
     * switched on, this means setActive(false).
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;

        boolean broadcastIsOn = restorePreferenceToggledOn();

        httpScoreSender.setActive(broadcastIsOn);
    }

    /**
     * A match with id 42 gives the key "isLiveBroadCastingOn_match_42".
     */
    private static String getPreferenceKeyLiveBroadcastingOn(MatchInfo match) {
        return "isLiveBroadCastingOn_match_" + match.id;
    }

    private boolean showSpotlight() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Needs both the menu item as anchor and the inflated overlay, so nothing is shown before
        // setMenuActionItem and initViews have run.
        if (!preferences.getBoolean(PREF_WAS_SPOTLIGHT_SHOWN, false) && menuActionItem != null && spotlightOverlay != null) {
            final Target target = new Target.Builder()
                    .setAnchor(menuActionItem)
                    .setShape(new Circle(200f))
                    .setEffect(new RippleEffect(100f,
                            200f,
                            Color.parseColor("#ffd9ff04")))
                    .setOverlay(spotlightOverlay)
                    .build();


            Spotlight.Builder builder = new Spotlight.Builder(activity);

            builder.setTargets(target);

            builder.setBackgroundColor(R.color.spotlight_overlay_color);

            final Spotlight spotlight = builder.build();

            spotlight.start();

            Button closeSpotlightButton = spotlightOverlay.findViewById(R.id.close_spotlight);
            closeSpotlightButton.setOnClickListener(v -> spotlight.finish());

            // The flag is saved as soon as the spotlight starts, so closing the app mid-hint does
            // not bring it back.
            preferences.edit().putBoolean(PREF_WAS_SPOTLIGHT_SHOWN, true).apply();
        }

        // Returning true lets the pending draw go ahead.
        return true;
    }

    /**
     * Builds a plain-text share from both team names and the sender's link for this match, then
     * lets the user pick the target app.
     */
    private void shareLiveScoreLink() {
        final Resources resources = activity.getResources();
        final String title = resources.getString(R.string.scoreLive_title);
        final URI link = httpScoreSender.getLiveScoreLink(matchInfo);
        String message = resources.getString(R.string.scoreLive_message,
                TeamRenderer.teamName(matchInfo.t1, matchInfo.single, true),
                TeamRenderer.teamName(matchInfo.t2, matchInfo.single, true),
                link);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");

        Intent chooserIntent = Intent.createChooser(intent, title);

        activity.startActivity(chooserIntent);
    }

}
