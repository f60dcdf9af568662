/*
 * Shows players in a standalone list fragment and hands every row action (view, edit, delete,
 * merge, add) to an injected PlayersManager. The rows come from an injected PlayerListAdapter.
 * Both fields are set by PlayerListFragmentStandalone_MembersInjector, and errorReporter comes
 * from the base class. The row's context menu has two variants, picked by whether the player has
 * related matches. Failures in menu handling are reported rather than thrown.
 */
package com.caldeto.ui.android.activity.player.list;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class PlayerListFragmentStandalone extends Hilt_PlayerListFragmentStandalone<PlayerEnumerationEntry> {

    /**
     * Public so the members injector in this package can assign it; it must be set before any menu
     * callback or entity action runs.
     */
    public PlayersManager playersManager;
    public PlayerListAdapter playerListAdapter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that getListView already returns the created list to style.
        ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.player_fragment_list, menu);
        // Stores the item in the inherited menuItemAdd field; findItem returns null if
        // player_fragment_list has no menuAddEntity item.
        menuItemAdd = menu.findItem(R.id.menuAddEntity);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        try {
            // The cast assumes the menu was opened on an AdapterView row; any other menuInfo
            // throws, the catch reports it, and no player items are inflated.
            AdapterView.AdapterContextMenuInfo acm = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The adapter row id is used directly as the player id for the manager lookup.
            long id = acm.id;

            boolean matchesExist = playersManager.isRelatedMatchesExist(id);

            MenuInflater inflater = requireActivity().getMenuInflater();
            inflater.inflate(matchesExist ? R.menu.player_list_ctx : R.menu.player_list_ctx_no_matches, menu);
        }
        catch (Exception e) {
            // Any failure, including one from isRelatedMatchesExist, is reported, and the menu
            // keeps only what super added.
            errorReporter.report(e);
        }
    }

    @Override
    public void startViewEntityActivity(long entityId) throws InterruptedException, ExecutionException {
        playersManager.viewEntity(entityId);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        try {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            long id = menuInfo.id;

            int itemId = item.getItemId();
            if (itemId == R.id.ctxMnuViewPlayer) {
                playersManager.viewEntity(id);
                return true;
            }
            if (itemId == R.id.ctxMnuEditPlayer) {
                playersManager.tryToEditEntity(id);
                return true;
            }
            if (itemId == R.id.ctxMnuDeletePlayer) {
                playersManager.tryToDeleteEntry(id);
                return true;
            }
            if (itemId == R.id.ctxMnuMergePlayer) {
                playersManager.mergePlayer(id);
                return true;
            }
            return super.onContextItemSelected(item);
        }
        catch (Exception e) {
            errorReporter.report(e);
            // Returns true even on failure, so the event counts as handled and is not passed on.
            return true;
        }
    }

    @Override
    public void openAddNewEntityItemActivity(AbstractEntityModel<PlayerEnumerationEntry> newEntry) {
        playersManager.addEntity(newEntry);
    }

    @Override
    public IEntityItemsListAdapter<PlayerEnumerationEntry> instantiateItemsListAdapter() {
        // Returns the same injected adapter on every call rather than building a new one.
        return playerListAdapter;
    }

    @NonNull
    @Override
    public String getListsEmptyText() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return requireActivity().getString(R.string._No_items);
    }
}
