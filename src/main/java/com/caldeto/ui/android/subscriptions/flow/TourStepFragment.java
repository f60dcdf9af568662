/*
 * Shows one tour step from arguments built by createArguments: an icon, a title, a description, an
 * optional formatted content list, and a heading picked by whether the step is selected. Its
 * button follows the shared TourViewModel's current page. It reads Next while the model reports a
 * later page, and Finish otherwise. Finish ends the tour and then goes to the introduction or the
 * dashboard, the same exits as the skip button in SubscriptionTourFragment.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.databinding.FragmentTourStepBinding;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.LogUtils;

public class TourStepFragment extends Fragment {

    private static final String TAG = LogUtils.logTag(TourStepFragment.class);

    private boolean fromOnboarding;

    private static final String ARG_ICON = "icon";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_IS_SELECTED = "is_selected";
    private static final String ARG_FROM_ONBOARDING = "from_onboarding";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentTourStepBinding binding = FragmentTourStepBinding.inflate(inflater, container, false);
        final Bundle args = requireArguments();

        // Kept in a field because the Finish click handler reads it after the view is built.
        this.fromOnboarding = args.getBoolean(ARG_FROM_ONBOARDING);

        binding.icon.setImageResource(args.getInt(ARG_ICON));
        binding.title.setText(args.getInt(ARG_TITLE));
        binding.description.setText(args.getInt(ARG_DESCRIPTION));
        binding.description.setText(args.getInt(ARG_DESCRIPTION));

        binding.descriptionTitle.setText(args.getBoolean(ARG_IS_SELECTED)
            ? R.string.tourStep_description_title_selected
            : R.string.tourStep_description_title_unselected);

        final TourViewModel model = new ViewModelProvider(requireActivity()).get(TourViewModel.class);

        // Runs again on each page change, replacing the listener and label, so only the last page
        // offers Finish.
        model.getCurrentTourPageLiveData().observe(getViewLifecycleOwner(), page -> {
            if (model.hasNextPage(page)) {
                binding.btnNext.setOnClickListener(view -> {
                    model.nextPage();
                });
                binding.btnNext.setText(R.string.tourStep_nextBtn);
                return;
            }

            binding.btnNext.setOnClickListener(view -> {
                model.finishTour(fromOnboarding);

                if (fromOnboarding) {
                    //navigate
                    Navigation.findNavController(view).navigate(R.id.action_onboarding_to_introduction);
                    return;
                }

                ActivityUtils.startActivity(requireActivity(), DashboardActivity.class);
            });
            binding.btnNext.setText(R.string.tourStep_finishBtn);
        });

        final int content = args.getInt(ARG_CONTENT);
        // A content id of 0 or less means the step has no list, and formatting is skipped.
        if (content > 0) {
            new CustomSpannableFormatter(binding.content)
                .withList()
                .format(content);
        }

        return binding.getRoot();
    }

    /**
     * The keys written here must match the keys onCreateView reads; the resource ids and the
     * selected flag are copied straight from the Step.
     */
    public static Bundle createArguments(TourViewModel.Step step, boolean fromOnboarding) {
        final Bundle args = new Bundle();

        args.putInt(ARG_ICON, step.icon);
        args.putInt(ARG_TITLE, step.title);
        args.putBoolean(ARG_IS_SELECTED, step.isSelected);
        args.putInt(ARG_DESCRIPTION, step.description);
        args.putInt(ARG_CONTENT, step.content);
        args.putBoolean(ARG_FROM_ONBOARDING, fromOnboarding);

        return args;
    }
}
