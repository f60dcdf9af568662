/*
 * A FrameLayout that inflates the scoring-rule layout with a spinner, a summary text and a prompt,
 * and lets callers fill the spinner with rules and preselect one. Each constructor inflates the
 * layout into this view and looks up the child views, so the public spinner and summary fields are
 * set once construction returns. setData detaches the item-selected listener, replaces the
 * adapter, selects the preset rule by id, and then puts the listener back.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;

import java.util.List;

public class SelectScoringRuleView extends FrameLayout {
    private static final String TAG = LogUtils.logTag(SelectScoringRuleView.class);

    public TextView txtRuleSummary;
    public Spinner spinScoringRule;
    private TextView txtPrompt;

    public SelectScoringRuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doInflate(context);
    }

    public SelectScoringRuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }

    public SelectScoringRuleView(@NonNull Context context) {
        super(context);
        doInflate(context);
    }

    /**
     * Inflates with this view as the root, so the layout's views become children here and
     * findViewById can reach them straight away.
     */
    private void doInflate(Context context) {
        inflate(context, R.layout.view_match_editor_scoring_rule, this);
        spinScoringRule = findViewById(R.id.create_spinScoringRule);
        txtRuleSummary = findViewById(R.id.create_txtScoringRuleSummary);
        txtPrompt = findViewById(R.id.create_txtPromptSelectScoringRule);

    }

    /**
     * The preset may be null or absent from the list; in either case the first spinner entry is
     * selected.
     */
    public void setData(@Nullable Rule rulePreset, @Nullable List<Rule> locallyDisabledRules, boolean multiMatchSelection) {
        spinScoringRule.setVisibility(VISIBLE);
        txtPrompt.setText(getResources().getString(R.string.me_Select_scoring_rule));

        // detach the listener so replacing the adapter doesn't fire a selection event
        AdapterView.OnItemSelectedListener listener = spinScoringRule.getOnItemSelectedListener();
        spinScoringRule.setOnItemSelectedListener(null);
        RuleSpinnerAdapter spinnerAdapter = new RuleSpinnerAdapter(locallyDisabledRules, multiMatchSelection, this.getContext());
        spinScoringRule.setAdapter(spinnerAdapter);

        // -1 marks that no adapter item matched the preset's id.
        int idx = -1;
        for (int i = 0; i < spinScoringRule.getAdapter().getCount(); i++) {

            Rule rule = (Rule) spinScoringRule.getAdapter().getItem(i);
            // Matching is by id only, so a null preset or a preset with a null id never matches
            // and leaves idx at -1.
            if (rulePreset != null && rulePreset.id != null && rulePreset.id.equals(rule.id)) {
                idx = i;
                break;
            }
        }

        // Math.max turns -1 into 0: with no preset the first rule is chosen, while a match at
        // position 3 selects 3; false skips the selection animation.
        spinScoringRule.setSelection(Math.max(idx, 0), false);

        // The saved listener is put back only after the adapter and selection are in place.
        spinScoringRule.setOnItemSelectedListener(listener);
    }

}
