package com.caldeto.ui.android.activity.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.ui.android.service.TrackingService;


import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Preferences (J20) and the demo data they import (J21), opened from the dashboard's menu. */
@RunWith(RobolectricTestRunner.class)
public class EditPreferencesActivityTest {

    private EditPreferencesActivity openPreferences() {
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), TrackingService.class));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.menuPreferences));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EditPreferencesActivity.class.getName(), started.getComponent().getClassName());
        EditPreferencesActivity activity = Robolectric.buildActivity(EditPreferencesActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The app's match store, from its singleton component. */
    private static IMatchLocalService matchStore(Activity activity) throws Exception {
        Object component = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        Field f = component.getClass().getDeclaredField("bindMatchLocalServiceProvider");
        f.setAccessible(true);
        return (IMatchLocalService) ((dagger.internal.Provider<?>) f.get(component)).get();
    }

    private static Preference preference(FragmentActivity activity, int keyRes) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityPreferencesContainer);
        Preference preference = fragment.findPreference(activity.getString(keyRes));
        assertNotNull(activity.getString(keyRes), preference);
        return preference;
    }

    @Test
    public void languageChangeIsStoredAndScreenRestarts() {
        EditPreferencesActivity activity = openPreferences();
        assertTrue(preference(activity, R.string.prefLanguage).callChangeListener("de"));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPreferencesActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void ledColourFollowsBrightnessAndCancelRestores() {
        EditPreferencesActivity activity = openPreferences();
        float before = EditPreferencesActivity.getLEDColor(activity).getBrightness();
        preference(activity, R.string.prefBLEScoreboardColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        int progress = seekBar.getProgress() == 0 ? seekBar.getMax() : 0;
        seekBar.setProgress(progress);
        float chosen = EditPreferencesActivity.getLEDColor(activity).getBrightness();
        assertEquals((progress + 1f) / (seekBar.getMax() + 1), chosen, 0.001);
        assertNotEquals(before, chosen, 0.001);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, EditPreferencesActivity.getLEDColor(activity).getBrightness(), 0.001);
    }

    /** Demo data (J21): the demo asset is imported into the match store. */
    @Test
    public void demoDataImportOpensStatistics() throws Exception {
        EditPreferencesActivity activity = openPreferences();
        preference(activity, R.string.prefAddDemoData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.importDemoDatasetDialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.prefImport_success), ShadowToast.getTextOfLatestToast());
        // The demo asset's three matches are stored.
        assertEquals(3, matchStore(activity).enumerateMatches().get().size());
    }

    /** Import (J21) of a backup the user picks: after confirming, the data is stored and the app starts over. */
    @Test
    public void importFromPickedFileRestartsAtLauncher() throws Exception {
        EditPreferencesActivity activity = openPreferences();
        preference(activity, R.string.prefImport).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        File backup = new File(activity.getFilesDir(), "backup.zip");
        try (InputStream in = activity.getAssets().open("data/demo-dataset.zip")) {
            Files.copy(in, backup.toPath());
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.prefImport_success), ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionFlowActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(3, matchStore(activity).enumerateMatches().get().size());
    }
}
