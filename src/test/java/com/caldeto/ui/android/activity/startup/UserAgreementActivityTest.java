/*
 * Builds the user agreement screen with an empty intent, taps accept or decline, and checks three
 * outcomes. These are the stored consent flag under the version key, whether the dashboard is
 * started, and that the screen finishes either way.
 */
package com.caldeto.ui.android.activity.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user agreement as the splash shows it to a user who has not accepted it. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    private UserAgreementActivity open() {
        return Robolectric.buildActivity(UserAgreementActivity.class, new Intent()).setup().get();
    }

    @Test
    public void acceptStoresConsentAndOpensDashboard() {
        UserAgreementActivity activity = open();
        View scroll = activity.findViewById(R.id.scrollViewTerms);
        // Scrolls far past the end; the scroll view clamps this to the bottom, where the accept
        // button must then be shown.
        scroll.scrollTo(0, 100_000);
        assertTrue(activity.findViewById(R.id.buttonAccept).isShown());
        activity.findViewById(R.id.buttonAccept).performClick();
        // Runs work the accept click posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The false default means an absent preference reads as not accepted.
        assertTrue(PreferencesUtils.getPreference(activity, "user.agreement.ver.3.3.0", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineLeavesWithoutConsent() {
        UserAgreementActivity activity = open();
        activity.findViewById(R.id.buttonDecline).performClick();
        // The decline path is checked without idling, so leaving happens within the click itself.
        assertFalse(PreferencesUtils.getPreference(activity, "user.agreement.ver.3.3.0", false));
        assertTrue(activity.isFinishing());
    }
}
