/*
 * Binds the TeMaWearVibrator interface to TeMaWearVibratorImpl in the application-level component,
 * so the activity's injected vibrator is that implementation.
 */
package com.caldeto.ui.wear;

import com.caldeto.ui.wear.vibrator.TeMaWearVibrator;
import com.caldeto.ui.wear.vibrator.TeMaWearVibratorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class TeMaWearSingletonModule {
    @Binds
    abstract TeMaWearVibrator bindVibrator(TeMaWearVibratorImpl vibrator);
}
