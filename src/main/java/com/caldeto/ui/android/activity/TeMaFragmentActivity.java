/*
 * Base for screens that host fragments. It applies language and theme, turns on edge-to-edge
 * drawing before the superclass creates the activity, and keeps the content view clear of the
 * system bars and display cutouts by using margins rather than padding. Each setContentView
 * overload registers the insets listener again on the content frame. On resume it compares
 * language and theme with the values it saw last. Fragments are looked up by a tag read from a
 * string resource, and a missing fragment throws instead of returning null.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.Objects;

public abstract class TeMaFragmentActivity extends AppCompatActivity {

    private String lastLanguage;
    private String lastTheme;

    @Override
    public void onCreate(Bundle bundle) {
        new I18N(this).configureLanguage();
        ThemeSetter.setUITheme(this);

        final Window window = getWindow();
        // Edge-to-edge is turned on before super.onCreate, and the light status bar icons are set
        // after it.
        WindowCompat.enableEdgeToEdge(window);
        super.onCreate(bundle);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);

        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), false, this);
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
        if (contentView == null) {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Padding is cleared so the inset is not applied twice, once as padding and once as
            // margin.
            v.setPadding(0, 0, 0, 0);

            // The cast requires the parent to give the content view margin layout params;
            // otherwise it throws ClassCastException. With a 24px status bar, the top edge gets a
            // 24 margin and no padding.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts from null on the first resume; the helper's return value is kept for the next
        // comparison.
        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);
    }

    public <T> T getFragment(@StringRes int resourceId, Class<T> fragmentClass) {
        // Throws ClassCastException when the tagged fragment is not an instance of the requested
        // class.
        return Objects.requireNonNull(fragmentClass.cast(getFragment(resourceId)));
    }

    public Fragment getFragment(@StringRes int resourceId) {
        // The string resource's text is used as the fragment tag; throws NullPointerException when
        // no fragment has that tag.
        return Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(getString(resourceId)));
    }
}
