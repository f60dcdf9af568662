package com.caldeto.ui.android.slidingmenu;

import com.slidingmenu.lib.SlidingMenu;

/**
 * Sliding menu contract.
 */
public interface ISlidingMenu {
    /**
     * Is dirty model exist?
     */
    boolean hasDirtyModel();

    /**
     * Try to save model.
     */
    void tryToSaveModel(Runnable saveModelCallback);


    /**
     * Sliding menu aware
     */
    boolean hasSlidingMenu();

    /**
     * Set sliding menu.
     */
    void setSlidingMenu(SlidingMenu slidingMenu);
}
