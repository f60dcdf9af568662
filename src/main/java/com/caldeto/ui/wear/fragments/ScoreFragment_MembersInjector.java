/*
 * Fills the injected vibrator field of ScoreFragment. injectMembers asks the provider for an
 * instance on each call and passes it to injectVibrator, which writes the package-visible field
 * directly. create builds an injector around a given provider.
 */
package com.caldeto.ui.wear.fragments;

import com.caldeto.ui.wear.vibrator.TeMaWearVibrator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScoreFragment_MembersInjector implements MembersInjector<ScoreFragment> {
  private final Provider<TeMaWearVibrator> vibratorProvider;

  public ScoreFragment_MembersInjector(Provider<TeMaWearVibrator> vibratorProvider) {
    this.vibratorProvider = vibratorProvider;
  }

  public static MembersInjector<ScoreFragment> create(
      Provider<TeMaWearVibrator> vibratorProvider) {
    return new ScoreFragment_MembersInjector(vibratorProvider);
  }

  @Override
  public void injectMembers(ScoreFragment instance) {
    // The provider is queried on every injection; whether this yields a new or a shared vibrator
    // depends on how it is bound.
    injectVibrator(instance, vibratorProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.wear.fragments.ScoreFragment.vibrator")
  public static void injectVibrator(ScoreFragment instance, TeMaWearVibrator vibrator) {
    instance.vibrator = vibrator;
  }
}
