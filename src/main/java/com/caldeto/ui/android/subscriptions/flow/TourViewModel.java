/*
 * Holds the state of the role-selection tour: the roles the user has picked, in the order picked,
 * and the tour page being shown. setChoice edits that ordered selection and reports each real
 * toggle to analytics. Two mediators derive everything else from the one list: an unordered set of
 * choices, and the steps to display, with picked roles first. Paging reads the step count, so the
 * steps LiveData must be observed and have received a value before hasNextPage, nextPage or
 * finishTour run. startTour and finishTour only report analytics.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.ui.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 *   Intro/tour phases, driven by Choice.
 */
@HiltViewModel
public class TourViewModel extends AndroidViewModel {

    /**
     * Set by field injection after the constructor returns, so it is null during construction;
     * setChoice, startTour and finishTour all need it to be set.
     */
    @Inject
    AnalyticsService analyticsService;


    /**
     * Represents the list of options that can be set by the user at the beginning of tour.
     */
    public enum Choice {
        /**
         * Ordinal order sets the order of unselected steps and feeds Step.getItemId, so reordering
         * these constants changes both.
         */
        PLAYER, PARENT, COACH, ORGANIZER;
    }


    /**
     * Represents one step of the feature tour, built from a {@link Choice} and its selection state.
     */
    public static class Step {

        /**
         * Placeholder step with no choice and -1 in every resource field; getItemId gives 100 for
         * it.
         */
        static final Step START = new Step(null, false, -1, as(-1, -1), -1);

        @Nullable
        final Choice choice;
        final boolean isSelected;
        /**
         * title, description and content hold string resource ids, and icon holds a drawable id,
         * all -1 in START.
         */
        final int title;
        final int description;
        final int content;
        final int icon;

        /**
         * Title and description arrive as a Variant pair so create can pick the selected or
         * unselected pair in a single expression.
         */
        private Step(@Nullable Choice choice, boolean isSelected, int icon, Variant variant, int content) {
            this.choice = choice;
            this.isSelected = isSelected;
            this.icon = icon;
            this.title = variant.title;
            this.description = variant.description;
            this.content = content;
        }

        public static class Variant {
            final int title;
            final int description;

            public Variant(int title, int description) {
                this.title = title;
                this.description = description;
            }
        }

        /**
         * Constructs an intro step that is marked as selected.
         */
        private static Step createSelected(Choice choice) {
            return create(choice, true);
        }

        /**
         * Constructs an intro step that is marked as unselected.
         */
        private static Step createNormal(Choice choice) {
            return create(choice, false);
        }

        @Override
        public String toString() {
            if (choice == null) return " - "; else return choice.name();
        }

        public long getItemId() {
            // Gives each role and selection state a distinct id from 0 to 7, e.g. COACH (ordinal
            // 2) gives 4 unselected and 5 selected; 100 stays clear of that range.
            if (choice == null) return 100; else return choice.ordinal()*2 + (isSelected ? 1 : 0);
        }

        private static Step create(Choice choice, boolean isSelected) {
            // Each role has a fixed drawable and content string; only title and description depend
            // on isSelected.
            switch (choice) {
                case PLAYER:
                    return new Step(choice, isSelected,
                            R.drawable.ic_illustration_player,
                            isSelected ? as(R.string.tourPlayer_title_selected, R.string.tourPlayer_description_selected) : as(R.string.tourPlayer_title_unselected, R.string.tourPlayer_description_unselected),
                            R.string.tourPlayer_content);
                case ORGANIZER:
                    return new Step(choice, isSelected,
                            R.drawable.ic_illustration_organizers,
                            isSelected ? as(R.string.tourOrganizer_title_selected, R.string.tourOrganizer_description_selected) : as(R.string.tourOrganizer_title_unselected, R.string.tourOrganizer_description_unselected),
                            R.string.tourOrganizer_content);
                case COACH:
                    return new Step(choice, isSelected,
                            R.drawable.ic_illustration_coach,
                            isSelected ? as(R.string.tourCoach_title_selected, R.string.tourCoach_description_selected) : as(R.string.tourCoach_title_unselected, R.string.tourCoach_description_unselected),
                            R.string.tourCoach_content);
                case PARENT:
                    return new Step(choice, isSelected,
                            R.drawable.ic_illustration_parents,
                            isSelected ? as(R.string.tourParent_title_selected, R.string.tourParent_description_selected) : as(R.string.tourParent_title_unselected, R.string.tourParent_description_unselected),
                            R.string.tourParent_content);
                // Not reached for the four current constants, so a new Choice without a case here
                // throws at runtime; a null choice fails earlier, at the switch.
                default:
                    throw new IllegalArgumentException("Unknown choice: " + choice);
            }
        }

        /**
         * @return a {@link Variant} associating a title and a description.
         */
        private static Variant as(int title, int description) {
            return new Variant(title, description);
        }
    }

