package com.caldeto.ui.wear;

import com.caldeto.ui.wear.vibrator.TeMaWearVibrator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeMaWearActivity_MembersInjector implements MembersInjector<TeMaWearActivity> {
  private final Provider<TeMaWearVibrator> vibratorProvider;

  public TeMaWearActivity_MembersInjector(Provider<TeMaWearVibrator> vibratorProvider) {
    this.vibratorProvider = vibratorProvider;
  }

  public static MembersInjector<TeMaWearActivity> create(
      Provider<TeMaWearVibrator> vibratorProvider) {
    return new TeMaWearActivity_MembersInjector(vibratorProvider);
  }

  @Override
  public void injectMembers(TeMaWearActivity instance) {
    injectVibrator(instance, vibratorProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.wear.TeMaWearActivity.vibrator")
  public static void injectVibrator(TeMaWearActivity instance, TeMaWearVibrator vibrator) {
    instance.vibrator = vibrator;
  }
}
