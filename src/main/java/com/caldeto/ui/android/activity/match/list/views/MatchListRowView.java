/*
 * Binds a MatchEnumerationEntry to one list row: doInflate inflates the row layout and caches its
 * child views, and setModel then fills them with team names, note, date, status, set scores, the
 * running game score and a share or lock button. setModel and showSeparator use the views cached
 * by doInflate, so it has to run first. An entry whose id is Integer.MIN_VALUE is drawn as the
 * "new match" row. For a match the service reports as disabled, setModel blurs the subtitle group
 * and turns the share button into a lock with no click action.
 */
package com.caldeto.ui.android.activity.match.list.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Strings;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.util.ScoreRenderer;
import com.caldeto.ui.util.TeamRenderer;

import java.text.MessageFormat;
import java.util.Date;

import jp.wasabeef.blurry.Blurry;

public class MatchListRowView extends Hilt_MatchListRowView<MatchEnumerationEntry> {

    private TextView txtTeamsNames;
    private TextView txtDevModeId;
    private TextView txtNote;
    private TextView txtDate;
    private MatchStatusTextView txtStatus;
    private MatchScoreView matchScoreView;
    private TextView txtCurrentGameScore;
    private TextView matchSeparator;
    private ImageView ivSubtitle;
    private View grSubtitle;
    private TextView btnShare;

    private final IMatchLocalService matchService;

    private final SystemInfo sysinfo;

    private final MatchManager matchManager;

    /**
     * Set in doInflate and read later by the blur listener in setModel.
     */
    private Context context;

    /**
     * The services are passed in rather than injected here; super(context) already runs the
     * parent's one-time inject() before these fields are assigned.
     */
    public MatchListRowView(Context context, IMatchLocalService matchService, SystemInfo sysinfo, MatchManager matchManager){
        super(context);
        this.matchService = matchService;
        this.sysinfo = sysinfo;
        this.matchManager = matchManager;
    }

