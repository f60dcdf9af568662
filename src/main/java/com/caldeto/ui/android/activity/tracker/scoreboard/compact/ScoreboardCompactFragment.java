/*
 * Hosts the compact scoreboard: it inflates a view binding, then forwards match info and score
 * snapshots to the embedded MatchGameScoreView. The binding exists only between onCreateView and
 * onDestroyView, so each update checks it and is silently dropped while no view exists. The game
 * score shows "0" and "0" whenever there is no current game score or the caller asks to hide it.
 */
package com.caldeto.ui.android.activity.tracker.scoreboard.compact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.ui.android.databinding.FragmentTrackerScoreboardCompactBinding;
import com.caldeto.ui.util.ScoreRenderer;

import net.zalvanor.common.StringPair;

public class ScoreboardCompactFragment extends Fragment implements ScoreboardCompactUI {

    /**
     * Shared placeholder pair shown whenever no real game score should be displayed.
     */
    private final static StringPair ZERO_ZERO = new StringPair("0", "0");

    private FragmentTrackerScoreboardCompactBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTrackerScoreboardCompactBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment does not hold views after they are destroyed; later
        // updates then see null and do nothing.
        binding = null;
    }

    @Override
    public void setMatchInfo(MatchInfoTracking matchInfo) {
        if (binding != null) {
            binding.gameScoreView.setTeamNames(matchInfo);
        }
    }

    @Override
    public void refreshScoreBoard(MatchScoreSnapshot matchScoreSnapshot, Optional<Boolean> serviceSide,
                                  boolean hide) {
        refreshGameScoreView(matchScoreSnapshot, hide);
        if (binding != null) {
            binding.gameScoreView.refreshServiceIndicators(matchScoreSnapshot, serviceSide);
        }
    }

    private void refreshGameScoreView(final MatchScoreSnapshot score, boolean hide) {

        // The snapshot is read before the binding check, so a null snapshot throws even when no
        // view exists.
        GameScoreSnapshot gameScore = score.gameScore;
        StringPair s;
        if (gameScore == null) {
            s = ZERO_ZERO;
        } else {
            if (hide) {
                s = ZERO_ZERO;
            } else {
                s = ScoreRenderer.renderToStringPair(gameScore, true);
            }
        }
        // binding can be null.
        if (binding != null) {
            binding.gameScoreView.refreshGameScore(s);
        }
    }
}
