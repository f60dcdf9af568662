/*
 * A dialog fragment that lists tennis tracking depths and remembers the one the user taps. The
 * list passed to the constructor feeds a TrackingDepthDialogAdapter in onViewCreated. The list is
 * saved in onSaveInstanceState and reloaded from the bundle when the fragment is recreated.
 * Tapping an item stores it for getSelectedTrackingDepth, calls dismiss() on the optional
 * dismissListener and closes the dialog. Cancel, back and outside touches call that dismiss()
 * without storing a selection.
 */
package com.caldeto.ui.android.activity.match.details.views.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.FragmentDialogTrackingDepthChooserBinding;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The lint check for fragments with non-default constructors is suppressed because the list is
 * passed in through a constructor.
 */
@SuppressLint("ValidFragment")
public class TrackingDepthChooserDialogFragment extends DialogFragment {
    public static final String TAG = "tagDialogTrackingDepthChooser";



    private List<TennisTrackingDepth> trackingDepths;
    private TennisTrackingDepth trackingDepth;
    /**
     * A DialogInterface whose dismiss() is called each time this dialog closes by any of its
     * paths.
     */
    private DialogInterface dismissListener;

    /**
     * The framework recreates fragments with this no-argument constructor. The empty list is then
     * replaced from the saved bundle in onViewCreated.
     */
    public TrackingDepthChooserDialogFragment() {
        this(new ArrayList<>());
    }

    public TrackingDepthChooserDialogFragment(List<TennisTrackingDepth> trackingDepths) {
        this.trackingDepths = trackingDepths;
        setCancelable(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNormal = DialogFragment.STYLE_NORMAL;
        int theme = R.style.MainDialogLightAppTheme;
        setStyle(styleNormal, theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requireNonNull throws if the fragment is used without a dialog, since the title is set
        // on the dialog.
        Objects.requireNonNull(getDialog()).setTitle(R.string.mr_Choose_tracking_depth_level);

        return inflater.inflate(R.layout.fragment_dialog_tracking_depth_chooser, container, false);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The cast needs the list to be an ArrayList; the no-argument constructor supplies one,
        // but a list of another type passed by a caller would fail here.
        savedInstanceState.putSerializable("tracking_depths", (ArrayList)trackingDepths);
        savedInstanceState.putBoolean(TAG, true);
    }


    public void setDismissListener(DialogInterface dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentDialogTrackingDepthChooserBinding binding = FragmentDialogTrackingDepthChooserBinding.bind(view);

        ThemeSetter.setListEntityStyle(binding.listView, getResources(), false);

        binding.listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);

        // After recreation, the saved list replaces the one set by the constructor.
        if (savedInstanceState != null) {
            trackingDepths = (List<TennisTrackingDepth>) savedInstanceState.getSerializable("tracking_depths");
        }

        // fill list view with tracking depths
        TrackingDepthDialogAdapter myLstTrackingDepthAdapter = new TrackingDepthDialogAdapter(getActivity(), trackingDepths);
        binding.listView.setAdapter(myLstTrackingDepthAdapter);

        binding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Stored before dismissing, so it can be read through getSelectedTrackingDepth once
            // the listener is notified.
            trackingDepth = (TennisTrackingDepth) binding.listView.getItemAtPosition(position);

            if (dismissListener != null) {
                dismissListener.dismiss();
            }
            dismiss();
        });

        binding.buttonCancel.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
            dismiss();
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * Null unless an item was tapped; a cancel does not clear an earlier selection.
     */
    public TennisTrackingDepth getSelectedTrackingDepth() {
        return trackingDepth;
    }
}
