/*
 * Base for the detail screens of an entity type E. It applies the language and theme, lets the
 * window draw behind the system bars, pads the content view back by the bar insets, and attaches a
 * sliding menu. The menu reaches this class through setSlidingMenu, and hasSlidingMenu guards
 * every use of it, so the screen also works without a menu. On each resume it checks the language
 * and theme preferences against the values it saw last and closes the menu. Back closes an open
 * menu before doing anything else. Dirty-model checks and save prompts are passed to the detail
 * fragment.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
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

import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;

public abstract class TeMaDetailActivity<E> extends TeMaEntityDetailActivity<E> implements ISlidingMenu {

    private SlidingMenu slidingMenu;
    /**
     * Last language value seen; null until the first onResume, then whatever
     * checkLanguagePreferenceChanged returns.
     */
    private String lastLanguage;
    private String lastTheme;

    /**
     * Set by injection; onCreate uses it without a null check, so it must be injected before
     * attachSlidingMenu runs or that call throws NullPointerException.
     */
    @Inject
    SlidingMenuConfigurator slidingMenuConfigurator;

    @Override
    public void onCreate(Bundle bundle) {
        // Language and theme are applied before the superclass's onCreate runs.
        new I18N(this).configureLanguage();
        ThemeSetter.setUITheme(this);
        super.onCreate(bundle);

        // With decor fitting off, the window draws under the status and navigation bars;
        // applySystemBarInsets moves the content back out, and the light status bar setting asks
        // for dark status icons.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
            .setAppearanceLightStatusBars(true);
        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), false, this);
        slidingMenuConfigurator.attachSlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Runs after super so the content frame exists when the listener is registered; each
        // overload does the same.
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
            // Padding equals the system bar insets, so a 24px status bar and a 48px navigation bar
            // give top 24 and bottom 48; returning CONSUMED stops the insets from reaching child
            // views, so they do not pad a second time.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        // Throws NullPointerException when the activity has no support action bar.
        CustomActionBarConfigurator.setCustomActionBarTitle(Objects.requireNonNull(getSupportActionBar()), title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper returns the value to compare against on the next resume.
        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);

        // close menu if it opened in other activity/fragment
        if (hasSlidingMenu()) {
            slidingMenu.showContent(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the menu open, Back only closes it and returns true, which consumes the key so
            // the activity stays.
            if (hasSlidingMenu() && slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean hasDirtyModel() {
        // Needs a detail fragment to be present; a null result throws NullPointerException here.
        return findDetailFragment().isModelDirty();
    }


    @Override
    public void tryToSaveModel(Runnable callback) {
        findDetailFragment().askIfToSave(callback);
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
