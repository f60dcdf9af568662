/*
 * Connects the generic entity list to the player service. It enumerates players for the list,
 * loads one player into a PlayerModel, and creates row adapters and placeholder entries. Service
 * results are awaited through get(), and InterruptedException and ExecutionException pass on to
 * the caller. Both fields are filled by PlayerListAdapter_MembersInjector or
 * PlayerListAdapter_Factory after construction.
 */
package com.caldeto.ui.android.activity.player.list;

import android.content.Context;

import com.caldeto.Player;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;
import com.caldeto.ui.android.activity.player.PlayerModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class PlayerListAdapter implements IEntityItemsListAdapter<PlayerEnumerationEntry> {

    /**
     * Null until the injector sets it; every loading method depends on it.
     */
    IPlayerService playerService;

    PlayerEntityAdapter playerEntityAdapter;

    @Override
    public PlayerModel createNewEntityItemModel() {
        return new PlayerModel();
    }

    @Override
    public IEntityItemAdapter<PlayerEnumerationEntry> getEntityItemAdapter() {
        return this.playerEntityAdapter;
    }

    @Override
    public PlayerEnumerationEntry createNewDummyEntityItem() {
        // The placeholder has empty strings and an id of Integer.MIN_VALUE widened to long, that
        // is -2147483648, not Long.MIN_VALUE.
        Player player = new Player("","");
        player.id = (long) Integer.MIN_VALUE;
        return new PlayerEnumerationEntry(player);
    }

    @Override
    public PlayerModel loadModelById(long aEntityItemId) throws InterruptedException, ExecutionException {
        // Waits for the service; a failed load surfaces as an ExecutionException.
        Player player = playerService.load(aEntityItemId).get();
        PlayerEnumerationEntry enumerationEntry = new PlayerEnumerationEntry(player);
        // The model takes the requested id rather than reading one from the loaded player.
        return new PlayerModel(aEntityItemId, enumerationEntry);
    }

    @Override
    public AbstractListRowAdapter<PlayerEnumerationEntry> instantiateListAdapter(Context context) {
        // The row adapter shares the same injected entity adapter.
        return new PlayerListRowAdapter(context).setEntityItemAdapter(playerEntityAdapter);
    }

    @Override
    public Callable<List<PlayerEnumerationEntry>> instantiateLoader() {
        // The lambda defers the service call, so each call of the returned Callable starts a new
        // enumeration and waits for it.
        return () -> playerService.enumerate().get();
    }
}
