/*
 * Adapts player entries to list rows for the shared row-adapter base class. It decides which
 * recycled views fit, supplies the ordering of entries and builds fresh PlayerListRowView
 * instances.
 */
package com.caldeto.ui.android.activity.player.list;

import android.content.Context;
import android.view.View;

import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.player.PlayersComparator;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Comparator;

import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowView;

public class PlayerListRowAdapter extends AbstractListRowAdapter<PlayerEnumerationEntry> {
    private static final String TAG = LogUtils.logTag(PlayerListRowAdapter.class);

    public PlayerListRowAdapter(Context con) {super(con);}

    @Override
    public boolean canReuseView(View view) {
        // Returns false for any view that is not a PlayerListRowView, including null, since
        // instanceof is false for null.
        return view instanceof PlayerListRowView;
    }

    @Override
    public Comparator<PlayerEnumerationEntry> getComparator() {
        // Hands back the shared PlayersComparator instance, so the entry order is whatever that
        // comparator defines.
        return PlayersComparator.getInstance();
    }

    @Override
    public AbstractListRowView<PlayerEnumerationEntry> createView(Context con) {
        // Each call builds a new row; its base-class constructor runs injection, which sets
        // sysinfo.
        return new PlayerListRowView(con);
    }
}
