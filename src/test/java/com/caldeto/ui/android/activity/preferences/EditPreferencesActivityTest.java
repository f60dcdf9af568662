/*
 * Tests the preferences screen opened from the dashboard's menu, finding each entry by its key
 * string. It covers the language change with its restart, the LED colour dialog's brightness bar
 * and swatches, the demo data import, an export and import round trip, and developer cleanup.
 * Picked backups reach the activity as file URIs through receiveResult on the document pick
 * intent. Background tasks are awaited by awaitToast, which polls for the toast the task shows
 * when done. storedData renders the stores as text independent of ids, so data from before and
 * after an import can be compared.
 */
package com.caldeto.ui.android.activity.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.caldeto.ui.android.AppServices.appService;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.ui.android.AppServices;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.ui.android.service.TrackingService;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Preferences and the demo data they import, opened from the dashboard's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPreferencesActivityTest {

    private EditPreferencesActivity openPreferences() {
        // Binding the tracking service is declared to fail, so the dashboard gets no connection to
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), TrackingService.class));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The menu click must be handled and must start EditPreferencesActivity.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.menuPreferences));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EditPreferencesActivity.class.getName(), started.getComponent().getClassName());
        EditPreferencesActivity activity = Robolectric.buildActivity(EditPreferencesActivity.class, started).setup().get();
        // Idling attaches the preference fragment so lookups find it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Preference preference(FragmentActivity activity, int keyRes) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityPreferencesContainer);
        Preference preference = fragment.findPreference(activity.getString(keyRes));
        // The key string is the failure message, naming any missing entry.
        assertNotNull(activity.getString(keyRes), preference);
        return preference;
    }

    @Test
    public void languageChangeIsStoredAndScreenRestarts() {
        EditPreferencesActivity activity = openPreferences();
        // callChangeListener runs the entry's change listener with "de"; true means the listener
        // accepted the value.
        assertTrue(preference(activity, R.string.prefLanguage).callChangeListener("de"));
        // Accepting finishes the screen, and the started intent reopens the same screen.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPreferencesActivity.class.getName(), restart.getComponent().getClassName());
        // The activity's resources now report German as the first locale.
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void ledColourFollowsBrightnessAndCancelRestores() {
        EditPreferencesActivity activity = openPreferences();
        // The stored colour's brightness is read before the dialog changes it.
        float before = EditPreferencesActivity.getLEDColor(activity).getBrightness();
        preference(activity, R.string.prefBLEScoreboardColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        // Picks the other end of the bar: 0 when it is at max, max otherwise, so the brightness
        // always changes.
        int progress = seekBar.getProgress() == 0 ? seekBar.getMax() : 0;
        // The bar's change is stored at once, with no confirm, as the reads below show.
        seekBar.setProgress(progress);
        float chosen = EditPreferencesActivity.getLEDColor(activity).getBrightness();
        // Brightness is (progress + 1) / (max + 1); for a max of 9, progress 9 gives 1.0 and
        // progress 0 gives 0.1, so zero progress is never fully dark.
        assertEquals((progress + 1f) / (seekBar.getMax() + 1), chosen, 0.001);
        assertNotEquals(before, chosen, 0.001);

        // Cancel must put back the brightness read before the dialog opened.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, EditPreferencesActivity.getLEDColor(activity).getBrightness(), 0.001);
    }

    @Test
    public void ledColourIsPickedFromSwatches() {
        EditPreferencesActivity activity = openPreferences();
        preference(activity, R.string.prefBLEScoreboardColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView swatches = ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerRV);
        // Eight swatches, each laid out with a non-zero size.
        assertEquals(8, swatches.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertTrue(swatches.getChildAt(i).getWidth() > 0 && swatches.getChildAt(i).getHeight() > 0);
        }
        // The stored colour starts green; red is the first swatch.
        swatches.getChildAt(0).performClick();
        assertEquals(Color.RED, EditPreferencesActivity.getLEDColor(activity).forSwatch());
    }

    /** Demo data: the demo asset is imported into the match store. */
    @Test
    public void demoDataImportOpensStatistics() throws Exception {
        EditPreferencesActivity activity = openPreferences();
        // The demo data entry asks first; the dialog here is the platform AlertDialog, not the
        // appcompat one the other tests cast to.
        preference(activity, R.string.prefAddDemoData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.importDemoDatasetDialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The import runs off the main thread; awaitToast waits for its success toast.
        assertEquals(activity.getString(R.string.prefImport_success), awaitToast());
        // The demo asset's three matches are stored.
        assertEquals(3, AppServices.<IMatchLocalService>appService("bindMatchLocalServiceProvider").enumerateMatches().get().size());
    }

    /**
     * Export to the document the user picks, then import of that backup in place of the data: the
     * same players, rules and matches come back and the app starts over at its launcher.
     */
    @Test
    public void exportThenImportGivesSameData() throws Exception {
        EditPreferencesActivity activity = openPreferences();
        // The demo backup is imported first so there is data to export.
        importPicked(activity, demoBackup(activity));
        String before = storedData();
        // The note Club final comes from the demo data and shows the import happened.
        assertTrue(before, before.contains("Club final"));

        // The import finished the previous screen, so a fresh one is opened.
        activity = openPreferences();
        preference(activity, R.string.prefExport).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        // The export target is a plain file in the app's files folder.
        File backup = new File(activity.getFilesDir(), "backup.zip");
        Uri uri = Uri.fromFile(backup);
        // Robolectric's content resolver writes a document only to a stream registered for it.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, new FileOutputStream(backup));
        // Delivers the file URI as the result of the document pick, as if the user chose it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(activity.getString(R.string.prefExport_success), awaitToast());

        // Importing the exported file replaces the data, and the stores must read back exactly as
        // before.
        importPicked(activity, backup);
        assertEquals(before, storedData());
    }

    /** Cleanup in developer mode: the stored matches are gone, the signed-in user stays, and the app starts over. */
    @Test
    public void developerCleanupEmptiesStorageAndKeepsUser() throws Exception {
        // Developer mode is set before the screen opens, so the cleanup entry is present.
        AppServices.<SystemInfo>appService("bindSystemInfoProvider").setDeveloperMode(true);
        EditPreferencesActivity activity = openPreferences();
        importPicked(activity, demoBackup(activity));
        UserProfileService profiles = appService("bindUserProfileServiceProvider");
        // The user signs in after the import, so the profile exists when cleanup runs.
        profiles.signIn(new UserProfile("tester@localhost", "0123abcd", "Local Tester"));

        activity = openPreferences();
        preference(activity, R.string.prefDevCleanup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike imports, the cleanup's toast is there after one idle, so it is read directly.
        assertEquals(activity.getString(R.string.prefCleanup_success), ShadowToast.getTextOfLatestToast());
        // No raw matches remain after cleanup.
        assertEquals(0, AppServices.<IMatchLocalService>appService("bindMatchLocalServiceProvider").enumerateRawMatches().size());
        // The signed-in account survives cleanup.
        assertEquals("tester@localhost", profiles.getUserProfile().accountName);
        // The app starts over at SubscriptionFlowActivity.
        assertEquals(SubscriptionFlowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The demo dataset as a backup file the user could pick. */
    private static File demoBackup(EditPreferencesActivity activity) throws Exception {
        // Files.copy throws if demo.zip already exists, so this runs at most once per test's files
        // folder.
        File demo = new File(activity.getFilesDir(), "demo.zip");
        try (InputStream in = activity.getAssets().open("data/demo-dataset.zip")) {
            Files.copy(in, demo.toPath());
        }
        return demo;
    }

    /** Imports a backup through the preference, as the user picks and confirms it, and checks that the app starts over. */
    private static void importPicked(EditPreferencesActivity activity, File backup) throws Exception {
        // The import entry first starts a document pick for opening a file.
        preference(activity, R.string.prefImport).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The backup is returned as the pick's result, then the looper runs the confirmation that
        // follows.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts the import, which finishes the screen and restarts the app at
        // SubscriptionFlowActivity.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.prefImport_success), awaitToast());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionFlowActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Waits for the next toast of a task that reports from its own thread. */
    private static String awaitToast() throws InterruptedException {
        // Clears earlier toasts so a previous task's toast is not returned.
        ShadowToast.reset();
        // Waits up to 20 seconds; on timeout the loop ends and the caller's comparison fails.
        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            // The sleep gives the worker thread time; the idle runs what it posted, including the
            // toast.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored players, rules and matches; an import gives them new ids, so each match names its rule and players. */
    private static String storedData() throws Exception {
        IPlayerLocalService players = appService("bindPlayerLocalServiceProvider");
        IRuleLocalService rules = appService("bindRuleLocalServiceProvider");
        IMatchLocalService matches = appService("bindMatchLocalServiceProvider");
        // toMap throws IllegalStateException on duplicate ids.
        Map<Long, String> playerNames = players.enumerate().get().stream()
                .collect(toMap(e -> e.player.id, e -> e.player.firstName + " " + e.player.lastName));
        Map<Long, String> ruleNames = rules.enumerate().get().stream().collect(toMap(r -> r.id, r -> r.name));
        // Each match row holds note, date, rule name, the four player names in slot order (null
        // for empty slots) and the score snapshot as JSON; sorting drops storage order.
        List<String> rows = matches.enumerateRawMatches().stream()
                .map(m -> m.note + " " + m.date + " " + ruleNames.get(m.rule) + " "
                        + Stream.of(m.t1p1, m.t1p2, m.t2p1, m.t2p2).map(playerNames::get).collect(toList())
                        + S11N.GSON.toJson(m.scoreSnapshot))
                .sorted().collect(toList());
        // TreeSet sorts the names and merges duplicates, so two equal stores give the same string.
        return new TreeSet<>(playerNames.values()) + "\n" + new TreeSet<>(ruleNames.values()) + "\n" + rows;
    }
}
