/*
 * Shows the first tour page: a non-scrolling two-row grid of four role cards and a Next button.
 * Tapping a card asks TourViewModel.setChoice to add or remove that role. The model's choices
 * LiveData then flows back to mark the selected cards and to enable Next only when at least one
 * role is chosen. Next calls model.nextPage, which the host fragment observes in order to move the
 * pager. Selection flags live on the ChoiceDescriptor enum constants themselves.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.FragmentTourStartBinding;
import com.caldeto.ui.android.databinding.ViewPagerTourChoiceItemBinding;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class TourStartFragment extends Fragment {

    private static final String TAG = LogUtils.logTag(TourStartFragment.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Activity scope gives this page the same model as the host pager and the step pages.
        final TourViewModel model = new ViewModelProvider(requireActivity()).get(TourViewModel.class);
        final FragmentTourStartBinding binding = FragmentTourStartBinding.inflate(inflater, container, false);

        // In a horizontal grid the span count is the row count, so two spans give two rows.
        binding.choicesGrid.setLayoutManager(new SpanningGridLayoutManager(requireContext(), 2));
        // Items fill each column top to bottom: PLAYER and COACH form the first column, PARENT and
        // ORGANIZER the second.
        final ChoicesAdapter adapter = new ChoicesAdapter(Arrays.asList(ChoiceDescriptor.PLAYER, ChoiceDescriptor.COACH,
            ChoiceDescriptor.PARENT, ChoiceDescriptor.ORGANIZER), (choiceDescriptor, isChecked) -> {
            // The adapter does not change its own selection here; it waits for the choices
            // LiveData to come back.
            model.setChoice(choiceDescriptor.choice, isChecked);
        });

        binding.choicesGrid.setAdapter(adapter);

        binding.btnNext.setOnClickListener((view) -> model.nextPage());

        model.getChoices().observe(getViewLifecycleOwner(), choices -> {
            adapter.setSelectedChoices(choices);
            binding.btnNext.setEnabled(!choices.isEmpty());
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stretches each item so all columns, or all rows when vertical, share the available space
     * evenly, and turns scrolling off because everything fits.
     */
    public static class SpanningGridLayoutManager extends GridLayoutManager {

        public SpanningGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);

            setOrientation(HORIZONTAL);
        }

        @NonNull
        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return spanLayoutSize(super.generateDefaultLayoutParams());
        }

        @Override
        public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return spanLayoutSize(super.generateLayoutParams(c, attrs));
        }

        @Override
        public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return spanLayoutSize(super.generateLayoutParams(lp));
        }

        /**
         * For four items and two spans, ceil(4/2) gives 2 columns. With a width of 1000 px and 20
         * px of padding on each side, each item is 960 / 2 = 480 px wide.
         */
        private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
            final int orientation = getOrientation();

            if (orientation == HORIZONTAL) {
                layoutParams.width = (int) Math.round(
                    getHorizontalSpace() / getMaxItemsInAllLines());

            } else if (orientation == VERTICAL) {
                layoutParams.height = (int) Math.round(
                    getVerticalSpace() / getMaxItemsInAllLines());
            }

            return layoutParams;
        }

        private int getHorizontalSpace() {
            // Before the RecyclerView is laid out getWidth() returns 0, and so does the computed
            // item size.
            return getWidth() - getPaddingRight() - getPaddingLeft();
        }

        private int getVerticalSpace() {
            return getHeight() - getPaddingBottom() - getPaddingTop();
        }

        private double getMaxItemsInAllLines() {
            // Float division keeps a partial line: 5 items over 2 spans is 2.5, rounded up to 3
            // lines.
            return Math.ceil((float) getItemCount() / getSpanCount());
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    /**
     * Pairs each model Choice with its illustration and label. isEnabled is mutable state on the
     * enum constant, so every adapter in the process shares it. It starts false and is changed
     * only by setSelectedChoices.
     */
    public enum ChoiceDescriptor {

        PLAYER(TourViewModel.Choice.PLAYER, R.drawable.ic_illustration_player, R.string.tourChoice_player),
        PARENT(TourViewModel.Choice.PARENT, R.drawable.ic_illustration_parents, R.string.tourChoice_parent),
        COACH(TourViewModel.Choice.COACH, R.drawable.ic_illustration_coach, R.string.tourChoice_coach),
        ORGANIZER(TourViewModel.Choice.ORGANIZER, R.drawable.ic_illustration_organizers, R.string.tourChoice_organizer);

        public final TourViewModel.Choice choice;

        @DrawableRes
        public final int icon;

        @StringRes
        public final int title;

        private boolean isEnabled;

        ChoiceDescriptor(TourViewModel.Choice choice, @DrawableRes int icon, @StringRes int title) {
            this.choice = choice;
            this.icon = icon;
            this.title = title;

            this.isEnabled = false;
        }
    }

    public static class ChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapter.ViewHolder> {
        public interface OnClickListener {
            void onClick(ChoiceDescriptor descriptor, boolean newState);
        }

        private final List<ChoiceDescriptor> descriptors;
        private final OnClickListener listener;

        private ChoicesAdapter(List<ChoiceDescriptor> descriptors, OnClickListener listener) {
            this.descriptors = new ArrayList<>(descriptors);
            this.listener = listener;
        }

        /**
         * Only descriptors whose flag differs from the given set are updated and redrawn. indexOf
         * supplies the adapter position, since the list holds each constant once.
         */
        public void setSelectedChoices(Set<TourViewModel.Choice> selectedChoices) {
            for (final ChoiceDescriptor descriptor : descriptors) {
                final boolean isSelected = selectedChoices.contains(descriptor.choice);

                if (descriptor.isEnabled != isSelected) {
                    descriptor.isEnabled = isSelected;
                    notifyItemChanged(descriptors.indexOf(descriptor));
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new ViewHolder(ViewPagerTourChoiceItemBinding.inflate(inflater, parent, false), listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(descriptors.get(position));
        }

        @Override
        public int getItemCount() {
            return descriptors.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {

            private final ViewPagerTourChoiceItemBinding binding;
            private final OnClickListener listener;

            public ViewHolder(ViewPagerTourChoiceItemBinding binding, OnClickListener listener) {
                super(binding.getRoot());

                this.binding = binding;
                this.listener = listener;
            }

            /**
             * The click listener is set again on every bind, so a recycled holder reports the
             * descriptor it shows now.
             */
            private void bind(ChoiceDescriptor descriptor) {

                binding.card.setOnClickListener((view) -> {
                    // The new state requested is the inverse of the checkbox's selected flag; bind
                    // itself only sets the card's selected flag.
                    listener.onClick(descriptor, !binding.checkbox.isSelected());
                });

                binding.title.setText(descriptor.title);
                binding.icon.setImageResource(descriptor.icon);

                binding.card.setSelected(descriptor.isEnabled);
            }
        }
    }
}
