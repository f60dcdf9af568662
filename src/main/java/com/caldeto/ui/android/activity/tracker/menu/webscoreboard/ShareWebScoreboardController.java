/*
 * Serves as the toggle listener for the web scoreboard menu item. It switches the HTTP score
 * sender on or off and remembers the choice per match in SharedPreferences. setMatchInfo must run
 * first, because the preference key and the share text both read matchInfo. Turning sharing on
 * requires a signed-in user and then opens a share chooser with the scoreboard link.
 */
package com.caldeto.ui.android.activity.tracker.menu.webscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

import com.caldeto.MatchInfo;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.ui.android.R;
import com.caldeto.ui.util.TeamRenderer;

public class ShareWebScoreboardController implements MenuItemShareWebScoreboard.OnToggleListener {


    private final Activity activity;
    private final HTTPScoreSender httpScoreSender;
    private final UserProfileService userProfileService;
    private final SharedPreferences sharedPreferences;
    private MatchInfo matchInfo;

    public ShareWebScoreboardController(
            Activity activity,
            HTTPScoreSender httpScoreSender,
            UserProfileService userProfileService,
            SharedPreferences sharedPreferences) {

        this.activity = activity;
        this.httpScoreSender = httpScoreSender;
        this.userProfileService = userProfileService;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The item starts from the sender's current active state, which setMatchInfo restored from
     * preferences.
     */
    public void setMenuItem(MenuItemShareWebScoreboard menuItemShareWebScoreboard) {
        menuItemShareWebScoreboard.setOnToggleListener(this);
        menuItemShareWebScoreboard.init(httpScoreSender.isActive());
    }

    @Override
    public boolean onToggledOn() {
        boolean toggledOn;
        // When no user is signed in, a dialog explains why, and returning false keeps the item
        // off.
        if (userProfileService.isSignedIn()) {
            httpScoreSender.setActive(true);
            shareWebScoreboard();
            toggledOn = true;
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.web_scoreboard_sign_in_required_dialog_title))
                    .setMessage(activity.getString(R.string.web_scoreboard_sign_in_required_dialog_message))
                    .show();
            toggledOn = false;
        }
        // The flag is saved in both branches, so a refused attempt overwrites an earlier true with
        // false.
        savePreferenceToggledOn(toggledOn);
        return toggledOn;
    }

    private void savePreferenceToggledOn(boolean toggledOn) {
        String key = getPreferenceKeyWebScoreboardSharingOn(matchInfo);
        sharedPreferences.edit().putBoolean(key, toggledOn).apply();
    }

    private boolean restorePreferenceToggledOn() {
        String key = getPreferenceKeyWebScoreboardSharingOn(matchInfo);
        // A match with no stored value reads as not shared.
        return sharedPreferences.getBoolean(key, false);
    }

    @Override
    public boolean onToggledOff() {
        // Turning off can't be refused, so this always returns true and the item always switches
        // off.
        savePreferenceToggledOn(false);
        httpScoreSender.setActive(false);
        Toast.makeText(activity, activity.getString(R.string.mrMenuToast_WebScoreboard_sharing_stopped), Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Reopening a match that was shared before makes the sender active again.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        boolean isWebScoreboardSharingOn = restorePreferenceToggledOn();
        httpScoreSender.setActive(isWebScoreboardSharingOn);
    }

    /**
     * For example, match id 42 gives "isWebScoreboardSharingOn_match_42".
     */
    private static String getPreferenceKeyWebScoreboardSharingOn(MatchInfo matchInfo) {
        return "isWebScoreboardSharingOn" + "_match_" + matchInfo.id;
    }

    private void shareWebScoreboard() {
        Resources resources = activity.getResources();
        String title = resources.getString(R.string.web_scoreboard_share_link_title);
        String body = resources.getString(
                R.string.web_scoreboard_share_link_body,
                TeamRenderer.teamName(matchInfo.isTeamEvent, matchInfo.t1, matchInfo.single, true),
                TeamRenderer.teamName(matchInfo.isTeamEvent, matchInfo.t2, matchInfo.single, true),
                httpScoreSender.getWebScoreboardLink(matchInfo)
        );


        // A plain-text send through a chooser lets the user pick any app that accepts shared text.
        // The body contains both team names and the link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("text/plain");

        Intent chooserIntent = Intent.createChooser(intent, title);
        activity.startActivity(chooserIntent);
    }
}
