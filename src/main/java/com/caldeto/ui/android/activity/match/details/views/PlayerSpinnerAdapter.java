/*
 * Supplies spinner rows for choosing a player: an optional "add new player" entry first, then the
 * given player, then each player from the enumeration entries in their given order. Each row is a
 * RobotoTextView from spinner_row_view showing TeamRenderer.fullName of its player.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldeto.Player;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.util.TeamRenderer;

import java.util.ArrayList;
import java.util.List;

public class PlayerSpinnerAdapter extends BaseAdapter {

    private final List<Player> values = new ArrayList<Player>();
    private final LayoutInflater inflater;

    public PlayerSpinnerAdapter(List<PlayerEnumerationEntry> others, Player player, boolean addNew, Context context) {
        super();
        if (addNew) {
            Player addNewPlayer = new Player(
                    context.getString(R.string.me_ADD_NEW_PLAYER),
                    "");
            // Long.MIN_VALUE sets the synthetic entry apart from listed players; with addNew it
            // takes position 0 and the given player moves to position 1.
            addNewPlayer.id = Long.MIN_VALUE;
            values.add(addNewPlayer);
        }
        values.add(player);
        for (PlayerEnumerationEntry pe : others) {
            values.add(pe.player);
        }
        // The context is cast to Activity, so any other Context type throws ClassCastException
        // here.
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so item ids are not player ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast to RobotoTextView below, so the layout's root must be that
            // view type.
            convertView = inflater.inflate(R.layout.spinner_row_view, null);
        }
        Player player = (Player) getItem(position);
        ((RobotoTextView) convertView).setText(TeamRenderer.fullName(player));
        return convertView;
    }


}
