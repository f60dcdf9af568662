/*
 * Hosts the subscription tour as a ViewPager2 whose first page is the role-choice page and whose
 * later pages are one per tour step. It shares the activity-scoped TourViewModel with those page
 * fragments. The steps LiveData feeds the adapter, and the choices set decides whether the user
 * may swipe and whether the tab dots show. The current-page LiveData and the page-change callback
 * keep the pager and the model in step in both directions. Skip and Finish both end the tour, then
 * either navigate to the introduction or open the dashboard, depending on the fromOnboarding flag
 * read in onCreate.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.databinding.FragmentSubscriptionTourBinding;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SubscriptionTourFragment extends Hilt_SubscriptionTourFragment {

    private static final String TAG = LogUtils.logTag(SubscriptionTourFragment.class);

    /**
     * Set in onCreate and read later by the skip listener and the adapter, so onCreate must run
     * before onCreateView.
     */
    private boolean fromOnboarding;

    public SubscriptionTourFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A bundle that lacks the "fromOnboarding" key yields false.
        this.fromOnboarding = SubscriptionTourFragmentArgs.fromBundle(getArguments()).getFromOnboarding();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final FragmentSubscriptionTourBinding binding = FragmentSubscriptionTourBinding.inflate(inflater, container, false);
        // Scoped to the activity, so TourStartFragment and every TourStepFragment page get this
        // same model instance.
        final TourViewModel model = new ViewModelProvider(requireActivity()).get(TourViewModel.class);
        model.startTour(fromOnboarding);

        // Skip button
        binding.skipOnboarding.setOnClickListener((view) -> {
            // The tour is finished before either exit, so both the onboarding and the dashboard
            // paths record it.
            model.finishTour(fromOnboarding);

            if (fromOnboarding) {
                //navigate
                Navigation.findNavController(view).navigate(R.id.action_onboarding_to_introduction);
                return;
            }

            ActivityUtils.startActivity(requireActivity(), DashboardActivity.class);
        });

        // ViewPager
        final ViewPager2 viewPager = binding.viewPager;
        // Keeps one page created on each side of the current one, so neighbours already exist when
        // the transformer moves them into view.
        viewPager.setOffscreenPageLimit(1);

        // The margin is twice default_indent; with an indent of 16 px, pageMarginPx is 32.
        final float pageMarginPx = getResources().getDimensionPixelOffset(R.dimen.default_indent) * 2;
        // Position is 0 for the centred page and ±1 for its neighbours. At position 1 the page
        // scales to 0.9 high and shifts 32 px right; at -0.5 it scales to 0.95 and shifts 16 px
        // left.
        viewPager.setPageTransformer((page, position) -> {
            final float scale = 1 - Math.abs(position) * 0.1f;
            final float offset = pageMarginPx * position;

            page.setScaleY(scale);
            page.setTranslationX(offset);
        });

        final ViewPagerAdapter adapter = new ViewPagerAdapter(SubscriptionTourFragment.this, fromOnboarding);
        viewPager.setAdapter(adapter);

        // The empty configurator leaves each tab blank, so the TabLayout only mirrors the page
        // count and current page.
        new TabLayoutMediator(binding.tabLayout, viewPager, (tab, position) -> {}).attach();

        // LiveData observers
        model.getStepsLiveData().observe(getViewLifecycleOwner(), adapter::setSteps);
        // While no role is chosen, swiping is off, the tabs fade out and stop taking clicks, so
        // the user stays on the start page.
        model.getChoices().observe(getViewLifecycleOwner(), choices -> {
            final boolean isEnabled = !choices.isEmpty();

            viewPager.setUserInputEnabled(isEnabled);

            binding.tabLayout.animate().alpha(isEnabled ? 1f : 0f);
            binding.tabLayout.getTouchables().forEach(view -> view.setClickable(isEnabled));
        });

        // Lets child pages move the pager by calling model.nextPage; the scroll is smooth.
        model.getCurrentTourPageLiveData().observe(getViewLifecycleOwner(), selectedPage -> {
            viewPager.setCurrentItem(selectedPage, true);
        });

        // ViewPager callbacks
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The guard stops a loop: setCurrentItem from the observer fires onPageSelected,
                // and writing the same page back would notify the observer again.
                if (model.getCurrentTourPage() != position) {
                    model.setPage(position);
                }
            }
        });

        // Lets the root's children draw outside their bounds while the transformer scales and
        // shifts them.
        binding.getRoot().setClipChildren(false);

        return binding.getRoot();
    }

    /**
     * Uses the same "fromOnboarding" key that SubscriptionTourFragmentArgs.fromBundle reads in
     * onCreate.
     */
    public static SubscriptionTourFragment newInstance(boolean fromOnboarding) {
        final SubscriptionTourFragment fragment = new SubscriptionTourFragment();

        final Bundle args = new Bundle();
        args.putBoolean("fromOnboarding", fromOnboarding);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    /**
     * Gives each page a stable id taken from its Step, so FragmentStateAdapter can keep, restore
     * or drop page fragments as the step list changes.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        private static final int VIEW_TYPE_START = 0;
        private static final int VIEW_TYPE_REGULAR = 1;

        private final Fragment parentFragment;
        private final List<TourViewModel.Step> steps;
        private final boolean fromOnboarding;

        public ViewPagerAdapter(@NonNull Fragment parentFragment, boolean fromOnboarding) {
            super(parentFragment);

            this.parentFragment = parentFragment;
            this.steps = new ArrayList<>();
            this.fromOnboarding = fromOnboarding;
        }

        /**
         * A START entry is always put first, so the list the model provides holds only the steps
         * after it.
         */
        private void setSteps(List<TourViewModel.Step> newSteps) {
            final List<TourViewModel.Step> fixedNewSteps = new ArrayList<>();

            fixedNewSteps.add(TourViewModel.Step.START);
            fixedNewSteps.addAll(newSteps);

            // The diff is computed before steps is cleared, because TourStepDiffUtil holds this
            // same list object as its old list.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TourStepDiffUtil(steps, fixedNewSteps));

            steps.clear();
            steps.addAll(fixedNewSteps);

            // Dispatched after the list is replaced, so the adapter callbacks read the new
            // contents.
            diffResult.dispatchUpdatesTo(this);
        }

        @Override
        public long getItemId(int position) {
            return steps.get(position).getItemId();
        }

        /**
         * Used together with getItemId: a page whose id is no longer in steps has its fragment
         * removed.
         */
        @Override
        public boolean containsItem(long itemId) {
            return steps.stream()
                .parallel()
                .anyMatch(step -> step.getItemId() == itemId);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any step whose choice is null is shown as the start page; for the other steps, the
            // Step itself becomes the fragment's arguments.
            if (getItemViewType(position) == VIEW_TYPE_START) {
                return createFragment(TourStartFragment.class);
            }

            return createStepFragment(steps.get(position));
        }

        private Fragment createStepFragment(TourViewModel.Step step) {
            final Fragment fragment = createFragment(TourStepFragment.class);
            fragment.setArguments(TourStepFragment.createArguments(step, fromOnboarding));

            return fragment;
        }

        /**
         * Builds the fragment through the child manager's FragmentFactory, which is the manager
         * this adapter uses because it was given parentFragment.
         */
        private Fragment createFragment(Class<? extends Fragment> fragmentClass) {
            final FragmentFactory fragmentFactory = parentFragment.getChildFragmentManager().getFragmentFactory();
            final ClassLoader classLoader = Objects.requireNonNull(getClass().getClassLoader());
            final String className = fragmentClass.getName();

            return fragmentFactory.instantiate(classLoader, className);
        }

        @Override
        public int getItemViewType(int position) {
            return steps.get(position).choice == null
                ? VIEW_TYPE_START
                : VIEW_TYPE_REGULAR;
        }

        @Override
        public int getItemCount() {
            return steps.size();
        }
    }

    /**
     * Matches steps by item id only; areContentsTheSame always returns false, so every retained
     * step is dispatched as changed.
     */
    public static class TourStepDiffUtil extends DiffUtil.Callback {

        private final List<TourViewModel.Step> oldSteps;
        private final List<TourViewModel.Step> newSteps;

        private TourStepDiffUtil(List<TourViewModel.Step> oldSteps, List<TourViewModel.Step> newSteps) {
            this.oldSteps = oldSteps;
            this.newSteps = newSteps;
        }

        @Override
        public int getOldListSize() {
            return oldSteps.size();
        }

        @Override
        public int getNewListSize() {
            return newSteps.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final long oldItem = oldSteps.get(oldItemPosition).getItemId();
            final long newItem = newSteps.get(newItemPosition).getItemId();

            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }
    }
}
