package com.caldeto.ui.android.activity.rule.list;

import android.content.Context;
import android.view.View;

import com.caldeto.Rule;
import com.caldeto.services.rule.RulesComparator;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Comparator;

import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowView;

/**
 * Adapter class to provide views representing Rules in the RuleListFragment.
 */
class RuleListRowAdapter extends AbstractListRowAdapter<Rule> {

    /**
     * Returns a new row view on each call; its constructor injects dependencies unless in edit
     * mode.
     */
    @Override
    public AbstractListRowView<Rule> createView(Context context) {
        return new RuleListRowView(context);
    }

    /**
     * @see AbstractListRowAdapter#getComparator()
     */
    @Override
    public Comparator<Rule> getComparator() {
        // Row order comes from the shared RulesComparator instance.
        return RulesComparator.getInstance();
    }

    /**
     * Only a RuleListRowView can be rebound to a Rule; any other view type is refused.
     */
    @Override
    public boolean canReuseView(View v) {
        // test if we can reuse the given view as row view
        return (v instanceof RuleListRowView);
    }

    public RuleListRowAdapter(Context context) {
        super(context);
    }

    private static final String TAG = LogUtils.logTag(RuleListRowAdapter.class);
}
