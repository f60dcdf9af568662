/*
 * Shows scoreboard cast connection status as an icon in an actionbar menu item view. The
 * constructor finds the icon and a container view, then on the UI thread routes the container's
 * clicks to the current listener field and hides the whole item until a status arrives. setStatus
 * maps each connection status to an icon state. setIconsState posts the image change to the UI
 * thread and makes the item visible again. The connecting state also starts a frame animation.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtilsTM;

/**
 * {@link MenuItemScoreboardCast} implementation for actionbar menu item
 */
public class MenuActionItemScoreboardCast implements MenuItemScoreboardCast {

    private final View view;
    private final ImageView icon;
    private final View anchorView;
    /**
     * Empty default so a click before setOnClickListener does nothing instead of throwing.
     */
    private View.OnClickListener listener = v -> {/* default empty listener */};


    public enum State {
        ON, OFF, ERROR, CONNECTING
    }

    public MenuActionItemScoreboardCast(View menuItemView) {
        this.view = menuItemView;
        this.icon = menuItemView.findViewById(R.id.menu_icon_ble_scoreboard_cast);
        this.anchorView = menuItemView.findViewById(R.id.container);

        ActivityUtilsTM.unwrap(menuItemView.getContext()).runOnUiThread(() -> {
            // The lambda reads the listener field at click time, so a listener set later through
            // setOnClickListener still takes effect.
            anchorView.setOnClickListener(v -> listener.onClick(v));
            menuItemView.setVisibility(View.GONE);
        });

    }

    @Override
    public View getPopupAnchorView() {
        return anchorView;
    }

    @Override
    public void setStatus(ScoreboardCastController.Status status) {
        switch (status) {
            // UNKNOWN is rejected, so callers must resolve the status before updating the icon.
            case UNKNOWN: throw new IllegalStateException("status should be known at this point");
            case CONNECTED: setIconsState(State.ON); break;
            case DISCONNECTED: setIconsState(State.OFF); break;
            case CONNECTION_LOST: setIconsState(State.ERROR); break;
            case CONNECTING: setIconsState(State.CONNECTING); break;
        }
        // call to make sure it is enabled
        view.setEnabled(true);
    }

    private void setIconsState(State state) {
        ActivityUtilsTM.unwrap(view.getContext()).runOnUiThread(() -> {
            view.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            switch (state) {
                case ON:
                    icon.setImageResource(R.drawable.ic_action_cast_scoreboard_on);
                    break;
                case OFF:
                    icon.setImageResource(R.drawable.ic_action_cast_scoreboard_off);
                    break;
                case ERROR:
                    icon.setImageResource(R.drawable.ic_action_cast_scoreboard_connection_lost);
                    break;
                case CONNECTING:
                    icon.setImageResource(R.drawable.ic_action_cast_scoreboard_connecting);
                    ((AnimationDrawable) icon.getDrawable()).start();
                    break;
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
