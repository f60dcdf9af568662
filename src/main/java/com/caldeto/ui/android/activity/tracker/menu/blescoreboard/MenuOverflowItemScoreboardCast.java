/*
 * Shows scoreboard cast status as the checked state of an overflow menu item and routes item
 * clicks to a view click listener. The item is made checkable at construction. Connected and
 * connecting count as checked; disconnected and connection lost count as unchecked.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.view.MenuItem;
import android.view.View;

/**
 * {@link MenuItemScoreboardCast} implementation for overflow menu
 */
public class MenuOverflowItemScoreboardCast implements MenuItemScoreboardCast {

    private final MenuItem menuItem;
    private final View anchorView;

    public MenuOverflowItemScoreboardCast(MenuItem menuItem, View anchorView) {
        this.menuItem = menuItem;
        this.anchorView = anchorView;
        menuItem.setCheckable(true);
    }

    @Override
    public void setStatus(ScoreboardCastController.Status status) {
        switch (status) {
            case UNKNOWN: throw new IllegalStateException("status should be known at this point");
            case CONNECTED:
            case CONNECTING:
                menuItem.setChecked(true);
                break;
            case DISCONNECTED:
            case CONNECTION_LOST:
                menuItem.setChecked(false);
                break;
        }
    }

    @Override
    public View getPopupAnchorView() {
        return anchorView;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        menuItem.setOnMenuItemClickListener(item -> {
            // A menu item click has no View to pass, so the listener receives null; returning true
            // consumes the event.
            listener.onClick(null);
            return true;
        });
    }
}
