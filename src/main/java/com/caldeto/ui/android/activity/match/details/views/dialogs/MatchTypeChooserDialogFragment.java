/*
 * A dialog fragment that offers two match types, final score or tracking, and reports the choice
 * in two ways. Each button posts a result bundle to the parent fragment manager under
 * TAG_DIALOG_MATCH_TYPE_CHOOSER, with KEY_MATCH_TYPE set to MATCH_TYPE_FINAL or
 * MATCH_TYPE_TRACKING. It then calls the matching method on the optional listener and passes this
 * fragment. The listener is Serializable so onSaveInstanceState can store it and onViewCreated can
 * read it back after recreation. openFragmentDialog creates the fragment, attaches the listener
 * and shows it.
 */
package com.caldeto.ui.android.activity.match.details.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.FragmentDialogMatchTypeChooserBinding;
import com.caldeto.ui.android.util.ActivityUtilsTM;

import java.io.Serializable;

public class MatchTypeChooserDialogFragment extends DialogFragment {
    /**
     * This value is both the tag the dialog is shown under and the request key of its fragment
     * result, so result listeners must register with it.
     */
    public static final String TAG_DIALOG_MATCH_TYPE_CHOOSER = "MatchTypeChooserDialogFragment";
    public static final String KEY_MATCH_TYPE = "matchType";
    public static final String MATCH_TYPE_TRACKING = "tracking";
    public static final String MATCH_TYPE_FINAL = "final";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style and theme apply when the dialog is built.
        int styleNormal = DialogFragment.STYLE_NORMAL;
        int theme = R.style.MainDialogLightAppTheme;
        setStyle(styleNormal, theme);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);

        // getDialog is null when the fragment is not shown as a dialog. The title bar is removed
        // only when a dialog exists, and before any content is set on it.
        Dialog d = getDialog();
        if (d != null) {
            d.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        View rootView = inflater.inflate(R.layout.fragment_dialog_match_type_chooser, container, false);
        return rootView;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same "listener" key that onViewCreated reads back.
        savedInstanceState.putSerializable("listener", listener);
    }

    public void setListener(MatchTypeChooserDialogFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored listener replaces any listener set through setListener.
        if (savedInstanceState != null) {
            listener = (MatchTypeChooserDialogFragmentListener) savedInstanceState.getSerializable("listener");
        }

        FragmentDialogMatchTypeChooserBinding binding = FragmentDialogMatchTypeChooserBinding.bind(view);
        MatchTypeChooserDialogFragment dialogFragment = this;


        binding.buttonFinalScoreMatch.setOnClickListener(v -> {
            // The fragment result is posted before the listener runs, so both receivers hear of
            // every click.
            dialogFragment.setFragmentResult(MATCH_TYPE_FINAL);

            if(listener != null)
            {
                listener.onFinalScoreClick(this);
            }
        });


        binding.buttonTrackableMatch.setOnClickListener(v -> {
            // return via fragment result api
            dialogFragment.setFragmentResult(MATCH_TYPE_TRACKING);

            if(listener != null) {
                listener.onTrackableClick(this);
            }
        });

    }


    /**
     * Posts whichever match-type string it is given under KEY_MATCH_TYPE, using the dialog tag as
     * the result key.
     */
    private void setFragmentResult(String createMatchTypeFinal) {
        Bundle result = new Bundle();
        result.putString(KEY_MATCH_TYPE, createMatchTypeFinal);
        getParentFragmentManager().setFragmentResult(MatchTypeChooserDialogFragment.TAG_DIALOG_MATCH_TYPE_CHOOSER, result);
    }

    /**
     * Null until setListener or a state restore sets it, so both click handlers check it first.
     */
    private MatchTypeChooserDialogFragmentListener listener;

    /**
     * Must be Serializable because the fragment stores it in its saved-state Bundle.
     */
    public interface MatchTypeChooserDialogFragmentListener extends Serializable {
        void onFinalScoreClick(MatchTypeChooserDialogFragment dialogFragment);

        void onTrackableClick(MatchTypeChooserDialogFragment dialogFragment);
    }

    public static void openFragmentDialog(FragmentActivity activity, MatchTypeChooserDialogFragmentListener clickListener) {
        MatchTypeChooserDialogFragment dialogFragment = new MatchTypeChooserDialogFragment();
        dialogFragment.setListener(clickListener);
        ActivityUtilsTM.startDialogFragment(activity, MatchTypeChooserDialogFragment.TAG_DIALOG_MATCH_TYPE_CHOOSER, dialogFragment);
    }
}
