/*
 * Dagger provider for SlidingMenuConfigurator. Each get() pulls the current Activity and passes it
 * to the module's @Provides method. That method returns a new configurator on every call, and the
 * result is checked for null before it is handed out.
 */
package com.caldeto.ui.android;

import android.app.Activity;

import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeMaActivityModule_SlidingMenuConfiguratorFactory implements Provider<SlidingMenuConfigurator> {
  private final Provider<Activity> activityProvider;

  private TeMaActivityModule_SlidingMenuConfiguratorFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SlidingMenuConfigurator get() {
    // A new configurator is built on each call; nothing is cached.
    return slidingMenuConfigurator(activityProvider.get());
  }

  public static TeMaActivityModule_SlidingMenuConfiguratorFactory create(
      Provider<Activity> activityProvider) {
    return new TeMaActivityModule_SlidingMenuConfiguratorFactory(activityProvider);
  }

  public static SlidingMenuConfigurator slidingMenuConfigurator(Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(TeMaActivityModule.slidingMenuConfigurator(activity));
  }
}
