/*
 * Shows a dialog for abandoning a tracked match, where the user types a reason and picks the
 * outcome: team 1 wins, a draw, or team 2 wins. openFragmentDialog puts the MatchInfoTracking into
 * the arguments and sets the listener before the dialog is shown. onViewCreated reads the match
 * back to label the two win choices. The abandon button dismisses the dialog and passes the reason
 * and the chosen MatchResult to the listener, which is held only in a field and not in the
 * arguments.
 */
package com.caldeto.ui.android.activity.tracker.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.enums.MatchResult;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.SegmentedEnumsAdapter;
import com.caldeto.ui.android.databinding.FragmentDialogCancelMatchBinding;
import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.util.TeamRenderer;

import java.util.Objects;

public class AbandonMatchDialogFragment extends DialogFragment {

    public static final String TAG = AbandonMatchDialogFragment.class.getSimpleName();
    private static final String ARG_KEY_MATCH_INFO_TRACKING = "match_info_tracking";

    public interface OnAbandonClickListener {
        void onAbandon(String reason, MatchResult mrWinner);
    }

    /**
     * Null until setOnCancelClickListener is called. A fragment that the framework re-creates
     * through the empty constructor has no listener, so its button only dismisses the dialog.
     */
    private OnAbandonClickListener listener;

    public AbandonMatchDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MainDialogLightAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // requestWindowFeature must be called before the dialog's content is set, which is why the
        // title is removed here rather than after the view exists.
        Objects.requireNonNull(getDialog()).requestWindowFeature(STYLE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_dialog_cancel_match, container, false);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This needs the arguments set by openFragmentDialog, because requireArguments throws if
        // there are none. The same format string is filled with each team's name to label the two
        // win choices.
        MatchInfo mi = (MatchInfoTracking) requireArguments().getSerializable(ARG_KEY_MATCH_INFO_TRACKING);

        String resultMatchAbandonmentT1Win = getResources().getString(
                R.string.mrAbandonement_X_wins, TeamRenderer.teamName(mi.isTeamEvent, mi.t1, mi.single, true));
        String resultMatchAbandonmentT2Win = getResources().getString(
                R.string.mrAbandonement_X_wins, TeamRenderer.teamName(mi.isTeamEvent, mi.t2, mi.single, true));


        // Segments appear in the order T1_WON, DRAW, T2_WON, and DRAW gets no custom label.
        SegmentedEnumsAdapter<MatchResult> mrAdapter = new SegmentedEnumsAdapter.Builder<MatchResult>(getActivity())
                .add(MatchResult.T1_WON, resultMatchAbandonmentT1Win)
                .add(MatchResult.DRAW)
                .add(MatchResult.T2_WON, resultMatchAbandonmentT2Win)
                .get();

        FragmentDialogCancelMatchBinding binding = FragmentDialogCancelMatchBinding.bind(view);
        binding.winnerSegmentedButton.setAdapter(mrAdapter);
        binding.winnerSegmentedButton.setSelectionObligatory(true);
        // DRAW is preselected, so pressing abandon without touching the selector reports a draw.
        binding.winnerSegmentedButton.setSelected(MatchResult.DRAW);

        binding.abandonementMatchButton.setOnClickListener(v -> {
            dismiss();

            if (listener != null) {
                // The reason is passed as typed and may be empty. The winner is cast back from the
                // selector's selected value.
                listener.onAbandon(
                        Objects.requireNonNull(binding.abandonementReasonEditText.getText()).toString(),
                        (MatchResult) binding.winnerSegmentedButton.getSelected());
            }
        });

    }


    public void setOnCancelClickListener(OnAbandonClickListener listener) {
        this.listener = listener;
    }


    /**
     * mi must be non-null, since onViewCreated dereferences its fields to build the team labels.
     */
    public static void openFragmentDialog(@NonNull FragmentActivity activity, OnAbandonClickListener listener,
                                          MatchInfoTracking mi) {
        AbandonMatchDialogFragment dialogFragment = new AbandonMatchDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_KEY_MATCH_INFO_TRACKING, mi);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnCancelClickListener(listener);

        ActivityUtilsTM.startDialogFragment(activity, AbandonMatchDialogFragment.TAG, dialogFragment);

    }


}
