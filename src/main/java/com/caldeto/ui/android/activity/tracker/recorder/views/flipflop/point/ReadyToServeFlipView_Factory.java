/*
 * Builds ReadyToServeFlipView instances for Dagger. get() constructs the view from the context
 * provider and then assigns its vibrator service through the members injector's static method.
 * Construction inflates the layout and sets the click listener first, and the service is read only
 * when the button is clicked.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.ui.IVibratorService;

import dagger.internal.Provider;

public final class ReadyToServeFlipView_Factory implements Provider<ReadyToServeFlipView> {
  private final Provider<Context> contextProvider;

  private final Provider<IVibratorService> vibratorServiceProvider;

  private ReadyToServeFlipView_Factory(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    this.contextProvider = contextProvider;
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  @Override
  public ReadyToServeFlipView get() {
    ReadyToServeFlipView instance = newInstance(contextProvider.get());
    // The providers are queried again on every get(), so each view may receive its own service
    // instance.
    ReadyToServeFlipView_MembersInjector.injectVibratorService(instance, vibratorServiceProvider.get());
    return instance;
  }

  public static ReadyToServeFlipView_Factory create(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    return new ReadyToServeFlipView_Factory(contextProvider, vibratorServiceProvider);
  }

  public static ReadyToServeFlipView newInstance(Context context) {
    return new ReadyToServeFlipView(context);
  }
}
