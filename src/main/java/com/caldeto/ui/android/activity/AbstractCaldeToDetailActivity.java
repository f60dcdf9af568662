/*
 * Base for entity detail screens: on create it applies the theme, registers with the error
 * reporter, configures the action bar with false as its flag, attaches a sliding menu and tracks
 * an analytics event naming the concrete class. On resume it rechecks language and theme
 * preferences and closes the menu; on pause it reapplies the language setting. The dirty-model
 * methods forward to the fragment returned by findDetailFragment.
 */
package com.caldeto.ui.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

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
import net.zalvanor.android.entitymanager.details.AbstrastEntityDetailActivity;

/**
 * CaldeTo detail activity. Offers sliding menu with user account box.
 * 
 */
public abstract class AbstractCaldeToDetailActivity<E> extends AbstrastEntityDetailActivity<E> implements
        CaldeToActivityConstants, ISlidingMenu {

    /**
     * Stays null until setSlidingMenu is called; every menu operation checks hasSlidingMenu first.
     */
    private SlidingMenu slidingMenu;
    private boolean isSlidingMenuEnabled = true;

    private String lastLanguage;
    private String lastTheme;

    @Inject
    public AnalyticsService analyticsSevice;

    @Inject
    public ErrorReporter bugReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, since Android applies a theme only to views inflated after it
        // is set.
        ThemeSetter.setUITheme(this);

        super.onCreate(savedInstanceState);

        bugReporter.onActivityCreate(this);

        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), false, this);
        SlidingMenuConfigurator.attachSlidingMenuTo(this);

        // For example, a subclass named MatchDetailActivity yields "Open activity
        // MatchDetailActivity".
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

        // Each check receives the value stored on the previous resume (null the first time), and
        // its result is kept for the next comparison.
        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);

        if (hasSlidingMenu()) {
            // Returns to the content view without animation whenever the activity comes back.
            slidingMenu.showContent(false);

            SlidingMenuConfigurator.updateLoginButton(slidingMenu, this);
        }
    }

    @Override
    public void onPause() {
        // Reapplies the configured language before the superclass pauses.
        new I18N(this).configureLanguage();

        super.onPause();

        bugReporter.onActivityPause(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open menu and consumes the key; only otherwise does normal back
            // handling run.
            if (hasSlidingMenu() && slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setSlidingMenuEnabled(boolean isSlidingMenuEnabled) {
        if (hasSlidingMenu()) {

            // With no menu attached the flag is not stored; isSlidingMenuEnabled then reports
            // false anyway.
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
        return findDetailFragment().isModelDirty();
    }

    @Override
    public void tryToSaveModel(Runnable saveActionRunnable) {
        findDetailFragment().askIfToSave(saveActionRunnable);
    }

}
