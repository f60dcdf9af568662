/*
 * Assigns the vibrator service field of an existing PointResultFlipView from a provider. The
 * static injectVibratorService is also what the factory calls after construction, so both paths
 * set the field the same way.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import com.caldeto.ui.IVibratorService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PointResultFlipView_MembersInjector implements MembersInjector<PointResultFlipView> {
  private final Provider<IVibratorService> vibratorServiceProvider;

  private PointResultFlipView_MembersInjector(Provider<IVibratorService> vibratorServiceProvider) {
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  @Override
  public void injectMembers(PointResultFlipView instance) {
    // Each call asks the provider again for a service instance.
    injectVibratorService(instance, vibratorServiceProvider.get());
  }

  public static MembersInjector<PointResultFlipView> create(
      Provider<IVibratorService> vibratorServiceProvider) {
    return new PointResultFlipView_MembersInjector(vibratorServiceProvider);
  }

  public static void injectVibratorService(PointResultFlipView instance,
      IVibratorService vibratorService) {
    instance.vibratorService = vibratorService;
  }
}
