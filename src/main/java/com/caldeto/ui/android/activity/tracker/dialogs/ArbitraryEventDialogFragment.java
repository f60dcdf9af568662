/*
 * Shows a dialog with one full-width button for each event class it is given, so the user can
 * choose which kind of tracking event to insert. The list constructor stores the classes in the
 * arguments, and onCreate reads them back. onCreateView then adds one button per class to the
 * inflated container, labelled through createButtonsMap. A click dismisses the dialog and reports
 * the class to the activity-scoped TrackerMenuViewModel, which is how the choice reaches the rest
 * of the tracker.
 */
package com.caldeto.ui.android.activity.tracker.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.Maps;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ReturnerSelectionEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.TrackerMenuViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Lint's ValidFragment check is suppressed for the argument-taking constructor. eventClasses is
 * also kept in the arguments Bundle, so a fragment that the framework re-creates through the
 * no-argument constructor reads it back in onCreate.
 */
@SuppressLint("ValidFragment")
public class ArbitraryEventDialogFragment extends DialogFragment {

    public static final String TAG = ArbitraryEventDialogFragment.class.getSimpleName();

    private static final String ARG_EVENT_CLASSES = "eventClasses";

    /**
     * The order of this list sets the order of the buttons from top to bottom.
     */
    private List<Class<? extends AbstractTennisEvent>> eventClasses;

    public ArbitraryEventDialogFragment() {
    }

    public ArbitraryEventDialogFragment(List<Class<? extends AbstractTennisEvent>> eventClasses) {
        this.eventClasses = eventClasses;
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value
        // and the List interface does not guarantee one. Class objects are themselves
        // Serializable.
        arguments.putSerializable(ARG_EVENT_CLASSES, new ArrayList<>(eventClasses));
        setArguments(arguments);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is always replaced with the arguments copy, so the list survives re-creation.
        // A fragment built through the empty constructor without arguments makes requireArguments
        // throw here.
        eventClasses = (List<Class<? extends AbstractTennisEvent>>) requireArguments().getSerializable(ARG_EVENT_CLASSES);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MainDialogLightAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(STYLE_NO_TITLE);

        ViewGroup item = (ViewGroup) inflater.inflate(R.layout.dialog_insert_arbitrary_event, container, false);

        for (int i = 0; i < eventClasses.size(); i++) {
            Class<? extends AbstractTennisEvent> eventClass = eventClasses.get(i);

            Button button = new Button(getActivity());

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Buttons split half-indents between neighbours. With three classes, the first button
            // gets a bottom margin, the middle one gets top and bottom margins, and the last gets
            // a top margin, so each gap is two half-indents. A single button gets no margins.
            if (eventClasses.size() > 1) {
                if (i == 0) {
                    params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.default_indent_x0_5));
                } else if (i == eventClasses.size() - 1) {
                    params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.default_indent_x0_5), 0, 0);
                } else {
                    params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.default_indent_x0_5), 0, getResources().getDimensionPixelSize(R.dimen.default_indent_x0_5));
                }
            }

            // The model is scoped to the activity, so every button and the activity share one
            // TrackerMenuViewModel instance.
            TrackerMenuViewModel model = new ViewModelProvider(requireActivity()).get(TrackerMenuViewModel.class);
            // The map is rebuilt for every button. A class missing from it yields null from get.
            button.setText(createButtonsMap().get(eventClass));
            button.setOnClickListener(v -> {
                // A failure inside dismiss is logged and swallowed, so the selection still reaches
                // the model.
                try {
                    dismiss();
                } catch (Exception e) {
                    Log.e(TAG, "#onCreateView: [diag] crash TENNIS-1485", e);
                }
                model.onArbitraryEventSelected(eventClass);
            });
            item.addView(button, params);
        }
        return item;
    }

    /**
     * Label strings are read through requireActivity, which throws if the fragment is detached.
     * The point entry is keyed by AbstractTennisPointEvent itself, so the list must contain
     * exactly that class object for the point button to get this label.
     */
    private Map<Class<? extends AbstractTennisEvent>, String> createButtonsMap() {
        Map<Class<? extends AbstractTennisEvent>, String> buttonMap = Maps.newHashMap();
        buttonMap.put(MatchCommentEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Insert_comment));
        buttonMap.put(ScoreCorrectionEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Change_current_score));
        buttonMap.put(ServerSelectionEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Change_serving_team_player));
        buttonMap.put(MatchDelayEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Postpone_match));
        buttonMap.put(MatchCancelEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Abandon_match));

        buttonMap.put(AbstractTennisPointEvent.class,
                requireActivity().getString(R.string.mrDlgArbitraryEvent_Insert_point));

        buttonMap.put(ReturnerSelectionEvent.class,
                "### not used yet ###");

        return buttonMap;
    }

}
