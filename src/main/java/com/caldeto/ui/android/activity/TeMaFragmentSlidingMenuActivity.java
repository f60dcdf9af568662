/*
 * Adds a sliding menu to TeMaFragmentActivity. After the base setup it configures the action bar
 * again with true instead of false, then attaches the menu through the injected configurator,
 * which hands the menu back through setSlidingMenu. The home button toggles the menu and Back
 * closes an open menu; without a menu, both fall through to the superclass. It never reports a
 * dirty model, and tryToSaveModel does nothing, so its callback is not run.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.slidingmenu.lib.SlidingMenu;
import com.caldeto.ui.android.slidingmenu.ISlidingMenu;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import java.util.Objects;

import javax.inject.Inject;

public abstract class TeMaFragmentSlidingMenuActivity extends TeMaFragmentActivity implements ISlidingMenu {
    private SlidingMenu slidingMenu;
    @Inject
    SlidingMenuConfigurator slidingMenuConfigurator;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Runs after super.onCreate, so this true configuration replaces the false one made there;
        // slidingMenuConfigurator must already be injected.
        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), true, this);
        slidingMenuConfigurator.attachSlidingMenu(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Title changes go to the custom action bar; throws NullPointerException when there is no
        // support action bar.
        CustomActionBarConfigurator.setCustomActionBarTitle(Objects.requireNonNull(getSupportActionBar()), title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // close menu if it opened in other activity/fragment
        if (hasSlidingMenu()) {
            // Closes a menu that was left open in another screen, so each resume starts on the
            // content.
            slidingMenu.showContent(false);
        }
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
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle menu toggle on action bar item click
        if (item.getItemId() == android.R.id.home) {
            if (hasSlidingMenu()) {
                // Home returns true only when a menu exists to toggle.
                slidingMenu.toggle();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean hasDirtyModel() {
        return false;
    }

    @Override
    public void tryToSaveModel(Runnable callback) {
    }

    @Override
    public void setSlidingMenu(SlidingMenu slidingMenu) {
        this.slidingMenu = slidingMenu;
    }

    @Override
    public boolean hasSlidingMenu() {
        return slidingMenu != null;
    }
}
