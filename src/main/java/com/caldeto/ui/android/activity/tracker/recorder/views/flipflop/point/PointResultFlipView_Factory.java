/*
 * Builds PointResultFlipView instances for Dagger. get() creates the view from the context
 * provider and then sets its vibrator service through the members injector's static method. The
 * field is therefore assigned after the constructor has inflated and wired the buttons, and it is
 * first read only when a button is clicked.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.ui.IVibratorService;

import dagger.internal.Provider;

public final class PointResultFlipView_Factory implements Provider<PointResultFlipView> {
  private final Provider<Context> contextProvider;

  private final Provider<IVibratorService> vibratorServiceProvider;

  private PointResultFlipView_Factory(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    this.contextProvider = contextProvider;
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  @Override
  public PointResultFlipView get() {
    PointResultFlipView instance = newInstance(contextProvider.get());
    // Each get() call asks both providers again, so every view may receive a separate service
    // instance.
    PointResultFlipView_MembersInjector.injectVibratorService(instance, vibratorServiceProvider.get());
    return instance;
  }

  public static PointResultFlipView_Factory create(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    return new PointResultFlipView_Factory(contextProvider, vibratorServiceProvider);
  }

  public static PointResultFlipView newInstance(Context context) {
    return new PointResultFlipView(context);
  }
}
