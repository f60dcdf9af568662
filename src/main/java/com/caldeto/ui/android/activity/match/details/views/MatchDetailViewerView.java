/*
 * Shows a read-only summary of one match: team and player names with photos, the set score plus
 * the score of an unfinished game, abandoned or postponed status, note, date, duration and court
 * surface, with two buttons that hand off to the tracker or to a statistics screen. The public
 * setModel stores the MatchModel, configures the two buttons, then passes the model's entity to
 * the private setModel, which fills each block in a fixed order. Listeners are wired once in
 * doInflate and read the stored model field at click time, so they act on whatever model was set
 * last. Navigation goes through the injected activity, so results come back to it rather than to
 * this view.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Strings;
import com.caldeto.MatchInfo;
import com.caldeto.Player;
import com.caldeto.enums.CourtSurface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.player.PlayerImageProvider;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.match.list.views.MatchScoreView;
import com.caldeto.ui.android.activity.match.list.views.MatchStatusTextView;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.util.ScoreRenderer;
import com.caldeto.ui.util.TeamRenderer;
import com.caldeto.ui.util.TimeRenderer;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MatchDetailViewerView
        extends Hilt_MatchDetailViewerView<MatchModel> {

    /**
     * Hosting activity, used as the Context for toasts and intents, as the launcher for
     * startActivityForResult, and to look up the detail fragment; it is set by field injection, so
     * it cannot be private.
     */
    @Inject
    FragmentActivity activity;

    /**
     * Answers whether a match has usable event data before the statistics screen is opened.
     */
    @Inject
    IMatchLocalService matchServiceLocal;
    /**
     * Last model passed to the public setModel; every click handler reads it, so it must be set
     * before any button or name is tapped.
     */
    private MatchModel model;

    private TextView txtT1Name;
    private ImageView imgT1P1Photo;
    private TextView txtT1P1Name;
    private ImageView imgT1P2Photo;
    private TextView txtT1P2Name;

    private TextView txtT2Name;
    private ImageView imgT2P1Photo;
    private TextView txtT2P1Name;
    private ImageView imgT2P2Photo;
    private TextView txtT2P2Name;

    private TextView txtDate;
    private TextView txtDuration;
    private TextView txtCourtSurface;

    private MatchScoreView matchScore;
    private TextView txtCurrentGameScore;

    private LinearLayout llMatchStatus;
    private MatchStatusTextView txtMatchStatus;
    private MatchStatusTextView txtMatchStatusInfo;
    private MatchStatusTextView txtMatchReason;
    private TextView txtNote;

    private Button btnDetailedStatisticReport;
    private Button btnOpenMatchInTracker;

    public MatchDetailViewerView(Context c) {
        super(c);
    }
    public MatchDetailViewerView(Context c, AttributeSet a) {
        super(c, a);
    }
    public MatchDetailViewerView(Context c, AttributeSet a, int d) {
        super(c, a, d);
    }

    @Override
    public void doInflate() {
        // Inflates the layout into this view; every findViewById below depends on it having run
        // first.
        inflate(getContext(), R.layout.view_match_details_viewer, this);

        txtT1Name = findViewById(R.id.txtT1Name);
        imgT1P1Photo = findViewById(R.id.imgT1P1Photo);
        txtT1P1Name = findViewById(R.id.txtT1P1Name);
        imgT1P2Photo = findViewById(R.id.imgT1P2Photo);
        txtT1P2Name = findViewById(R.id.txtT1P2Name);

        txtT2Name = findViewById(R.id.txtT2Name);
        imgT2P1Photo = findViewById(R.id.imgT2P1Photo);
        txtT2P1Name = findViewById(R.id.txtT2P1Name);
        imgT2P2Photo = findViewById(R.id.imgT2P2Photo);
        txtT2P2Name = findViewById(R.id.txtT2P2Name);

        txtDate = findViewById(R.id.txtDate);
        txtDuration = findViewById(R.id.txtDuration);
        txtCourtSurface = findViewById(R.id.txtCourtSurface);

        matchScore = findViewById(R.id.matchScore);
        txtCurrentGameScore = findViewById(R.id.txtCurrentGameScore);

        llMatchStatus = findViewById(R.id.llMatchStatus);
        txtMatchStatus = findViewById(R.id.txtMatchStatus);
        txtMatchStatusInfo = findViewById(R.id.txtMatchStatusInfo);
        txtMatchReason = findViewById(R.id.txtMatchReason);
        txtNote = findViewById(R.id.txtNote);

        btnDetailedStatisticReport = findViewById(R.id.btnDatailedStatisticReport);
        btnOpenMatchInTracker = findViewById( R.id.btnOpenMatchInTracker);

        // Registered last because the listeners attach to the views looked up above.
        initListeners();
    }

    private void initListeners() {
        btnOpenMatchInTracker.setOnClickListener(v -> {
            // The fragment is found by id in the activity's fragment manager; requireNonNull
            // throws a NullPointerException if no fragment with that id is attached.
            MatchDetailFragment fragment = (MatchDetailFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.frag_match_detail);
            // Example: a saved match that has started but not finished passes true; a finished
            // match or a new one passes false.
            Objects.requireNonNull(fragment)
                    .openMatchInTracker(!(model.scoreSnapshot
                            .isMatchFinished() || model.isNew()));
        });

        btnDetailedStatisticReport.setOnClickListener(v -> {
            // Without an operable events container for this match id the user gets a long toast
            // and no screen is started.
            if (!matchServiceLocal.hasOperableEventsContainer(model.id)) {
                Toast.makeText(activity, R.string._Match_data_NA, Toast.LENGTH_LONG)
                        .show();
                return;
            }

            Intent intent = new Intent(activity, StatisticsActivity.class);
            intent.putExtra("matchId", model.id);
            // The result is delivered to the hosting activity under request code ACTIVITY_REQUEST_VIEW_STATS, not to this
            // view.
            activity.startActivityForResult(intent, StatisticsActivity.ACTIVITY_REQUEST_VIEW_STATS);
        });

        // Each name opens its own slot: the first flag picks team 1 or team 2, the second picks
        // the first or second player.
        txtT1P1Name.setOnClickListener(v -> openPlayer(true, true));
        txtT1P2Name.setOnClickListener(v -> openPlayer(true, false));
        txtT2P1Name.setOnClickListener(v -> openPlayer(false, true));
        txtT2P2Name.setOnClickListener(v -> openPlayer(false, false));
    }

    /**
     * Picks the player for the tapped slot and, unless it is a dummy, starts PlayerListActivity
     * with a PlayerModel built from the player's id and an enumeration entry, under the
     * "i_entityModel" extra. The request code comes from PlayerDetailActivity and the result goes
     * to the hosting activity. Tapping a dummy slot does nothing.
     */
    private void openPlayer(boolean team1, boolean firstPlayer) {
        Intent intent = new Intent(getContext(), PlayerListActivity.class);
        Player player;
        if (team1) {
            player = firstPlayer ? model.t1p1 : model.t1p2;
        } else {
            player = firstPlayer ? model.t2p1 : model.t2p2;
        }
        if (!player.isDummy()) {
            PlayerEnumerationEntry entry = new PlayerEnumerationEntry(player);
            PlayerModel playerModel = new PlayerModel(player.id, entry);
            intent.putExtra("i_entityModel", playerModel);
            activity.startActivityForResult(intent, PlayerDetailActivity.REQUEST_CODE_DISPLAY_MATCH_DETAILS);
        }
    }

    /**
     * Stores the model and, when it is non-null, configures the two action buttons before filling
     * the rest of the view; a null model is stored but leaves every view as it was.
     */
    @Override
    public void setModel(MatchModel m) {
        this.model = m;
        if (m != null) {
            // Matches with only a final score get neither button; all others show both.
            if (m.isFinalScoreMatch()) {
                btnOpenMatchInTracker.setVisibility(View.GONE);
                btnDetailedStatisticReport.setVisibility(View.GONE);
            } else {
                btnOpenMatchInTracker.setVisibility(View.VISIBLE);
                btnDetailedStatisticReport.setVisibility(View.VISIBLE);

                // The tracker button reads "open" for finished matches and "resume" for unfinished
                // ones, matching the finished test its click handler applies.
                if (m.scoreSnapshot.isMatchFinished()) {
                    btnOpenMatchInTracker.setText(R.string.me_Open_match_in_tracker);
                } else {
                    btnOpenMatchInTracker.setText(R.string.me_Resume_tracking);
                }

                MatchScoreSnapshot msc = m.scoreSnapshot;
                // Statistics stay disabled until the snapshot reports that the match has started;
                // a null snapshot also disables them.
                boolean hasData = msc != null && msc.isMatchStarted();
                btnDetailedStatisticReport.setEnabled(hasData);
            }
            // Hands the entity to the private overload, which draws all content.
            setModel(m.getEntity());
        }
    }

    /**
     * Fills every block from the entity. setMatchScore must run before setMatchResult, because
     * setMatchResult keeps the current game score visible only if setMatchScore already made it
     * visible.
     */
    private void setModel(MatchEnumerationEntry model) {
        setTeamNames(model.info,
                txtT1Name, txtT1P1Name, txtT1P2Name, txtT2Name, txtT2P1Name, txtT2P2Name);
        setTeamPhotos(model);
        setMatchScore(model);
        setMatchResult(model);
        setNote(model.info.note);
        setDate(model.info.date);
        setDuration(model.scoreSnapshot);
        setSurface(model.info.surface);
    }

    /**
     * Public and static so the same name layout can be applied to any six TextViews. Player names
     * are rendered as first-name initial plus last name; in singles the second-player names are
     * null and their views are hidden, so the nulls are never written.
     */
    public static void setTeamNames(MatchInfo info, TextView team1NameView, TextView team1P1View, TextView team1P2View, TextView team2NameView, TextView team2P1View, TextView team2P2View) {
        boolean doubles = !info.single;
        String t1Name = info.t1.name;
        String t1P1Name = TeamRenderer.firstNameInitialAndLastName(info.t1.p1);
        String t1P2Name = doubles ? TeamRenderer.firstNameInitialAndLastName(info.t1.p2) : null;
        String t2Name = info.t2.name;
        String t2P1Name = TeamRenderer.firstNameInitialAndLastName(info.t2.p1);
        String t2P2Name = doubles ? TeamRenderer.firstNameInitialAndLastName(info.t2.p2) : null;
        setTeamNames(team1NameView, team1P1View, team1P2View, info.isTeamEvent, t1Name, t1P1Name, t1P2Name, !doubles);
        setTeamNames(team2NameView, team2P1View, team2P2View, info.isTeamEvent, t2Name, t2P1Name, t2P2Name, !doubles);
    }

    /**
     * The team name view appears only for team events and the second-player view only outside
     * singles; hidden views keep their previous text.
     */
    private static void setTeamNames(TextView teamNameView, TextView team1P1View, TextView team1P2View, boolean teamEvent, String teamName, String p1Name, String p2Name, boolean singleEvent) {
        teamNameView.setVisibility(teamEvent ? View.VISIBLE : View.GONE);
        if (teamEvent) {
            teamNameView.setText(teamName);
        }
        team1P1View.setText(p1Name);
        team1P2View.setVisibility(singleEvent ? View.GONE : View.VISIBLE);
        if (!singleEvent) {
            team1P2View.setText(p2Name);
        }
    }

    /**
     * In singles the second-player ids are not read and -1 is passed instead; that value never
     * reaches setImageResource because the setters below skip the second image whenever
     * singleEvent is true.
     */
    private void setTeamPhotos(MatchEnumerationEntry model) {
        boolean singleEvent = model.info.single;
        int t1P1PhotoPath = PlayerImageProvider.getMediumPlayerImageResourceId(model.info.t1.p1.id);
        int t1P2PhotoPath = !singleEvent ? PlayerImageProvider.getMediumPlayerImageResourceId(model.info.t1.p2.id) : -1;

        int t2P1PhotoPath = PlayerImageProvider.getMediumPlayerImageResourceId(model.info.t2.p1.id);
        int t2P2PhotoPath = !singleEvent ? PlayerImageProvider.getMediumPlayerImageResourceId(model.info.t2.p2.id) : -1;

        setTeam1Photos(t1P1PhotoPath, t1P2PhotoPath, singleEvent);
        setTeam2Photos(t2P1PhotoPath, t2P2PhotoPath, singleEvent);
    }

    /**
     * Hides the second photo in singles, so a singles match never shows an earlier partner image.
     */
    private void setTeam1Photos(int team1player1Photopath, int team1player2Photopath, boolean singleEvent) {
        imgT1P2Photo.setVisibility(singleEvent ? View.GONE : View.VISIBLE);
        imgT1P1Photo.setImageResource(team1player1Photopath);
        if (!singleEvent) {
            imgT1P2Photo.setImageResource(team1player2Photopath);
        }
    }

    /**
     * Same rule as setTeam1Photos, applied to team 2.
     */
    private void setTeam2Photos(int team2player1Photopath, int team2player2Photopath, boolean singleEvent) {
        imgT2P2Photo.setVisibility(singleEvent ? View.GONE : View.VISIBLE);
        imgT2P1Photo.setImageResource(team2player1Photopath);
        if (!singleEvent) {
            imgT2P2Photo.setImageResource(team2player2Photopath);
        }
    }

    /**
     * Picks the status block from MatchStatus.getMatchStatus: abandoned shows the status plus a
     * winner or draw line, postponed shows only the status line, and any other status hides the
     * whole block. The reason view is hidden in every branch.
     */
    private void setMatchResult(MatchEnumerationEntry model) {
        MatchStatus status = MatchStatus.getMatchStatus(model);
        if (status == MatchStatus.ABANDONED) {
            llMatchStatus.setVisibility(View.VISIBLE);
            // Keeps the current game score visible if setMatchScore showed it, and turns any other
            // state into GONE.
            txtCurrentGameScore.setVisibility(txtCurrentGameScore.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            txtMatchReason.setVisibility(View.GONE);
            MatchInfo info = model.info;
            boolean doubles = !info.single;
            String t1p1Name = TeamRenderer.firstNameInitialAndLastName(info.t1.p1);
            String t1p2Name = doubles ? TeamRenderer.firstNameInitialAndLastName(model.info.t1.p2) : null;
            String t2p1Name = TeamRenderer.firstNameInitialAndLastName(model.info.t2.p1);
            String t2p2Name = doubles ? TeamRenderer.firstNameInitialAndLastName(model.info.t2.p2) : null;

            // Names are rendered the same way as in setTeamNames, so the winner line matches the
            // player labels.
            setAbandonedStatus(t1p1Name, t1p2Name, t2p1Name, t2p2Name, doubles);

        } else if (status == MatchStatus.POSTPONED) {
            llMatchStatus.setVisibility(View.VISIBLE);
            txtCurrentGameScore.setVisibility(txtCurrentGameScore.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // Only the status line is shown for postponed matches.
            txtMatchStatusInfo.setVisibility(View.GONE);
            txtMatchReason.setVisibility(View.GONE);
            setPostponedStatus();
        }
        else {
            llMatchStatus.setVisibility(View.GONE);
            txtCurrentGameScore.setVisibility(txtCurrentGameScore.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            txtMatchReason.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the result from the stored MatchModel's snapshot, not from the entity passed to the
     * private setModel. T1_WON and T2_WON name that team's players; any other result value shows
     * the draw text.
     */
    private void setAbandonedStatus(String t1p1Name, String t1p2Name, String t2p1Name, String t2p2Name, boolean doubles) {
        MatchStatus matchStatus = MatchStatus.ABANDONED;
        txtMatchStatus.setStatus(matchStatus);
        txtMatchStatus.setText(R.string.me_Match_abandoned);

        txtMatchStatusInfo.setStatus(matchStatus);
        switch (model.scoreSnapshot.matchResult) {
            case T1_WON:
                txtMatchStatusInfo.setText(composeWinnerPhrase(t1p1Name, t1p2Name, doubles));
                break;
            case T2_WON:
                txtMatchStatusInfo.setText(composeWinnerPhrase(t2p1Name, t2p2Name, doubles));
                break;
            default:
                txtMatchStatusInfo.setText(R.string._Draw);
        }
    }

    /**
     * Builds the winner line. Doubles join the two names with " & " and use the _win string, while
     * singles use _Wins. Example: names "A. X" and "B. Y" in doubles give "A. X & B. Y " followed
     * by the _win text.
     */
    private String composeWinnerPhrase(String p1Name, String p2Name, boolean doubles) {
        StringBuilder builder = new StringBuilder();
        builder.append(p1Name);
        if (doubles) {
            builder.append(" ")
                    .append("&")
                    .append(" ")
                    .append(p2Name)
                    .append(" ")
                    .append(getContext().getString(R.string._win));
        } else {
            builder.append(" ")
                    .append(getContext().getString(R.string._Wins));
        }
        return builder.toString();
    }

    private void setPostponedStatus() {
        txtMatchStatus.setStatus(MatchStatus.POSTPONED);
        txtMatchStatus.setText(R.string.me_Match_postponed);
    }

    private void setMatchScore(MatchEnumerationEntry model) {
        // Draws the set score for the entity through MatchScoreView.
        matchScore.setScore(model, true, true);

        MatchScoreSnapshot info = model.scoreSnapshot;
        // Example: an unfinished match whose last set holds a game at an incomplete score shows
        // that game's score under the sets; once the game is complete or the match is finished,
        // the line is hidden.
        if (isMatchInGame(info)) {
            txtCurrentGameScore.setVisibility(View.VISIBLE);
            String score = ScoreRenderer.renderFull(info.setScores.getLast().gameScore, true);
            txtCurrentGameScore.setText(score);
        } else {
            txtCurrentGameScore.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order, so each later one is reached only when the earlier ones pass: the
     * match is not finished, the set list is non-null and non-empty, the last set has a game
     * score, and that game is not complete.
     */
    private boolean isMatchInGame(MatchScoreSnapshot info) {
        return !info.isMatchFinished()
                && info.setScores != null
                && !info.setScores.isEmpty()
                && info.setScores.getLast().gameScore != null
                && !info.setScores.getLast().gameScore.isComplete;
    }

    private void setNote(String note) {
        // A null or empty note hides the view.
        boolean noNote = Strings.isNullOrEmpty(note);
        txtNote.setVisibility(noNote ? View.GONE : View.VISIBLE);
        if (!noNote) {
            txtNote.setText(note);
        }
    }

    private void setDate(Date date) {
        // Formats the date as a short date in the locale that ActivityUtils derives from the
        // resources.
        txtDate.setText(
                L10N.localShortDate(date, ActivityUtils.getDefaultLocale(getResources())));
    }

    /**
     * Shows the snapshot's clean duration, in milliseconds, formatted as hours and minutes.
     */
    private void setDuration(MatchScoreSnapshot g) {
        setDuration(g.getCleanDuration());
    }
    private void setDuration(long milliseconds) {
        txtDuration.setText(TimeRenderer.formatHHMMWithNotation(milliseconds));
    }

    private void setSurface(CourtSurface surface) {
        // A null surface shows "-" instead of a translated name.
        String surfaceStr = surface != null
                ? I18N.translate(surface, getContext().getResources())
                : "-";
        txtCourtSurface.setText(surfaceStr);
    }
}
