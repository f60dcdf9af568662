/*
 * Assigns the vibrator service field of an existing ReadyToServeFlipView from a provider. The
 * static injectVibratorService is shared with the factory, so construction through either path
 * sets the field the same way.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import com.caldeto.ui.IVibratorService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReadyToServeFlipView_MembersInjector implements MembersInjector<ReadyToServeFlipView> {
  private final Provider<IVibratorService> vibratorServiceProvider;

  private ReadyToServeFlipView_MembersInjector(Provider<IVibratorService> vibratorServiceProvider) {
    this.vibratorServiceProvider = vibratorServiceProvider;
  }

  @Override
  public void injectMembers(ReadyToServeFlipView instance) {
    // Each injection asks the provider again for a service instance.
    injectVibratorService(instance, vibratorServiceProvider.get());
  }

  public static MembersInjector<ReadyToServeFlipView> create(
      Provider<IVibratorService> vibratorServiceProvider) {
    return new ReadyToServeFlipView_MembersInjector(vibratorServiceProvider);
  }

  public static void injectVibratorService(ReadyToServeFlipView instance,
      IVibratorService vibratorService) {
    instance.vibratorService = vibratorService;
  }
}
