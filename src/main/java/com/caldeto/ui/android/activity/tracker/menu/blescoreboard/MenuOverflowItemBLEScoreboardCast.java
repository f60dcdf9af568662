/*
 * Overflow-menu version of the cast control: a checkable MenuItem whose check mark follows the
 * status, with isScanningActive recording the same state so a click can choose between the on and
 * off callbacks.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Checkable menu item, for the overflow menu
 */
public class MenuOverflowItemBLEScoreboardCast implements MenuItemBLEScoreboardCast {

    private final View anchorView;
    private final MenuItem menuItem;
    /**
     * True while connecting or connected; decides which callback a click fires.
     */
    private boolean isScanningActive;

    /**
     * Constructor.
     *
     * @param menuItem   the menu item, shown in the overflow menu
     * @param anchorView view the popup is anchored to
     */
    public MenuOverflowItemBLEScoreboardCast(MenuItem menuItem, View anchorView) {
        this.menuItem = menuItem;
        this.anchorView = anchorView;

        isScanningActive = false;
        menuItem.setCheckable(true);
    }

    @Override
    public void setStatus(BLEScoreboardCastController.Status status) {
        switch (status) {
            case UNKNOWN:
                throw new IllegalStateException("status should be known at this point");
            case CONNECTED:
            // Connecting counts as active, so a click during a connection attempt requests off.
            case CONNECTING:
                menuItem.setChecked(true);
                isScanningActive = true;
                break;
            case DISCONNECTED:
                menuItem.setChecked(false);
                isScanningActive = false;
                break;
        }
    }

    @Override
    public void initializeWithPopup(ListPopupWindow listPopupWindow) {
        listPopupWindow.setAnchorView(anchorView);
        // The offset is recomputed on each draw as the anchor's measured width minus the popup
        // width, which aligns their right edges.
        anchorView.getViewTreeObserver().addOnDrawListener(() ->
                listPopupWindow.setHorizontalOffset(anchorView.getMeasuredWidth() - listPopupWindow.getWidth())
        );
    }

    @Override
    public void setOnToggleListener(OnToggleListener listener) {
        // Replaces any earlier click listener; returning true marks the click as handled.
        menuItem.setOnMenuItemClickListener(item -> {
                    if (!isScanningActive) {
                        listener.onToggledOn();
                    } else {
                        listener.onToggledOff();
                    }
                    return true;
                }
        );
    }
}
