/*
 * Dagger provider for ServiceResultFlipView whose get builds the view from the context provider
 * and then sets its vibrator service through the members injector. The field is therefore filled
 * only after the constructor, and the inflation it performs, has finished.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.ui.IVibratorService;

import dagger.internal.Provider;

public final class ServiceResultFlipView_Factory implements Provider<ServiceResultFlipView> {
  private final Provider<Context> contextProvider;

  private final Provider<IVibratorService> vibratorServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private ServiceResultFlipView_Factory(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    this.contextProvider = contextProvider;
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  @Override
  public ServiceResultFlipView get() {
    ServiceResultFlipView instance = newInstance(contextProvider.get());
    ServiceResultFlipView_MembersInjector.injectVibratorService(instance, vibratorServiceProvider.get());
    return instance;
  }

  public static ServiceResultFlipView_Factory create(Provider<Context> contextProvider,
      Provider<IVibratorService> vibratorServiceProvider) {
    return new ServiceResultFlipView_Factory(contextProvider, vibratorServiceProvider);
  }

  /**
   * Calls the constructor alone and injects nothing.
   */
  public static ServiceResultFlipView newInstance(Context context) {
    return new ServiceResultFlipView(context);
  }
}
