/*
 * Fills the one injected field of PitchSlidesPagerMenuFragment. create wraps a provider for
 * ScoreboardCastController, and injectMembers fetches one instance from it on each call. That
 * instance is assigned through the static setter straight into the fragment's package-visible
 * field.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class PitchSlidesPagerMenuFragment_MembersInjector implements MembersInjector<PitchSlidesPagerMenuFragment> {
  private final Provider<ScoreboardCastController> scoreboardCastControllerProvider;

  private PitchSlidesPagerMenuFragment_MembersInjector(
      Provider<ScoreboardCastController> scoreboardCastControllerProvider) {
    this.scoreboardCastControllerProvider = scoreboardCastControllerProvider;
  }

  /**
   * Takes one value from the provider for each fragment passed in.
   */
  @Override
  public void injectMembers(PitchSlidesPagerMenuFragment instance) {
    injectScoreboardCastController(instance, scoreboardCastControllerProvider.get());
  }

  public static MembersInjector<PitchSlidesPagerMenuFragment> create(
      Provider<ScoreboardCastController> scoreboardCastControllerProvider) {
    return new PitchSlidesPagerMenuFragment_MembersInjector(scoreboardCastControllerProvider);
  }

  /**
   * Assigns the field directly, which works because the fragment shares this package and its field
   * is not private.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment.scoreboardCastController")
  public static void injectScoreboardCastController(PitchSlidesPagerMenuFragment instance,
      ScoreboardCastController scoreboardCastController) {
    instance.scoreboardCastController = scoreboardCastController;
  }
}
