/*
 * Loads all player entries on the loader's background thread by blocking on the future from the
 * player service. Any exception goes to dispatchException and the loader returns an empty list
 * instead of the error.
 */
package com.caldeto.ui.android.activity.player.list;

import android.content.Context;

import com.google.common.collect.Lists;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerEnumerationEntry;

import java.util.List;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;

class PlayerListLoader
        extends AsyncTaskLoaderWithProgressSupport<List<PlayerEnumerationEntry>> {

    private final IPlayerService playerService;

    public PlayerListLoader(Context context, IPlayerService playerService) {
        super(context);
        this.playerService = playerService;
    }

    @Override
    public List<PlayerEnumerationEntry> loadInBackground() {
        List<PlayerEnumerationEntry> results;
        try {
            // get() blocks this background thread until the service's future completes or fails.
            results = playerService.enumerate().get();
        } catch (Exception e) {
            dispatchException(e);
            results = Lists.newArrayList();
        }
        return results;
    }
}
