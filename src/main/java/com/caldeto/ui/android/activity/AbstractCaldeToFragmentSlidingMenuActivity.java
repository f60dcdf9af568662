/*
 * Adds a sliding menu on top of the fragment activity base: after the base onCreate it
 * reconfigures the action bar with true as its flag and attaches the menu, which arrives through
 * setSlidingMenu. Resume closes the menu and refreshes its login button; the back key and the home
 * button act on the menu first. This activity has no editable model, so it never reports unsaved
 * changes.
 */
package com.caldeto.ui.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.slidingmenu.lib.SlidingMenu;
import com.caldeto.ui.android.slidingmenu.ISlidingMenu;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

/**
 * Fragment based activity with sliding menu.
 * 
 */
public abstract class AbstractCaldeToFragmentSlidingMenuActivity extends AbstractCaldeToFragmentActivity implements ISlidingMenu {

    private SlidingMenu slidingMenu;
    private boolean isSlidingMenuEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base class's own call with false, so this call with true is the later
        // one.
        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), true, this);
        SlidingMenuConfigurator.attachSlidingMenuTo(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        CustomActionBarConfigurator.setCustomActionBarTitle(getSupportActionBar(), title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (hasSlidingMenu()) {
            slidingMenu.showContent(false);
        }

        // Protected so subclasses can refresh the login button at other times; it does nothing
        // without a menu.
        updateLoginButton();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasSlidingMenu() && slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Home toggles the menu only while one is attached and enabled; otherwise the case
            // falls through to the default handling.
            if (hasSlidingMenu() && isSlidingMenuEnabled) {
                slidingMenu.toggle();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setSlidingMenuEnabled(boolean isSlidingMenuEnabled) {
        if (hasSlidingMenu()) {

            // Without a menu the flag is left as is, and isSlidingMenuEnabled reports false
            // regardless.
            this.isSlidingMenuEnabled = isSlidingMenuEnabled;

            // touch mode 1 when enabled, 2 (none) when disabled
            slidingMenu.setTouchModeAbove(isSlidingMenuEnabled ? 1 : 2);
        }
    }

    @Override
    public boolean isSlidingMenuEnabled() {
        return hasSlidingMenu() && isSlidingMenuEnabled;
    }

    @Override
    public void setSlidingMenu(SlidingMenu slidingMenu) {
        this.slidingMenu = slidingMenu;
    }

    @Override
    public boolean hasSlidingMenu() {
        return slidingMenu != null;
    }

    protected void updateLoginButton() {
        if (hasSlidingMenu()) {
            SlidingMenuConfigurator.updateLoginButton(slidingMenu, this);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean hasDirtyModel() {
        return false;
    }

    /**
     * Does nothing and never runs the given runnable.
     */
    @Override
    public void tryToSaveModel(Runnable saveRunnable) {
    }

}
