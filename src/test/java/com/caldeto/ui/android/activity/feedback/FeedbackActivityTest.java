/*
 * Drives the feedback screen through Robolectric the way a user reaches it: the dashboard is
 * built, its feedback menu item is clicked, and the intent it starts is used to build
 * FeedbackActivity. Entries are found by key in the preference fragment of the activity's
 * preferences container and clicked. The main looper is then drained so the intent the click
 * started can be read back from the activity's shadow. One test checks the rate and email intents.
 * The other taps the version entry until developer mode turns on, reopens the screen from its
 * restart intent, and checks the snapshot, log sharing and log clearing.
 */
package com.caldeto.ui.android.activity.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.MainLooper;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.service.TrackingService;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Feedback, opened from the dashboard's menu. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity openFeedback() {
        // Any bindService call for the tracking service is made to report failure, so building the
        // dashboard never gets a connection to that service in the sandbox.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), TrackingService.class));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // clickMenuItem returns false when no menu item with this id is handled, so a missing menu
        // entry fails here rather than later.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.menuFeedback));
        // getNextStartedActivity removes the intent from the shadow's queue; if the click started
        // nothing it is null and open fails on getComponent.
        return open(shadowOf(dashboard).getNextStartedActivity());
    }

    private static FeedbackActivity open(Intent started) {
        // The target class is checked before building, so a wrong destination fails with a clear
        // comparison instead of a cast or lifecycle error.
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        // Passing the started intent gives the new activity the same extras the dashboard put on
        // it; setup runs it through create, start and resume.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        // Work posted during setup, such as the fragment transaction that adds the preference
        // fragment, only runs once the looper is idled, so preference lookups need this first.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback;
    }

    private static Preference preference(FragmentActivity activity, int keyRes) {
        // The cast assumes the container holds a PreferenceFragmentCompat; findPreference returns
        // null for an unknown key, which the callers check.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityPreferencesContainer);
        return fragment.findPreference(activity.getString(keyRes));
    }

    private static Intent click(FragmentActivity activity, int keyRes) {
        Preference preference = preference(activity, keyRes);
        // The key string is the failure message, so a missing entry names itself.
        assertNotNull(activity.getString(keyRes), preference);
        preference.performClick();
        // Click handlers may post their work to the main thread, so the looper is drained before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Because the shadow's queue is consumed, each call returns only what this click started,
        // or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateAndEmail() {
        FeedbackActivity feedback = openFeedback();
        Intent rate = click(feedback, R.string.feedRateReview);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate entry opens the store page: a view intent whose data is the app's market URI.
        assertEquals(CaldeToUI.marketURI, rate.getData());

        // The email entry goes through a chooser, so the mail intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = click(feedback, R.string.feedEmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient array must hold exactly this one entry for the comparison to pass.
        assertArrayEquals(new String[]{"App Support <support@support.example>"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(feedback.getString(R.string.prefFeedbackEmailSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Nine taps on the version turn developer mode on; its screen then sends a DB snapshot and the log. */
    @Test
    public void developerModeSendsDatabaseSnapshot() throws Exception {
        FeedbackActivity feedback = openFeedback();
        // Holds the intent of the last tap; only the ninth tap is expected to start the restarted
        // screen, and earlier results are overwritten.
        Intent restart = null;
        for (int i = 0; i < 9; i++) {
            restart = click(feedback, R.string.feedDebugVersionNumber);
        }
        // Developer mode is read back from the default shared preferences under the key mode.dev,
        // with false when it is absent.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(feedback).getBoolean("mode.dev", false));
        // Switching mode finishes the current screen, and the intent from the ninth tap reopens
        // it.
        assertTrue(feedback.isFinishing());
        // open asserts that the restart intent targets FeedbackActivity again before building the
        // developer version of the screen.
        FeedbackActivity developer = open(restart);

        Intent chooser = click(developer, R.string.feedDebugSnapshots);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The snapshot travels as a content URI under the app's file provider authority, not as a
        // file path.
        Uri snapshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", snapshot.getScheme());
        assertEquals("com.caldeto.ui.android.provider", snapshot.getAuthority());
        // The snapshot is the file the provider serves from the app's temp directory.
        String name = snapshot.getLastPathSegment();
        // The URI's last segment is the file name; the file is looked up in the tmp folder of both
        // the internal and the external cache.
        File internal = new File(developer.getCacheDir(), "tmp/" + name);
        File external = new File(developer.getExternalCacheDir(), "tmp/" + name);
        // File.length is 0 for a missing file, so this passes only when at least one of the two
        // copies exists and is non-empty.
        assertTrue(name, internal.length() > 0 || external.length() > 0);

        // The log is collected in the background, then shared as a file.
        preference(developer, R.string.feedSendLog).performClick();
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] log = new Intent[1];
        // The check both fetches and tests the next started intent, since fetching consumes it;
        // the intent only appears after the background collection finishes, hence the repeated
        // idling with a limit.
        MainLooper.idleUntil("the shared log", 10_000, () -> (log[0] = shadowOf(developer).getNextStartedActivity()) != null);
        // The log is shared as several streams at once, so the action is ACTION_SEND_MULTIPLE and
        // the extra is a list.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, log[0].getAction());
        ArrayList<Uri> files = log[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Only the first shared file is checked for the provider authority.
        assertEquals("com.caldeto.ui.android.provider", files.get(0).getAuthority());

        // Clearing the log closes its progress dialog when done; this host has no logcat, so an
        // error dialog follows.
        preference(developer, R.string.feedDEVClearLog).performClick();
        // The progress dialog is shown at once on click, before the background work ends.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The check holds the dialog object captured above, so it waits on that dialog and not on
        // whichever is latest.
        MainLooper.idleUntil("the end of clearing the log", 10_000, () -> !progress.isShowing());
        // The latest dialog is now a new one, shown after the progress dialog closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
