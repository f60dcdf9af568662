package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.view.View;

/**
 * wrapping of overflow menu or actionbar menu item for display of scoreboard cast connection status
 */
public interface MenuItemScoreboardCast {

    /**
     * View used to position popups belonging to this menu item.
     */
    View getPopupAnchorView();

    void setStatus(ScoreboardCastController.Status status);

    void setOnClickListener(View.OnClickListener listener);
}
