/*
 * Covers the statistics screen's share-report menu for a match recorded by TrackedMatch and opened
 * through StatisticsActivityTest.open. Signed out, sharing offers a dialog to sign in or send a
 * simple report. Signed in, sharing includes a web report link only once the match has a server
 * id. Each share is read back by unwrapping the chooser the screen started into its ACTION_SEND
 * intent and splitting the text into lines.
 */
package com.caldeto.ui.android.activity.stats;

import static com.caldeto.ui.android.AppServices.appService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.caldeto.profile.UserProfile;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;

import java.util.List;

import net.zalvanor.common.LinkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareMatchReportTest {

    private static void shareFromMenu(StatisticsActivity a) {
        // The click's results are posted to the main looper, so it is idled before a dialog, toast
        // or intent is read.
        shadowOf(a).clickMenuItem(R.id.menuStatsShareReport);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ACTION_SEND intent inside the chooser the screen started last; its text as lines. */
    private static Intent sent(StatisticsActivity a) {
        // The screen wraps the plain-text send intent in a chooser; this helper checks both layers
        // and returns the inner one.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private static List<String> lines(Intent send) {
        // A limit of -1 keeps trailing empty strings, so blank separator lines count as ""
        // entries, including any at the end.
        return List.of(send.getStringExtra(Intent.EXTRA_TEXT).split("\n", -1));
    }

    @Test
    public void notSignedInOffersSignInOrASimpleReportWithTheMatchFigures() throws Exception {
        StatisticsActivity a = StatisticsActivityTest.open(TrackedMatch.annWins40_42().id);

        shareFromMenu(a);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.statsShareReportDlg_Send_only_a_simple_report), shadowOf(offer).getMessage());
        // The negative button sends the simple report, while the positive one leads to sign-in, as
        // checked below.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Send simple report"
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = sent(a);
        assertEquals("A.Ace vs B.Base report", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The simple report runs: score line, blank, date and event, blank, attribution, and the
        // homepage link.
        assertEquals(List.of("Ann Ace vs Bea Base 4-0 4-2", "", "5/17/25 Club final", "", "Tracked with CaldeTo",
                a.getString(R.string.urlHomepage)), lines(send));

        shareFromMenu(a);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sign in and sync", ProfileActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInSharesTheWebReportLinkOnlyForAServerMatch() throws Exception {
        TrackedMatch m = TrackedMatch.annWins40_42();
        UserProfileService profiles = appService("bindUserProfileServiceProvider");
        // Signing in happens before the screen opens so the screen sees a signed-in user.
        profiles.signIn(new UserProfile("tester@localhost", "tester", "Tester"));
        StatisticsActivity a = StatisticsActivityTest.open(m.id);

        // A match kept only on the phone has no web report yet.
        shareFromMenu(a);
        assertEquals(a.getString(R.string.statsShareReportToast_Synchronize_with_the_server), ShadowToast.getTextOfLatestToast());
        assertEquals("", lines(sent(a)).get(1));

        // The same match once the server knows it (ids from 1 000 000 up are the server's).
        MatchEnumerationEntry entry = TrackedMatch.matchService().loadMatchEnumerationEntry(m.id).get();
        entry.info.id = 1_000_042L;
        // The toast count is taken first, to prove a server match shares without the sync toast.
        int toasts = ShadowToast.shownToastCount();
        // Calling the sharing manager directly with the edited entry bypasses the menu and shares
        // the match under its server-range id.
        a.migrationSharingManager.shareMatchReport(entry.info, entry.scoreSnapshot);
        assertEquals(toasts, ShadowToast.shownToastCount());
        List<String> lines = lines(sent(a));
        assertEquals("Ann Ace vs Bea Base 4-0 4-2", lines.get(0));
        // The link is the web report server, "/report/", and the id encoded by LinkUtils.
        assertEquals(CaldeToUI.env.webReportServer + "/report/" + LinkUtils.encodeEntityID(1_000_042L), lines.get(1));
    }
}