    /**
     * Selected roles in the order the user picked them, and the only source the other two LiveData
     * are built from.
     */
    private final MutableLiveData<List<Choice>> orderedChoices;
    private final MediatorLiveData<Set<Choice>> choices;
    private final MediatorLiveData<List<Step>> steps;
    /**
     * Zero-based index of the tour page being shown.
     */
    private final MutableLiveData<Integer> currentTourPage;

    public TourViewModel(@NonNull Application application) {
        super(application);

        // Starts with an empty list so the requireNonNull calls in setChoice and finishTour hold
        // from the first call.
        orderedChoices = new MutableLiveData<>(new ArrayList<>());
        choices = new MediatorLiveData<>();
        choices.addSource(orderedChoices, new Observer<List<Choice>>() {
            @Override
            public void onChanged(List<Choice> choices) {
                // A new HashSet on each change, so observers of choices get a snapshot and not the
                // list that setChoice keeps editing.
                TourViewModel.this.choices.postValue(new HashSet(choices));
            }
        });
        steps = new MediatorLiveData<>();
        steps.addSource(orderedChoices, new Observer<List<Choice>>() { // steps are fully built from choices
            @Override
            public void onChanged(List<Choice> selecteds) {
                // First we set selecteds (in correct order), and then unselected ones
                List<Step> newSteps = selecteds.stream().map(c -> Step.createSelected(c)).collect(Collectors.toList());
                // Example: selection [COACH, PLAYER] yields COACH and PLAYER as selected steps,
                // then PARENT and ORGANIZER as unselected ones in enum order.
                newSteps.addAll(Arrays.stream(Choice.values()).filter(c -> !selecteds.contains(c)).map(c -> Step.createNormal(c)).collect(Collectors.toList()));
                // postValue delivers later on the main thread, and a MediatorLiveData only listens
                // while it has an active observer, so steps stays null until both happen.
                TourViewModel.this.steps.postValue(newSteps);
            }
        });
        currentTourPage = new MutableLiveData<>(0);
    }


    // ===========================
    //  Choices
    // ==========================

    public void setChoice(Choice choice, boolean isSelected) {
        // The list held by orderedChoices is changed in place and then posted again, which reruns
        // both mediators.
        List<Choice> oldSelection = Objects.requireNonNull(orderedChoices.getValue());
        List<Choice> selection = oldSelection;
        // Only a real change posts and logs; deselecting a role that isn't selected, or selecting
        // one twice, falls through and does nothing.
        if (!isSelected && selection.contains(choice)) {
            selection.remove(choice);
            orderedChoices.postValue(selection);
            analyticsService.profilingRoleToggle(false, choice);
            return;
        }
        if (isSelected && !selection.contains(choice)) {
            selection.add(choice);
            orderedChoices.postValue(selection);
            analyticsService.profilingRoleToggle(true, choice);
            return;
        }
    }

    // ===========================
    // Steps
    // ==========================

    private List<Step> getSteps() {
        // Throws NullPointerException while steps has no value, i.e. before an observer is
        // attached to getStepsLiveData and the first posted list is delivered.
        return Objects.requireNonNull(getStepsLiveData().getValue());
    }

    public LiveData<List<Step>> getStepsLiveData() {
        return steps;
    }

    public LiveData<Set<Choice>> getChoices() {
        return choices;
    }

    public boolean hasNextPage(int currentPage) {
        // With four steps this is true for pages 0 to 3 and false from 4, so nextPage can move the
        // page up to the step count.
        return currentPage < getSteps().size();
    }

    public void nextPage() {
        int current = getCurrentTourPage();
        // setPage posts asynchronously, so a call made right after another may still read the page
        // from before the first increment.
        if (hasNextPage(current)) setPage(current+1);
    }
    public void setPage(int page) {
        currentTourPage.postValue(page);
    }

    public int getCurrentTourPage() {
        // Never null: the value starts at 0 and setPage only posts boxed ints.
        return (int)currentTourPage.getValue();
    }

    public LiveData<Integer> getCurrentTourPageLiveData() {
        return currentTourPage;
    }

    public void startTour(boolean isTour) {
        // isTour picks the TOUR context, otherwise MENU.
        analyticsService.profilingStart(
                (isTour) ? AnalyticsService.ProfilingContext.TOUR : AnalyticsService.ProfilingContext.MENU);
    }

    public void finishTour(boolean isTour) {
        int currentTourPage = getCurrentTourPage();
        // Reports where the user stopped: with four steps, page 4 is sent as -1 (done) and page 2
        // as 2.
        analyticsService.profilingFinish(
                (isTour) ? AnalyticsService.ProfilingContext.TOUR : AnalyticsService.ProfilingContext.MENU,
                Objects.requireNonNull(orderedChoices.getValue()),
                (!hasNextPage(currentTourPage)) ? -1 : currentTourPage // done (-1) if there is no next page
        );
    }

}
