/*
 * Row view that shows one Rule in the rule list. doInflate inflates the row layout and caches its
 * four text views. setModel fills them from a rule and shows the id line only in developer mode.
 */
package com.caldeto.ui.android.activity.rule.list.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldeto.Rule;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.util.RuleRenderer;

import javax.inject.Inject;

public class RuleListRowView extends Hilt_RuleListRowView<Rule> {

    public RuleListRowView(Context context) {
        super(context);
    }

    /**
     * setModel dereferences these cached views, so this must run before any setModel call.
     */
    @Override
    public void doInflate(Context context) {
        inflate(context, R.layout.view_list_row_rule, this);
        txtName = (TextView) findViewById(R.id.txtLstRuleName);
        txtSummary1 = (TextView) findViewById(R.id.txtLstRuleSummary1);
        txtSummary2 = (TextView) findViewById(R.id.txtLstRuleSummary2);
        txtDevModeId = (TextView) findViewById(R.id.txtDevModeId);
    }

    @Override
    public void setModel(Rule aModel) {
        // Integer.MIN_VALUE widens to long in the check below, so only an id of exactly
        // -2147483648 blanks the summaries. Any other id, negative or not, is rendered.
        txtName.setText(aModel.name);
        // aModel.id must not be null. Rows with this id show name and id but blank summaries.
        if (aModel.id.longValue() == Integer.MIN_VALUE) {
            // placeholder id: no summary to show
            txtSummary1.setText("");
            txtSummary2.setText("");
        } else {
            txtSummary1.setText(RuleRenderer.ruleSummary1(aModel));
            txtSummary2.setText(RuleRenderer.ruleSummary2(aModel));
        }
        // For example, an id of 42 shows as "[42]".
        txtDevModeId.setText(String.format("[%s]", aModel.id));
        txtDevModeId.setVisibility((sysinfo.isDeveloperMode()) ? View.VISIBLE : View.GONE);
    }

    private TextView txtName;
    private TextView txtSummary1;
    private TextView txtSummary2;
    private TextView txtDevModeId;

    /**
     * The field has no initializer, so the value set by injection in the superclass constructor is
     * not reset when this class's fields initialize.
     */
    @Inject
    SystemInfo sysinfo;

}
