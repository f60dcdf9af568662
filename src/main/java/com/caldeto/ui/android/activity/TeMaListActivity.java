/*
 * Base for entity list screens of type E, set up like the detail screens. It applies language and
 * theme first, draws behind the system bars with the content padded by the bar insets, and uses a
 * custom action bar plus an attached sliding menu that home toggles and Back closes. It also
 * refreshes the list after a child screen returns: onActivityResult sets a flag when the request
 * code matches, and onPostResume reloads the list fragment and clears the flag. Dirty-model and
 * save calls go to the detail fragment when one exists and do nothing otherwise.
 */
package com.caldeto.ui.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.slidingmenu.lib.SlidingMenu;
import com.caldeto.ui.android.slidingmenu.ISlidingMenu;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;
import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.Objects;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

public abstract class TeMaListActivity<E> extends TeMaEntityListActivity<E> implements ISlidingMenu {

    /**
     * Taken from the Class object's identity hash, so the value stays fixed within one process but
     * can differ between runs; the public code is one more, for example a hash of 1000 gives 1001,
     * and a hash of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    private static final int ACTIVITY_ABS_LIST = TeMaListActivity.class.hashCode();
    public static final int REQUEST_CODE_REFRESH_ENTITY_LIST = ACTIVITY_ABS_LIST + 1;

    private String lastLanguage = null;
    private String lastTheme = null;
    private SlidingMenu slidingMenu;
    /**
     * Set by onActivityResult, then read and cleared in onPostResume.
     */
    private boolean isRefreshEntityListNeeded = false;

    @Inject
    SlidingMenuConfigurator slidingMenuConfigurator;

    @Override
    public void onCreate(Bundle bundle) {
        new I18N(this).configureLanguage();
        ThemeSetter.setUITheme(this);
        super.onCreate(bundle);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
            .setAppearanceLightStatusBars(true);
        // The true flag sets up the list screen's action bar, where the detail screen passes
        // false.
        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), true, this);
        slidingMenuConfigurator.attachSlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        applySystemBarInsets();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applySystemBarInsets();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applySystemBarInsets();
    }

    private void applySystemBarInsets() {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // A 24px status bar gives a top padding of 24; CONSUMED keeps the children from
                // applying the same insets again.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        CustomActionBarConfigurator.setCustomActionBarTitle(Objects.requireNonNull(getSupportActionBar()), title);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);

        // close menu if it opened in other activity/fragment
        if (hasSlidingMenu()) {
            slidingMenu.showContent(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so any result code, including a cancel, triggers a
        // refresh.
        if (REQUEST_CODE_REFRESH_ENTITY_LIST == requestCode) {
            isRefreshEntityListNeeded = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPostResume() {
        // onActivityResult arrives before the activity resumes, so the reload waits until the
        // activity is resumed.
        super.onPostResume();
        if (isRefreshEntityListNeeded) {
            AbstractEntityListFragment<E> listFragment = findListFragment();
            if (listFragment != null) {
                listFragment.refreshEntityItems();
            }
        }
        // Cleared even when no list fragment was found, so that refresh is dropped rather than
        // retried on the next resume.
        isRefreshEntityListNeeded = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasSlidingMenu() && slidingMenu.isMenuShowing()) {
                // Closing an open menu consumes Back so the list screen stays.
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
        TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();
        // With no detail fragment, the model counts as clean.
        return detailFragment != null ? detailFragment.isModelDirty() : false;
    }

    @Override
    public void tryToSaveModel(Runnable callback) {
        TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();
        if (detailFragment != null) {
            // Without a detail fragment, the callback is never run.
            detailFragment.askIfToSave(callback);
        }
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
