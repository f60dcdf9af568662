/*
 * Provides bindings inside the activity component, so each SlidingMenuConfigurator is built around
 * the current Activity. With no scope annotation, a new one is made for every injection.
 */
package com.caldeto.ui.android;

import android.app.Activity;

import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Module for bindings that depend on activity Context, e.g.
 *
 * {@link SlidingMenuConfigurator}
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class TeMaActivityModule {


    /**
     * Static, so Dagger can call it without creating the abstract module.
     */
    @Provides
    public static SlidingMenuConfigurator slidingMenuConfigurator(Activity activity) {
        return new SlidingMenuConfigurator(activity);
    }
}
