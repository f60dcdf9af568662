/*
 * Binds the view_match_editor_scoring_rule layout, exposing its Spinner and two RobotoTextView
 * children under a LinearLayout root. inflate builds the hierarchy and calls bind. bind checks the
 * three ids in order and either returns the binding or throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewMatchEditorScoringRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Spinner is handed out as found. This class attaches no adapter or listener to it.
     */
    @NonNull
    public final Spinner createSpinScoringRule;

    @NonNull
    public final RobotoTextView createTxtPromptSelectScoringRule;

    @NonNull
    public final RobotoTextView createTxtScoringRuleSummary;

    private ViewMatchEditorScoringRuleBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner createSpinScoringRule,
            @NonNull RobotoTextView createTxtPromptSelectScoringRule,
            @NonNull RobotoTextView createTxtScoringRuleSummary) {
        this.rootView = rootView;
        this.createSpinScoringRule = createSpinScoringRule;
        this.createTxtPromptSelectScoringRule = createTxtPromptSelectScoringRule;
        this.createTxtScoringRuleSummary = createTxtScoringRuleSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchEditorScoringRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMatchEditorScoringRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_match_editor_scoring_rule, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it after
        // inflating with attachToRoot false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMatchEditorScoringRuleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // This lookup runs first, so if the spinner and a text view are both missing, only
            // create_spinScoringRule appears in the exception.
            id = R.id.create_spinScoringRule;
            Spinner createSpinScoringRule = ViewBindings.findChildViewById(rootView, id);
            if (createSpinScoringRule == null) {
                break missingId;
            }

            id = R.id.create_txtPromptSelectScoringRule;
            RobotoTextView createTxtPromptSelectScoringRule = ViewBindings.findChildViewById(rootView, id);
            if (createTxtPromptSelectScoringRule == null) {
                break missingId;
            }

            id = R.id.create_txtScoringRuleSummary;
            RobotoTextView createTxtScoringRuleSummary = ViewBindings.findChildViewById(rootView, id);
            if (createTxtScoringRuleSummary == null) {
                break missingId;
            }

            // All three children were found. The root is cast to LinearLayout, which throws
            // ClassCastException if bind was given a different kind of view.
            return new ViewMatchEditorScoringRuleBinding((LinearLayout) rootView,
                    createSpinScoringRule, createTxtPromptSelectScoringRule,
                    createTxtScoringRuleSummary);
        }
        // id still holds whichever of the three lookups broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
