/*
 * Detail screen for a single scoring Rule. It gives the base detail activity its layout, the
 * detail fragment found by id in that layout, the list activity to go back to, and the rule
 * adapter set by Hilt injection.
 */
package com.caldeto.ui.android.activity.rule.details;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

public class RuleDetailActivity extends Hilt_RuleDetailActivity<Rule> {

	/**
	 * Package-private so the members injector in this package can set it; it stays null until
	 * injection has run.
	 */
	RuleEntityAdapter ruleItemAdapter;

	public TeMaEntityDetailFragment<Rule> findDetailFragment() {
		// Unchecked cast; returns null if the layout holds no fragment with this id.
		return (TeMaEntityDetailFragment<Rule>) getSupportFragmentManager()
				.findFragmentById( R.id.frag_rule_detail );
	}

	public int getActionBarLogoDrawableId() {
		return 0;
	}

	public Class<? extends TeMaEntityListActivity<Rule>> getEntityListActivityClass() {
		return RuleListActivity.class;
	}

	/**
	 * Returns the content view layout id
	 *
	 * @return a layout id
	 */
	public int getContentViewLayoutId() {
		return R.layout.activity_rule_details;
	}

	public IEntityItemAdapter<Rule> getEntityItemAdapter() {
		return ruleItemAdapter;
	}

}
