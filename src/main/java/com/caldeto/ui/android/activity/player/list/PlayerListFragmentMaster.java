package com.caldeto.ui.android.activity.player.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment;
import com.caldeto.ui.android.util.ThemeSetter;

import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

/**
 * List pane of the player screen. playerListAdapter is set by
 * PlayerListFragmentMaster_MembersInjector and returned as the items adapter.
 */
public class PlayerListFragmentMaster extends Hilt_PlayerListFragmentMaster<PlayerEnumerationEntry> {

    PlayerListAdapter playerListAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
    }

    /**
     * Inflates the player list menu and keeps a reference to its add item.
     *
     * @param menu     The options menu in which you place your items.
     * @param inflater The inflater used to inflate the menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.player_fragment_list, menu);
        // If the menu lacks menuAddEntity, findItem returns null and menuItemAdd stays null.
        menuItemAdd = menu.findItem(R.id.menuAddEntity);
    }

    /**
     * Method to locate the detail-fragment
     *
     * @return A reference to the detailfragment showing the content of a selected entry.
     */
    @Override
    public PlayerDetailFragment findDetailFragment() {
        PlayerDetailFragment fragment = (PlayerDetailFragment) getParentFragmentManager()
                .findFragmentById(R.id.frag_player_detail);
        // Unlike PlayerListActivity.findDetailFragment, this throws when the pane is missing, so
        // it may only be called on layouts that declare frag_player_detail.
        if (fragment == null || !fragment.isInLayout()) {
            throw new IllegalStateException("No player detail fragment found");
        }
        return fragment;
    }

    @Override
    public IEntityItemsListAdapter<PlayerEnumerationEntry> instantiateItemsListAdapter() {
        return this.playerListAdapter;
    }

    @Override
    public String getListsEmptyText() {
        // requireActivity throws while the fragment is detached.
        return this.requireActivity().getString(R.string._No_items);
    }
}
