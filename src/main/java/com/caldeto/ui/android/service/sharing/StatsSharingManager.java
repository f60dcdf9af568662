/*
 * Starts sharing of a match report through an Android chooser, after first deciding whether the
 * text may include a link to the web report. A match that is not a MatchInfoTracking goes out
 * without the link, and so does one shared by a signed-out user who picks the simple report, or
 * one from a signed-in user whose id is not a server entity. Only a signed-in user sharing a
 * tracked match with a server-side id gets the link. StatsSharingManager_MembersInjector sets
 * renderer and userProfileService after construction, and both must be in place before
 * shareMatchReport runs.
 */
package com.caldeto.ui.android.service.sharing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.util.ActivityUtils;

/**
 * Manage match stats sharings.
 */
public class StatsSharingManager {
    private final Context ctx;
    MailRenderer renderer;
    UserProfileService userProfileService;

    public StatsSharingManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Share a match report.
     */
    public void shareMatchReport(final MatchInfo m, final MatchScoreSnapshot snapshot) {
        // not tracked matches cannot have url stats
        if (!(m instanceof MatchInfoTracking)) {
            shareMatchReport(m, snapshot, false);
            return;
        }

        // user is not signed in but he can get url stats
        if (!userProfileService.isSignedIn()) {
            String msg = ctx.getString(R.string.statsShareReportDlg_Send_only_a_simple_report);
            String btnSignIn = ctx.getString(R.string.statsShareReportDlgBtn_Sign_in_and_sync);
            String btnSendSimple = ctx.getString(R.string.statsShareReportDlgBtn_Send_simple_report);
            AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(ctx);
            alertDlgBuilder.setMessage(msg);
            // Choosing sign-in only opens the profile screen and sends nothing, so the user has to
            // start sharing again afterwards.
            alertDlgBuilder.setPositiveButton(btnSignIn, (dialog, which)
                    -> ActivityUtils.startActivity(ctx, ProfileActivity.class));
            alertDlgBuilder.setNegativeButton(btnSendSimple, (dialog, which)
                    -> shareMatchReport(m, snapshot, false));
            alertDlgBuilder.create().show();
            return;
        }

        // user is signed in, so he can get url stats
        boolean canShareStats = EntityUtils.isServerEntity(m.id);
        // The report is still sent, only without the link; the toast asks the user to synchronize
        // with the server first.
        if (!canShareStats) {
            Toast.makeText(ctx, R.string.statsShareReportToast_Synchronize_with_the_server,
                    Toast.LENGTH_LONG).show();
        }
        shareMatchReport(m, snapshot, canShareStats);
    }

    private void shareMatchReport(MatchInfo m, MatchScoreSnapshot snapshot, boolean sentFromTrackedMatch) {
        String subject = renderer.renderSubject(m);
        String body = renderer.renderBody(m, snapshot, sentFromTrackedMatch);

        // An empty recipient array leaves the address for the user to fill in within whichever app
        // is chosen.
        String to[] = {};
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_EMAIL, to);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        shareIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(shareIntent,
                ctx.getResources().getString(R.string.statsShareReportIntentTitle));
        ctx.startActivity(chooser);
    }
}
