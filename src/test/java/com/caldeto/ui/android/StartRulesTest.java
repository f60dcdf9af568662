/*
 * Tests two start rules without startOnPhone. The first uses Robolectric's bare package manager,
 * so there is no Play Store. The second sets CaldeToUI's static fields directly and calls
 * initEnvironment after each change.
 */
package com.caldeto.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.caldeto.CaldeToEnvironment;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the start rests on: the Play Store guard and the choice of stage. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void withoutPlayStoreTheStartOnlyShowsAGuardThatEndsIt() {
        // Robolectric's phone has no com.android.vending.
        SubscriptionFlowActivity activity = Robolectric.buildActivity(SubscriptionFlowActivity.class).setup().get();
        // Idling lets the guard dialog come up before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_google_play_store_installed_guard_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No setup ran: no content, no navigation.
        assertNull(activity.findViewById(R.id.nav_host_fragment));

        assertFalse(activity.isFinishing());
        // The positive button is what finishes the activity, as the check before and after it
        // shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initEnvironmentPrefersTheSavedStageThenTheVersionName() {
        // A fresh PackageInfo keeps earlier static state from deciding the version name.
        CaldeToUI.packageInfo = new PackageInfo();

        CaldeToUI.packageInfo.versionName = "4.0.0-debug";
        CaldeToUI.savedStageName = CaldeToEnvironment.STAGE.DEV;
        CaldeToUI.initEnvironment();
        assertEquals(CaldeToEnvironment.DEV, CaldeToUI.env);

        // With no saved stage, the "-debug" suffix is what selects the default development stage.
        // The next two checks show that a plain or missing version name gives PROD.
        CaldeToUI.savedStageName = null;
        CaldeToUI.initEnvironment();
        assertEquals(CaldeToEnvironment.DEFAULT_DEV_STAGE, CaldeToUI.env);

        CaldeToUI.packageInfo.versionName = "4.0.0";
        CaldeToUI.initEnvironment();
        assertEquals(CaldeToEnvironment.PROD, CaldeToUI.env);

        CaldeToUI.packageInfo.versionName = null;
        CaldeToUI.initEnvironment();
        assertEquals(CaldeToEnvironment.PROD, CaldeToUI.env);

        // A saved name that no stage has.
        CaldeToUI.savedStageName = "staging";
        CaldeToUI.initEnvironment();
        // An unknown saved name gives UNIT_TEST rather than falling back to the version name,
        // which is null here and alone would give PROD.
        assertEquals(CaldeToEnvironment.UNIT_TEST, CaldeToUI.env);
    }
}
