/*
 * Base for entity list screens with a sliding menu: creation, resume and pause follow the same
 * steps as the detail base (theme, error reporter, action bar with true as its flag, menu,
 * analytics, language and theme checks). It also reloads the list after a child activity returns:
 * onActivityResult marks the list stale when the request code is REQUEST_CODE_REFRESH_ENTITY_LIST,
 * and onPostResume asks the list fragment to reload asynchronously. Dirty-model queries go to the
 * detail fragment when one is present.
 */
package com.caldeto.ui.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.slidingmenu.lib.SlidingMenu;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.ui.android.slidingmenu.ISlidingMenu;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;
import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.ThemeSetter;

import java.text.MessageFormat;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.details.AbstractEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.AbstractEntityListActivity;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;

/**
 * CaldeTo list activity. Offers sliding menu and user account box.
 * 
 */
public abstract class AbstractCaldeToListActivity<E> extends AbstractEntityListActivity<E> implements CaldeToActivityConstants, ISlidingMenu {

    private SlidingMenu slidingMenu;
    private boolean isSlidingMenuEnabled = true;

    private String lastLanguage = null;
    private String lastTheme = null;

    /**
     * Set only by onActivityResult and cleared at the end of every onPostResume.
     */
    private boolean isRefreshEntityListNeeded = false;
    /**
     * Request code callers pass to startActivityForResult when the list should reload once the
     * started activity finishes.
     */
    public static final int REQUEST_CODE_REFRESH_ENTITY_LIST = 181;
    
    @Inject
    private AnalyticsService analyticsSevice;

    @Inject
    private ErrorReporter bugReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Applied before super.onCreate so the theme covers views inflated afterwards.
        ThemeSetter.setUITheme(this);

        super.onCreate(savedInstanceState);

        bugReporter.onActivityCreate(this);

        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), true, this);
        SlidingMenuConfigurator.attachSlidingMenuTo(this);

        String msg = MessageFormat.format("Open activity {0}", getClass().getSimpleName());
        analyticsSevice.track(msg);

    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        CustomActionBarConfigurator.setCustomActionBarTitle(getSupportActionBar(), title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bugReporter.onActivityResume(this);

        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);

        if (hasSlidingMenu()) {
            slidingMenu.showContent(false);
            SlidingMenuConfigurator.updateLoginButton(slidingMenu, this);
        }
    }

    @Override
    public void onPause() {
        new I18N(this).configureLanguage();

        super.onPause();
        bugReporter.onActivityPause(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on request code only, so any result code, including RESULT_CANCELED, still
        // triggers the refresh; a child started with code 181 that the user backs out of still
        // reloads the list.
        if (REQUEST_CODE_REFRESH_ENTITY_LIST == requestCode) {
            // remember to refresh list
            isRefreshEntityListNeeded = true;
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Android delivers onActivityResult before onResume, so the flag set there is already
        // visible here.
        if (isRefreshEntityListNeeded) {
            // refresh list
            AbstractEntityListFragment<E> listFragment = findListFragment();
            // Without a list fragment the refresh is skipped, and because the flag is reset below
            // it is not retried later.
            if(listFragment != null) {
                listFragment.refreshEntityListAsync();
            }
        }
        
        // reset refresh flag
        isRefreshEntityListNeeded = false;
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
            // Home toggles the menu only when one is attached and enabled; otherwise default
            // handling runs.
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean hasDirtyModel() {
        AbstractEntityDetailFragment<E> detailFragment = findDetailFragment();
        // No detail fragment means nothing can be unsaved, so the answer is false.
        return detailFragment != null ? detailFragment.isModelDirty() : false;
    }

    @Override
    public void tryToSaveModel(Runnable saveRunnable) {
        AbstractEntityDetailFragment<E> detailFragment = findDetailFragment();
        // Without a detail fragment the runnable is neither run nor passed on.
        if (detailFragment != null) {
            detailFragment.askIfToSave(saveRunnable);
        }
    }

}
