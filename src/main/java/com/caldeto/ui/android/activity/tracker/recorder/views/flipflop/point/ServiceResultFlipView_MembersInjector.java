/*
 * Dagger members injector for ServiceResultFlipView that writes the value from its
 * vibrator-service provider into the view's field each time injectMembers runs.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import com.caldeto.ui.IVibratorService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ServiceResultFlipView_MembersInjector implements MembersInjector<ServiceResultFlipView> {
  private final Provider<IVibratorService> vibratorServiceProvider;

  private ServiceResultFlipView_MembersInjector(
      Provider<IVibratorService> vibratorServiceProvider) {
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  public static MembersInjector<ServiceResultFlipView> create(
      Provider<IVibratorService> vibratorServiceProvider) {
    return new ServiceResultFlipView_MembersInjector(vibratorServiceProvider);
  }

  @Override
  public void injectMembers(ServiceResultFlipView instance) {
    injectVibratorService(instance, vibratorServiceProvider.get());
  }

  /**
   * Static so the factory can call it without an injector instance. Assigning the field directly
   * requires this class to share the view's package.
   */
  public static void injectVibratorService(ServiceResultFlipView instance,
      IVibratorService vibratorService) {
    instance.vibratorService = vibratorService;
  }
}