    @Override
    public void doInflate(Context context) {
        this.context = context;
        inflate(context, R.layout.view_list_row_match, this);

        txtTeamsNames = findViewById(R.id.txtLstTeamsNames);
        txtNote = findViewById(R.id.txtLstNote);
        txtDevModeId = findViewById(R.id.txtDevModeId);
        txtDate = findViewById(R.id.txtLstDate);
        txtStatus = findViewById(R.id.txtStatus);

        matchScoreView = findViewById(R.id.matchScore);
        txtCurrentGameScore = findViewById(R.id.txtCurrentGameScore);

        ivSubtitle = findViewById(R.id.subtitle_iv);
        grSubtitle = findViewById(R.id.subtitle);

        btnShare = findViewById(R.id.btnShare);

        matchSeparator = findViewById(R.id.matchSeparator);
        // An empty listener makes the separator clickable, so taps on the date header are consumed
        // there instead of reaching the row.
        matchSeparator.setOnClickListener(view->{});
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setModel(MatchEnumerationEntry entry) {
        // placeholder entry for creating a new match
        if (entry.info.id == Integer.MIN_VALUE) {
            txtTeamsNames.setText(R.string.ml_New_match);
            txtNote.setText("");
            txtDate.setText("");
            txtStatus.setStatus(MatchStatus.DEFAULT);
            matchScoreView.clear();
        } else {
            String t1 = TeamRenderer.teamName(entry.info.isTeamEvent, entry.info.t1, entry.info.single, true);
            String t2 = TeamRenderer.teamName(entry.info.isTeamEvent, entry.info.t2, entry.info.single, true);

            MatchScoreSnapshot score = entry.scoreSnapshot;
            if (score != null){
                // Only the winner's name is wrapped in <b>, which Html.fromHtml renders as bold;
                // with T1_WON, names A and B become "<b>A</b> - B".
                if (MatchResult.T1_WON.equals(score.matchResult)){
                    t1 = MessageFormat.format("<b>{0}</b>", t1);
                }else if (MatchResult.T2_WON.equals(score.matchResult)) {
                    t2 = MessageFormat.format("<b>{0}</b>", t2);
                }
            }

            txtTeamsNames.setText(Html.fromHtml(MessageFormat.format("{0} - {1}", t1, t2)));
            txtDevModeId.setText(String.format("[%s]", entry.info.id));
            // The bracketed id, such as "[42]", is visible only in developer mode.
            txtDevModeId.setVisibility(sysinfo.isDeveloperMode() ? VISIBLE : GONE);
            txtNote.setText(Strings.isNullOrEmpty(entry.info.note) ? "" : entry.info.note);
            txtDate.setText(L10N.localShortDate(entry.info.date, ActivityUtils.getDefaultLocale(getResources())));

            txtStatus.setStatus(MatchStatus.getMatchStatus(entry));

            // This has to follow setStatus, because setStatus replaces the text; in developer mode
            // a server entity's status reads "[s] " followed by the translated status.
            if (sysinfo.isDeveloperMode() && EntityUtils.isServerEntity(entry.info.id)){

                txtStatus.setText("[s] " + txtStatus.getText().toString());
            }

            // The score snapshot may be null, so it is checked before its fields are read.
            if (entry.scoreSnapshot != null) {
                matchScoreView.setScore(entry, true, true);
            } else {
                matchScoreView.clear();
            }
            // The running game score is shown only for an unfinished match whose last set has a
            // game score that is not complete; a null snapshot, null or empty set list, or null
            // game score hides the view instead.
            if (entry.scoreSnapshot != null &&
                    !entry.scoreSnapshot.isMatchFinished() &&
                    entry.scoreSnapshot.setScores != null &&
                    !entry.scoreSnapshot.setScores.isEmpty() &&
                    entry.scoreSnapshot.setScores.getLast().gameScore != null &&
                    !entry.scoreSnapshot.setScores.getLast().gameScore.isComplete){

                txtCurrentGameScore.setVisibility(VISIBLE);
                txtCurrentGameScore.setText(ScoreRenderer.renderFull(entry.scoreSnapshot.setScores.getLast().gameScore, true));
            } else {
                txtCurrentGameScore.setVisibility(GONE);
            }

            // The disabled flag is derived from the entry's creation value and drives the blur,
            // the icon choice and whether the share click is wired.
            boolean disabledMatch = matchService.isMatchDisabled(entry.info.created);
            if (disabledMatch) {
                // The blur waits for the pre-draw pass, so the subtitle group has been laid out
                // before it is captured.
                grSubtitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        try {
                            // The listener removes itself first, so the capture runs once per bind
                            // instead of on every frame.
                            grSubtitle.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Captures the subtitle group into ivSubtitle with radius 3 and
                            // sampling 6, then hides the group with INVISIBLE so its space stays
                            // while the blurred image shows; any error is swallowed and the frame
                            // still draws.
                            Blurry.with(context)
                                    .radius(3)
                                    .sampling(6)
                                    .capture(grSubtitle)
                                    .into(ivSubtitle);

                            grSubtitle.setVisibility(INVISIBLE);
                        } catch (Throwable ignored) {
                        }

                        // Returning true lets the current draw proceed.
                        return true;
                    }
                });
            } else {
                // Restores the group and clears the image, undoing a blur left on this view by an
                // earlier setModel call.
                grSubtitle.setVisibility(VISIBLE);
                ivSubtitle.setImageDrawable(null);
            }

            Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                    disabledMatch ? R.drawable.ic_lock : R.drawable.ic_share, null);

            btnShare.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // A null listener removes any share action set by an earlier bind, so a locked row
            // does nothing on tap.
            btnShare.setOnClickListener(disabledMatch ? null : view -> matchManager.shareMatchReport(entry.info.id));
        }
    }

    /**
     * Shows the date header as the ml_separator string filled with the short date in the default
     * locale; hideSeparator hides it again.
     */
    public void showSeparator(Date date){

        Context context = getContext();
        matchSeparator.setText(context.getString(R.string.ml_separator, 
                L10N.localShortDate(date, ActivityUtils.getDefaultLocale(getContext().getResources()))));
        matchSeparator.setVisibility(VISIBLE);
    }

    public void hideSeparator(){
        matchSeparator.setVisibility(GONE);
    }
}
