/*
 * Serves the help preference screen. getPrefRes supplies R.xml.help, and onPreferenceClick matches
 * the clicked preference's key against string resources to decide what to open. A match opens the
 * EULA or privacy policy screen, the about dialog, the subscription tour, the feedback screen, the
 * newsletter page, a share chooser, or a tutorial or FAQ page through openURL. Preference value
 * changes are always refused.
 */
package com.caldeto.ui.android.activity.help;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.about.AboutDialogFragment;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity;
import com.caldeto.ui.android.util.ActivityUtils;

public class HelpActivity extends Hilt_HelpActivity {

    /**
     * Returning false tells the preference framework to reject the new value, so no preference on
     * this screen keeps a changed value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Each branch compares the key with equals against a resolved string resource, in order.
        // getKey() must not be null or this line throws NullPointerException. A key that matches
        // no branch falls through and does nothing.
        if (preference.getKey().equals(getString(R.string.help_EULA))) {
            UserAgreementActivity.showEULA(this);
        } else if (preference.getKey().equals(getString(R.string.help_privacyPolicy))) {
            UserAgreementActivity.showPrivacyPolicy(this);
        } else if (preference.getKey().equals(getString(R.string.prefAbout))) {
            new AboutDialogFragment().show(getSupportFragmentManager(), AboutDialogFragment.TAG);
        } else if (preference.getKey().equals(getString(R.string.prefStartAppTour))) {
            ActivityUtils.startActivity(this, SubscriptionTourActivity.class);
        } else if (preference.getKey().equals(getString(R.string.prefStartFeedbackActivity))) {
            ActivityUtils.startActivity(this, FeedbackActivity.class);
        } else if (preference.getKey().equals(getString(R.string.prefSubscribeNewsletter))) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.scoring-app.example/newsletter.html")));
        } else if (preference.getKey().equals(getString(R.string.prefShareApp))) {
            // Builds a plain-text share intent with an empty recipient list and a subject and body
            // from resources. It is wrapped in a chooser titled by prefShareAppTitle so the user
            // picks the target app.
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.emailShareApp_Subject));
            i.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.emailShareApp_Body));
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, getResources().getString(R.string.prefShareAppTitle)));
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_WebScoreboard))) {
            openURL(R.string.helpTutorial_WebScoreboard_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_correctingScore))) {
            openURL(R.string.helpTutorial_correctingScore_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_shareReport))) {
            openURL(R.string.helpTutorial_shareReport_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_videoStreaming))) {
            openURL(R.string.helpTutorial_videoStreaming_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_trackingBasic))) {
            openURL(R.string.helpTutorial_trackingBasic_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_trackingAdvanced))) {
            openURL(R.string.helpTutorial_trackingAdvanced_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_trackingIntermediate))) {
            openURL(R.string.helpTutorial_trackingIntermediate_URL);
        } else if (preference.getKey().equals(getString(R.string.helpTutorial_WearOS))) {
            openURL(R.string.helpTutorial_WearOS_URL);
        } else if (preference.getKey().equals(getString(R.string.helpFAQ_iOS))) {
            openURL(R.string.helpFAQ_iOS_URL);
        } else if (preference.getKey().equals(getString(R.string.helpFAQ_changeEmail))) {
            openURL(R.string.helpFAQ_changeEmail_URL);
        } else if (preference.getKey().equals(getString(R.string.helpFAQ_aggressiveMargin))) {
            openURL(R.string.helpFAQ_aggressiveMargin_URL);
        } else if (preference.getKey().equals(getString(R.string.helpFAQ_multipleAccounts))) {
            openURL(R.string.helpFAQ_multipleAccounts_URL);
        }

        // True is returned for every key, matched or not, which reports the click as handled.
        return true;
    }

    /**
     * Resolves the resource to a URL string and opens it with ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no installed app can handle the URI.
     */
    private void openURL(int resourceID) {
        String url = getString(resourceID);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public int getPrefRes() {
        return R.xml.help;
    }

}
