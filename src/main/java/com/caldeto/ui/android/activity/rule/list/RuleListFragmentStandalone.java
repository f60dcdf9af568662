/*
 * Rule list fragment whose actions all go to the injected RuleManager by rule id: viewing,
 * editing, duplicating, deleting, adding, and starting tracking with a rule. It inflates an
 * options menu and a per-row context menu. The delete entry is hidden when fewer than two rules
 * exist. Exceptions in the context menu handlers go to the inherited errorReporter instead of
 * propagating.
 */
package com.caldeto.ui.android.activity.rule.list;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class RuleListFragmentStandalone extends Hilt_RuleListFragmentStandalone<Rule> {

	RuleListAdapter ruleListAdapter;
	RuleManager ruleManager;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rule_fragment_list, menu);
		menuItemAdd = menu.findItem(R.id.menuAddEntity);
	}
	

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
									ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		try {
			requireActivity().getMenuInflater().inflate(R.menu.rule_list_ctx, menu);
			// has_rules is true when the count is below two. Example: with one rule the delete
			// item is hidden; with two it is shown.
			boolean has_rules = ruleManager.getRulesAmount()<2;
			MenuItem mnu_delete_rule = menu.findItem(R.id.ctxMnuDeleteRule);
			mnu_delete_rule.setVisible(!has_rules);
		}catch(Exception e) {
			// A failure while inflating or counting is reported, and the menu keeps whatever was
			// added before the failure.
			errorReporter.report(e);
		}
	}

	@Override
	public void startViewEntityActivity(long item_id) throws InterruptedException, ExecutionException {
		ruleManager.viewEntity(item_id);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			final AdapterView.AdapterContextMenuInfo menuinfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// The adapter row id of the row the context menu was opened for, passed to RuleManager
			// as the rule id.
			long item_id = menuinfo.id;
			final int menuItemId = item.getItemId();
			// Item ids matching none of these branches fall through to
			// super.onContextItemSelected.
			if(menuItemId ==	R.id.ctxMnuStartTrackingWithRule) {
				ruleManager.startTrackingWithRule(item_id);
				return true;
			}else if(menuItemId ==	R.id.ctxMnuViewRule) {
				ruleManager.viewEntity(item_id);
				return true;
			}
			else if(menuItemId ==	R.id.ctxMnuEditRule) {
				ruleManager.tryToEditEntity(item_id);
				return true;
			}else if(menuItemId ==	R.id.ctxMnuDuplicateRule) {
				ruleManager.duplicateEntry(item_id);
				return true;
			}
			else if(menuItemId ==	R.id.ctxMnuDeleteRule) {
				ruleManager.tryToDeleteEntry(item_id);
				return true;
			}
			else return super.onContextItemSelected(item);
		} catch (Exception e) {
			errorReporter.report(e);
			// Returns true after reporting, so the selection counts as handled even though the
			// action failed.
			return true;
		}
	}
	
	@Override
	public void openAddNewEntityItemActivity(AbstractEntityModel<Rule> dummy_model) {
		// The new-item model is passed to RuleManager instead of opening an activity here.
		ruleManager.addEntity(dummy_model);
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
