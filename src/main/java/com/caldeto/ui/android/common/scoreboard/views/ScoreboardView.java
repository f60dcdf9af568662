/*
 * Draws a match scoreboard: a team block with names, winner marks and elapsed match time, a
 * current-game block, and five set columns. refreshScoreBoard is the main path. It shows or
 * collapses the game block depending on whether the match is finished, then sets serve marks. It
 * hides every set column and refreshes one per set in the snapshot, adding a 0-0 column for the
 * next set when the last one is complete. Finally it writes per-set minutes and the total time.
 * Team names are set separately through refreshTeamNames.
 */
package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Team;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.basic.ScoreTextView;
import com.caldeto.ui.util.TeamRenderer;
import com.caldeto.ui.util.TimeRenderer;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ScoreboardView extends FrameLayout {
    /**
     * Duration text pieces: empty text when there is no time, the infinity sign for times past the
     * limits below, and an apostrophe after set minutes.
     */
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String INFINITY = "∞";
    private static final String MINUTE = "'";
    /**
     * Limits above which a time shows as infinity: 12*60 = 720 minutes per set, and 24*60*60*1000
     * = 86,400,000 ms for the match.
     */
    private static final int MAX_SET_VISIBLE_DURATION_MIN = 12*60;
    private static final long MAX_MATCH_VISIBLE_DURATION_MS = 24*60*60*1000l;

    /**
     * Game block width read from its layout params at inflation, and restored when the block is
     * shown again after being collapsed to zero.
     */
    private int originalGameBlockViewWidth;
    private View surface;
    private TeamBlockView viewTeam;
    private GameBlockView viewGame;
    /**
     * Five fixed slots, with index 0 for the first set. Set lists and durations are indexed into
     * this array directly.
     */
    private final SetBlockView[] viewsSets = new SetBlockView[5];


    public ScoreboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate(context);
    }

    public ScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }

    public ScoreboardView(Context context) {
        super(context);
        doInflate(context);
    }

    private void doInflate(Context context) {
        View.inflate(context, R.layout.view_scoreboard, this);
        surface = findViewById(R.id.surfaceSB);
        viewTeam = (TeamBlockView) findViewById(R.id.viewSBTeams);
        viewGame = (GameBlockView) findViewById(R.id.viewSBScoreGame);
        originalGameBlockViewWidth = viewGame.getLayoutParams().width;
        viewsSets[0] = (SetBlockView) findViewById(R.id.viewSBScoreSet1);
        viewsSets[1] = (SetBlockView) findViewById(R.id.viewSBScoreSet2);
        viewsSets[2] = (SetBlockView) findViewById(R.id.viewSBScoreSet3);
        viewsSets[3] = (SetBlockView) findViewById(R.id.viewSBScoreSet4);
        viewsSets[4] = (SetBlockView) findViewById(R.id.viewSBScoreSet5);
        // All set columns start hidden.
        resetSetScores();
    }


    /**
     * Uses GONE rather than INVISIBLE, so hidden columns take no layout space.
     */
    public void resetSetScores() {
        for (SetBlockView setBlockView : viewsSets) {
            setBlockView.setVisibility(GONE);
        }
    }

    public void setServiceIndicatorsVisible(boolean visible) {
        viewGame.setServiceIndicatorsVisible(visible);
    }

    public void refreshScoreBoard(MatchInfoTracking tracking, MatchScoreSnapshot matchScoreSnapshot,
                                  Optional<Boolean> t1ServesNow, boolean positiveRefresh) {
        // A finished match collapses the game block, and an unfinished one restores it.
        setGameBlockVisibility(!matchScoreSnapshot.isMatchFinished());

        viewGame.refreshServeIndicator(t1ServesNow);

        // Columns are hidden before each refresh, so a snapshot with fewer sets than the previous
        // one leaves no stale columns.
        resetSetScores();
        final LinkedList<SetScoreSnapshot> setScores = matchScoreSnapshot.setScores;
        // With no sets yet, the board shows 0-0 in the first column and a cleared game. It returns
        // before winner marks or durations are touched.
        if (null == setScores || setScores.isEmpty()) {
            viewGame.cleanGameScore();
            viewsSets[0].refreshScore(SetScoreSnapshot.ZERO_ZERO, false);
            return;
        }
        setSetScores(setScores, positiveRefresh);
        SetScoreSnapshot lastSetScoreSnapshot = setScores.getLast();
        // For a finished match, winner marks are set and the game block is cleared, and a null
        // last set takes the same branch.
        if (null == lastSetScoreSnapshot || matchScoreSnapshot.isMatchFinished()) {
            refreshWinner(matchScoreSnapshot.matchResult.evaluateWinner(tracking), tracking.t1);
            viewGame.cleanGameScore();
        } else {
            // A finish that was undone leaves no winner or loser mark.
            viewTeam.setTeam1ScoreState(null);
            viewTeam.setTeam2ScoreState(null);
            // When the last set is complete, the next column opens at 0-0. Its index is the set
            // count, e.g. two finished sets put the new set in slot 2, the third column.
            if (lastSetScoreSnapshot.isComplete && !matchScoreSnapshot.isMatchFinished()) {
                viewsSets[setScores.size()].refreshScore(SetScoreSnapshot.ZERO_ZERO, false);
            }
            final GameScoreSnapshot gameScore = lastSetScoreSnapshot.gameScore;
            // A set with no game snapshot shows a cleared game.
            if (gameScore != null) {
                viewGame.refreshGameScore(gameScore, matchScoreSnapshot.t1ServesNow);
            } else {
                viewGame.cleanGameScore();
            }
        }

        // Durations are refreshed for both finished and running matches, but not in the empty-set
        // case above.
        refreshDurations(matchScoreSnapshot);
    }

    private void setGameBlockVisibility(boolean visible) {
        // The cast requires the game block to sit in a RelativeLayout. Collapsing sets width 0 as
        // well as INVISIBLE, because INVISIBLE alone keeps the block's space.
        RelativeLayout.LayoutParams viewGameParams = (RelativeLayout.LayoutParams) viewGame.getLayoutParams();
        if (visible) {
            viewGame.setVisibility(VISIBLE);
            viewGameParams.width = originalGameBlockViewWidth;
        } else {
            viewGame.setVisibility(INVISIBLE);
            viewGameParams.width = 0;
        }
        viewGame.setLayoutParams(viewGameParams);
    }

    private void setSetScores(List<SetScoreSnapshot> setScores, boolean positiveRefresh) {
        // Set i of the snapshot goes to column i, so the list order is the column order.
        for (int i = 0; i < setScores.size(); i++) {
            SetScoreSnapshot setScore = setScores.get(i);
            viewsSets[i].refreshScore(setScore, positiveRefresh);
        }
    }



    private void refreshWinner(Team matchWinner, Team team1) {
        // A null winner leaves both team marks as they were. Otherwise team 1 gets the state for
        // true if it equals the winner, and team 2 gets the opposite.
        if (matchWinner != null) {
            boolean team1IsWinner = team1.equals(matchWinner);
            viewTeam.setTeam1ScoreState(ScoreTextView.ScoreState.getStateByBoolean(team1IsWinner));
            viewTeam.setTeam2ScoreState(ScoreTextView.ScoreState.getStateByBoolean(!team1IsWinner));
        }
    }

    public void refreshTeamNames(MatchInfo matchInfo) {
        // Both names are rendered with the same flags and differ only in which team is passed.
        viewTeam.setTeam1Name(TeamRenderer.teamName(matchInfo.isTeamEvent, matchInfo.t1, matchInfo.single, true));
        viewTeam.setTeam2Name(TeamRenderer.teamName(matchInfo.isTeamEvent, matchInfo.t2, matchInfo.single, true));
    }

    private void refreshDurations(MatchScoreSnapshot matchScoreSnapshot) {
        long[] lengths = new long[5];
        int index = 0;
        for (SetScoreSnapshot set : matchScoreSnapshot.setScores) {
            // Set durations arrive in milliseconds and are cut to whole minutes, e.g. 125,000 ms
            // becomes 2. Unplayed slots stay 0.
            lengths[index] = set.cleanDuration / (1000*60);
            index++;
        }
        long matchDurationMs = matchScoreSnapshot.getCleanDuration();
        refreshDurations(lengths, matchDurationMs);
    }

    private void refreshDurations(long[] setDurationsMin, long matchDurationMs) {
        // All five columns are written, so unplayed sets get 0 minutes and therefore empty text.
        for (int i = 0; i < setDurationsMin.length; i++) {
            refreshDuration(viewsSets[i], setDurationsMin[i]);
        }

        StringBuilder matchDuration = new StringBuilder();
        String matchDurationLabel = getResources().getString(R.string.sbElapsedTime);
        matchDuration.append(matchDurationLabel).append(SPACE);
        // The text is the label plus a space, followed by infinity, HH:MM:SS or nothing. E.g.
        // 90,000,000 ms exceeds the 86,400,000 limit and shows infinity, while 0 leaves only the
        // label and space.
        if (matchDurationMs > MAX_MATCH_VISIBLE_DURATION_MS) {
            matchDuration.append(INFINITY);
        } else if (matchDurationMs > 0) {
            matchDuration.append(TimeRenderer.millisecondsToHHMMSS(matchDurationMs));
        } else {
            matchDuration.append(EMPTY);
        }
        viewTeam.setMatchDuration(matchDuration.toString());
        // The duration line is made visible on every refresh that reaches this point.
        viewTeam.setMatchDurationVisibility(VISIBLE);
    }

    private void refreshDuration(SetBlockView setView, long timerInMinutes) {
        StringBuilder timerText = new StringBuilder();
        // Each set takes one of three cases: e.g. 45 gives 45', 721 gives ∞', and 0 gives empty
        // text.
        if (timerInMinutes > MAX_SET_VISIBLE_DURATION_MIN) {
            timerText.append(INFINITY).append(MINUTE);
        } else if (timerInMinutes > 0) {
            timerText.append(timerInMinutes).append(MINUTE);
        } else {
            timerText.append(EMPTY);
        }
        setView.refreshDuration(timerText.toString());
    }

    public void setSurfaceVisibility(boolean positiveRefresh) {
        // GONE when the refresh is not positive, so the surface then takes no layout space.
        surface.setVisibility(positiveRefresh ? VISIBLE : GONE);
    }

    public void selectSets(Iterable<Integer> ids) {
        // A null id list is treated as empty, which deselects every column.
        if (Objects.equal(ids, null)) ids = Collections.emptyList();
        for (int i=0; i < viewsSets.length; i++) {
            // Column i is selected when the ids contain i, e.g. ids [1] selects only the second
            // column.
            viewsSets[i].select(Iterables.contains(ids, i));
        }
    }

    public void setFullscreen(boolean fullscreen) {
    }
}
