package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Interface for a menu item displaying the BLEScoreboardCast button.
 * Actual implementations vary between a button in the action bar, or a menu item in the overflow
 * menu.
 */
public interface MenuItemBLEScoreboardCast {

    /**
     * Callback methods for when the menu item is toggled between 'On' and 'Off' mode.
     */
    interface OnToggleListener {
        /**
         * Called when the user asks to connect.
         */
        public void onToggledOn();

        /**
         * Called when the user asks to disconnect or to stop connecting.
         */
        public void onToggledOff();
    }

    /**
     * Updates the menu item according to the current state.
     *
     * @param status current status to reflect
     */
    void setStatus(BLEScoreboardCastController.Status status);

    /**
     * Anchors a {@link ListPopupWindow} to this menu item.
     *
     * @param listPopupWindow popup to anchor
     */
    void initializeWithPopup(ListPopupWindow listPopupWindow);

    /**
     * A later call replaces the listener set by an earlier one.
     */
    void setOnToggleListener(OnToggleListener listener);
}
