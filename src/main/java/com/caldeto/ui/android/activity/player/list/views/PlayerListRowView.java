/*
 * Displays one player in a list row. doInflate inflates the row layout into this view and caches
 * its child views. setModel then fills those children from a PlayerEnumerationEntry, so doInflate
 * must run first. sysinfo is set during base-class construction and decides whether the developer
 * id label shows.
 */
package com.caldeto.ui.android.activity.player.list.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.services.SystemInfo;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.player.PlayerImageProvider;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;

public class PlayerListRowView extends Hilt_PlayerListRowView<PlayerEnumerationEntry> {

    /**
     * Package-private so the members injector can assign it; setModel reads it, so it must be set
     * before the first setModel call.
     */
    SystemInfo sysinfo;

    private FavoritImageView ivFavorite;
    private ImageView ivPhoto;
    private TextView txtFirstName;
    private TextView txtLastName;
    private TextView txtDevModeId;


    public PlayerListRowView(Context con) {
        super(con);
    }

    @Override
    public void doInflate(Context context) {
        // Passing this as root attaches the inflated layout's views to this row.
        View.inflate(context, R.layout.view_list_row_player, this);

        // These references stay null until doInflate runs.
        ivFavorite = (FavoritImageView) findViewById(R.id.ivFavorit);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        txtFirstName = (TextView) findViewById(R.id.txtFirstName);
        txtLastName = (TextView) findViewById(R.id.txtLastName);
        txtDevModeId = (TextView) findViewById(R.id.txtDevModeId);
    }

    @Override
    public void setModel(PlayerEnumerationEntry entry) {
        String firstName;
        String lastName;

        // An id equal to Integer.MIN_VALUE shows the localized new-player text with an empty last
        // name instead of the stored names.
        if (entry.player.id.longValue() == Integer.MIN_VALUE){
            firstName = getContext().getString(R.string.pl_New_player);
            lastName = "";
        } else {
            firstName = entry.player.firstName;
            lastName = entry.player.lastName;
        }

        ivFavorite.setFavorite(entry.player.favorite);
        // The small image resource is chosen from the player id alone.
        ivPhoto.setImageResource(PlayerImageProvider.getSmallPlayerImageResourceId(entry.player.id));
        // For example, id 42 yields the label "[42]".
        txtDevModeId.setText(String.format("[%s]", entry.player.id));
        // The label shows only in developer mode; GONE also removes it from layout.
        txtDevModeId.setVisibility(sysinfo.isDeveloperMode() ? VISIBLE : GONE);
        txtFirstName.setText(firstName);
        txtLastName.setText(lastName);
    }
}
