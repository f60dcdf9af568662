/*
 * List fragment for the rule screen that expects a rule detail fragment in the same layout. It
 * inflates the rule list menu, styles its list view once the view exists, and gives the framework
 * the injected RuleListAdapter. Its detail lookup goes through the parent fragment manager.
 */
package com.caldeto.ui.android.activity.rule.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment;
import com.caldeto.ui.android.util.ThemeSetter;

import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class RuleListFragmentMaster extends Hilt_RuleListFragmentMaster<Rule> {

	RuleListAdapter ruleListAdapter;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Styling is applied after the base class has handled the new view.
		ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rule_fragment_list, menu);
		// Keeps the add item in the inherited menuItemAdd field.
		menuItemAdd = menu.findItem(R.id.menuAddEntity);
	}

	@Override
	public RuleDetailFragment findDetailFragment()  {
		FragmentManager fm = getParentFragmentManager();
		Fragment f = fm.findFragmentById(R.id.frag_rule_detail);
		// Throws here rather than returning null as RuleListActivity.findDetailFragment does, so a
		// layout without the detail fragment is an error for this fragment.
		if((f==null) || (!f.isInLayout())) {
			throw new IllegalStateException("No rule detail fragment found");
		}
		return(RuleDetailFragment) f;
	}

	@Override
	public IEntityItemsListAdapter<Rule> instantiateItemsListAdapter() {
		return ruleListAdapter;
	}

	@Override
	public String getListsEmptyText() {
		return requireActivity().getString(R.string._No_items);
	}

}
