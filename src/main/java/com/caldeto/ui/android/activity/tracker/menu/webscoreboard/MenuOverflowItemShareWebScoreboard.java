/*
 * Adapts an overflow MenuItem to the same toggle contract, with the item's checked state standing
 * for on or off.
 */
package com.caldeto.ui.android.activity.tracker.menu.webscoreboard;

import android.view.MenuItem;

public class MenuOverflowItemShareWebScoreboard implements MenuItemShareWebScoreboard {

    private final MenuItem menuItem;

    public MenuOverflowItemShareWebScoreboard(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void init(boolean toggledOn) {
        this.menuItem.setCheckable(true);
        this.menuItem.setChecked(toggledOn);

    }

    @Override
    public void setOnToggleListener(OnToggleListener listener) {
        this.menuItem.setOnMenuItemClickListener(item -> {
            // A checked item asks to turn off and stays checked only if that fails. An unchecked
            // item asks to turn on and becomes checked only if that succeeds.
            item.setChecked(item.isChecked() ? !listener.onToggledOff() : listener.onToggledOn());
            return true;
        });
    }
}
