/*
 * List fragment for matches, built on Hilt_MatchListFragmentMaster. It styles the list view once
 * the view exists, supplies the injected MatchListAdapter as its items adapter, and adds a menu
 * whose add action opens a dialog to choose between a trackable match and a final-score match
 * before starting the add flow with a new MatchModel. The detail fragment lookup is strict and
 * throws when no detail fragment is declared in the layout.
 */
package com.caldeto.ui.android.activity.match.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.match.details.views.dialogs.MatchTypeChooserDialogFragment;
import com.caldeto.ui.android.util.ThemeSetter;

import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class MatchListFragmentMaster extends Hilt_MatchListFragmentMaster<MatchEnumerationEntry> {
    MatchListAdapter matchListAdapter;
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup so getListView() already returns the list.
        ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
    }
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.match_fragment_list, menu);
        // Keeps the add item in the base class's menuItemAdd field for later use there.
        menuItemAdd = menu.findItem(R.id.menuAddEntity);
    }
    @Override public MatchDetailFragment findDetailFragment() {
    	// Uses the parent fragment manager because the detail fragment is a sibling declared in
    	// the host's layout, not a child of this fragment.
    	final MatchDetailFragment f = (MatchDetailFragment) getParentFragmentManager().findFragmentById(R.id.frag_match_detail);
    	if (f == null || !f.isInLayout()) {
			throw new IllegalStateException("No rule detail fragment found");
		}
    	return f;
    }

	@Override public IEntityItemsListAdapter<MatchEnumerationEntry> instantiateItemsListAdapter() {
		return matchListAdapter;
	}
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAddEntity) {
            MatchTypeChooserDialogFragment.openFragmentDialog(getActivity(), new MatchTypeChooserDialogFragment.MatchTypeChooserDialogFragmentListener() {
            	// Fixes the serial form of this anonymous listener.
            	private static final long serialVersionUID = 1L;
				@Override public void onTrackableClick(MatchTypeChooserDialogFragment typeChooser) {
                    typeChooser.dismiss();
                    // A trackable match is started with a MatchModel built from false.
                    doAdd(new MatchModel(false));
                }
                @Override public void onFinalScoreClick(MatchTypeChooserDialogFragment typeChooser) {
                    typeChooser.dismiss();
                    // A final-score match is started with a MatchModel built from true.
                    doAdd(new MatchModel(true));
                }
            });
            // Returning true marks the add item as handled; the add itself happens only after a
            // choice in the dialog.
            return true;
        } else {
            // Every other menu item is left to the base class.
            return super.onOptionsItemSelected(item);
        }
    }
    @Override public String getListsEmptyText() {
    	return getResources().getString(R.string._No_items);
    }
}
