/*
 * Opens the help screen from the dashboard's help menu item and clicks its entries by key, as a
 * user would. The EULA entry must start the user agreement screen without its accept and decline
 * buttons. A tutorial entry must start a view intent for the tutorial URL string. The About entry
 * must show the About dialog fragment with non-empty text.
 */
package com.caldeto.ui.android.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.about.AboutDialogFragment;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.service.TrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help and About, opened from the dashboard's menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity openHelp() {
        // Binding the tracking service is declared to fail, so the dashboard built next gets no
        // connection to it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), TrackingService.class));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.menuHelp));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
        // The help activity is built from the intent the dashboard started, then the looper is
        // idled so its preference fragment is attached before lookups.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return help;
    }

    private static void clickPreference(FragmentActivity activity, int keyRes) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityPreferencesContainer);
        // findPreference returns null for a key the screen lacks; the assertion uses the key
        // string as its message.
        Preference preference = fragment.findPreference(activity.getString(keyRes));
        assertNotNull(activity.getString(keyRes), preference);
        preference.performClick();
        // Idling lets any work the click posted run before the caller reads the started activity
        // or dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eulaAndTutorialsOpenFromHelp() {
        HelpActivity help = openHelp();
        clickPreference(help, R.string.help_EULA);
        Intent eula = shadowOf(help).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), eula.getComponent().getClassName());
        // The EULA opened from help is only to be read: no Accept/Decline.
        Activity page = Robolectric.buildActivity(UserAgreementActivity.class, eula).setup().get();
        // The whole button row is GONE, not just disabled.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.allButtons).getVisibility());

        clickPreference(help, R.string.helpTutorial_trackingBasic);
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The tutorial entry's intent data must equal the URL string resource exactly.
        assertEquals(help.getString(R.string.helpTutorial_trackingBasic_URL), web.getDataString());
    }

    @Test
    public void aboutShowsAppText() {
        HelpActivity help = openHelp();
        clickPreference(help, R.string.prefAbout);
        // The dialog fragment is found by its TAG; a null here means the About entry did not add
        // it.
        DialogFragment about = (DialogFragment) help.getSupportFragmentManager().findFragmentByTag(AboutDialogFragment.TAG);
        assertNotNull(about);
        // getDialog is the dialog the fragment created, and it must already be showing after the
        // click and idle.
        Dialog dialog = about.getDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.txtAbout);
        // Only non-empty text is required, not its content.
        assertTrue(text.getText().length() > 0);
    }
}
