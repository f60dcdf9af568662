package com.caldeto.ui.android.activity.tracker.menu.webscoreboard;

/**
 * Common contract for the action-bar and overflow-menu forms of the web-scoreboard sharing toggle.
 */
public interface MenuItemShareWebScoreboard {

    void init(boolean toggledOn);

    void setOnToggleListener(OnToggleListener listener);

    interface OnToggleListener {

        /**
         * @return whether the action was fulfilled and toggled as on
         */
        boolean onToggledOn();

        /**
         * @return whether the action was fulfilled and toggled as off
         */
        boolean onToggledOff();
    }
}
