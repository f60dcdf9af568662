/*
 * Hosts a ScoreboardView and forwards match data to it as the ScoreboardUI implementation. The
 * view is found in onViewCreated, so setMatchInfo, refreshScoreBoard, selectSets and setFullscreen
 * need the view to exist, because the field is null before then. setMatchInfo must also come
 * before refreshScoreBoard, because the stored match info is passed into each board refresh.
 */
package com.caldeto.ui.android.common.scoreboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.ScoreboardView;

import java.util.Arrays;

public class ScoreboardFragment extends Fragment implements ScoreboardUI {

    private ScoreboardView viewScoreboard;
    /**
     * Kept from setMatchInfo and handed to every scoreboard refresh as the tracking info.
     */
    private MatchInfoTracking matchInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tracking_scoreboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewScoreboard = (ScoreboardView) view.findViewById(R.id.viewScoreboard);
    }

    @Override
    public void setMatchInfo(MatchInfoTracking matchInfo) {
        this.matchInfo = matchInfo;
        viewScoreboard.refreshTeamNames(matchInfo);
    }

    @Override
    public void refreshScoreBoard(MatchScoreSnapshot matchScoreSnapshot, Optional<Boolean> t1ServesNow, boolean positiveRefresh) {
        // All serve marks are shown first, and the view's refresh then sets each one from
        // t1ServesNow, so only the serving side's mark stays visible when the flag is present.
        viewScoreboard.setServiceIndicatorsVisible(true);
        // Set columns are always refreshed with false here, and the caller's positiveRefresh only
        // drives the surface visibility on the next line.
        viewScoreboard.refreshScoreBoard(matchInfo, matchScoreSnapshot, t1ServesNow, false);
        viewScoreboard.setSurfaceVisibility(positiveRefresh);
    }

    /**
     * Set ids are zero-based column indices, e.g. selectSets(0, 2) selects the first and third set
     * columns.
     */
    public void selectSets(Integer ... ids) {
        selectSets(Arrays.asList(ids));
    }

    public void selectSets(Iterable<Integer> ids) {
        viewScoreboard.selectSets(ids);
    }

    public void setFullscreen(boolean fullscreen) {
        viewScoreboard.setFullscreen(fullscreen);
    }
}
