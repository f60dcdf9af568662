/*
 * Hosts the rule list screen. It gives TeMaListActivity the layout, the detail activity class and
 * the entity item adapter, and it finds the list and detail fragments by id in that layout.
 * RuleListActivity_MembersInjector assigns its three dependency fields directly, so they must stay
 * package-visible. When a result arrives for the match-details request code, it reloads the
 * selected rule into the detail fragment.
 */
package com.caldeto.ui.android.activity.rule.list;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;

public class RuleListActivity extends Hilt_RuleListActivity<Rule> {

    RuleManager ruleManager;
	RuleEntityAdapter ruleEntityAdapter;
	ErrorReporter errorReporter;

    @Override
	public AbstractEntityListFragment<Rule> findListFragment() {
        Fragment f_master_list = getSupportFragmentManager().findFragmentById(R.id.frag_rule_list);
        // Only a fragment declared in the layout counts. A missing list fragment is an error here,
        // while the detail lookup below tolerates a missing pane.
        if((f_master_list == null) ||(!f_master_list.isInLayout())) {
        	throw new IllegalStateException("No rules list fragment found");
        }
        return (AbstractEntityListFragment<Rule>) f_master_list;
	}

	@Override
	public RuleDetailFragment findDetailFragment() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_rule_detail);
        // Returns null when the layout has no detail pane, so callers cannot assume one exists.
        if((f == null) || (!f.isInLayout())) {
        	return null;
        }else{
        	return (RuleDetailFragment) f;
        }
	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_rule_manager;
	}

	@Override
	public Class<? extends TeMaEntityDetailActivity<Rule>> getDetailActivityClass() {
		return RuleDetailActivity.class;
	}


	@Override
	public IEntityItemAdapter<Rule> getEntityItemAdapter() {
		
		return ruleEntityAdapter;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
			if (MatchDetailActivity.REQUEST_CODE_DISPLAY_MATCH_DETAILS == requestCode) {
				// Any exception while loading or setting the model is reported below, and
				// super.onActivityResult still runs afterwards.
				findDetailFragment().setModel(ruleManager.loadModel(findListFragment().selection.getId()));
			}
        } catch (Exception e) {
			errorReporter.report(e);
        }
        super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void selectNone() {
		// Passes -1L to the list fragment's select.
		findListFragment().select(-1l);
	}

	@Override
    public int getActionBarLogoDrawableId(){
    	return R.drawable.empty;
    }

}
