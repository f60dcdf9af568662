/*
 * Fragment that shows tracking progress as a single progress bar. Its view binding exists only
 * between onCreateView and onDestroyView, and refreshProgress relies on it.
 */
package com.caldeto.ui.android.activity.tracker.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.activity.tracker.TrackingProgressUI;
import com.caldeto.ui.android.databinding.FragmentTrackerProgressBinding;

public class TrackingProgressFragment extends Fragment
        implements TrackingProgressUI {

    private FragmentTrackerProgressBinding binding;

    /**
     * Callers must only invoke this while the view exists, because binding is null before
     * onCreateView and after onDestroyView.
     */
    @Override
    public void refreshProgress(int current, int total) {
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max: with max 100, setting progress 150 first would stick at 100 even after the max rose
        // to 200.
        binding.progressBar.setMax(total);
        binding.progressBar.setProgress(current);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTrackerProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
