/*
 * Backs a rule spinner whose first row means that no rule is chosen; rule i of the given list sits
 * at position i + 1.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner rows are RulePresets.DUMMY_RULE first, standing for "no rule", then the given rules in
 * their given order. A null list gives only the DUMMY_RULE row.
 */
public class RuleSpinnerAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor and never changed afterwards, so the count and positions stay
     * fixed for the adapter's life.
     */
    private final List<Rule> values = new ArrayList<Rule>();
    private final LayoutInflater inflater;
    private final String noRuleText;

    public RuleSpinnerAdapter(List<Rule> rules, boolean multiMatchSelection, Context context) {
        super();
        values.add(RulePresets.DUMMY_RULE);
        if (rules != null) {
            // A null list and an empty list both leave getCount at 1.
            values.addAll(rules);
        }
        noRuleText = context.getString(R.string.me_Please_select_a_scoring_rule);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not identify a rule across different adapters.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout's root must be a RobotoTextView for the cast below to work.
            convertView = inflater.inflate(R.layout.spinner_row_view, parent, false);
        }
        // Compared by identity: only the DUMMY_RULE instance itself shows noRuleText, and any
        // other rule shows its name.
        Rule rule = (Rule) getItem(position);
        ((RobotoTextView) convertView).setText(rule == RulePresets.DUMMY_RULE ? noRuleText : rule.name);
        return convertView;
    }
}
