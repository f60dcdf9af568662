/*
 * Builds the plain-text subject and body of a shared match report from a MatchInfo and its score
 * snapshot, using localized string resources from the held Context. The link to the web report
 * comes from uriService, which MailRenderer_MembersInjector assigns after construction and which
 * renderBody reads only when asked for a tracked-match link.
 */
package com.caldeto.ui.android.service.sharing;

import android.content.Context;

import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.ServerURIService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.util.TeamRenderer;

/**
 * Render mail subject and body.
 */
public class MailRenderer {
    private final Context ctx;

    /**
     * Package-private so the injector in this package can assign it; it stays null until injected.
     */
    ServerURIService uriService;

    public MailRenderer(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Render mail subject.
     */
    public String renderSubject(MatchInfo m) {
        return ctx.getResources().getString(
                R.string.statsShareReportSubject_X_vs_Y_report,
                TeamRenderer.teamName(m.isTeamEvent, m.t1, m.single, true),
                TeamRenderer.teamName(m.isTeamEvent, m.t2, m.single, true));
    }

    /**
     * Render mail body.
     */
    public String renderBody(MatchInfo m, MatchScoreSnapshot snapshot, boolean sentFromTrackedMatch) {
        String team1Name = TeamRenderer.teamName(m.isTeamEvent, m.t1, m.single, false);
        String team2Name = TeamRenderer.teamName(m.isTeamEvent, m.t2, m.single, false);
        // Removes everything between angle brackets, matching non-greedily, so "<b>6</b>:4"
        // becomes "6:4" rather than losing all text from the first "<" to the last ">".
        String report = snapshot.toString(true).replaceAll("<.*?>", "");
        String date = L10N.localShortDate(m.date, ActivityUtils.getDefaultLocale(ctx.getResources()));
        // When the report is not sent from a tracked match this stays empty, yet the newline below
        // is still appended, which leaves a blank line in the body.
        String urlStats = sentFromTrackedMatch ? uriService.getMatchWebReportURI(m.id).toString() : "";
        String body = ctx.getResources().getString(
                R.string._X_vs_Y, team1Name, team2Name) + " " + report;
        body += "\n" + urlStats;
        body += "\n" + date + " " + m.note.trim();
        body += "\n";
        body += "\n" + ctx.getResources().getString(R.string.statsShareReportFooter);
        body += "\n" + ctx.getResources().getString(R.string.urlHomepage);
        return body;
    }
}
