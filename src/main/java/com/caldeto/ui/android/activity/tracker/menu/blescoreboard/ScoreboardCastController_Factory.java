/*
 * Supplies ScoreboardCastController through the Provider interface: it keeps providers for the
 * fragment, the server URI service and the HTTP score sender, and get() asks each for a value and
 * passes them to the constructor through newInstance. The constructor is private, so instances
 * come only from create, while newInstance lets callers build a controller directly from values
 * they already hold.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import androidx.fragment.app.Fragment;

import com.caldeto.services.ServerURIService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;

import dagger.internal.Provider;

public final class ScoreboardCastController_Factory implements Provider<ScoreboardCastController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  private final Provider<HTTPScoreSender> httpScoreSenderProvider;

  private ScoreboardCastController_Factory(Provider<Fragment> fragmentProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<HTTPScoreSender> httpScoreSenderProvider) {
    this.fragmentProvider = fragmentProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
    this.httpScoreSenderProvider = httpScoreSenderProvider;
  }

  /**
   * Each call builds a new controller; no instance is cached here.
   */
  @Override
  public ScoreboardCastController get() {
    return newInstance(fragmentProvider.get(), serverURIServiceProvider.get(), httpScoreSenderProvider.get());
  }

  public static ScoreboardCastController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<HTTPScoreSender> httpScoreSenderProvider) {
    return new ScoreboardCastController_Factory(fragmentProvider, serverURIServiceProvider, httpScoreSenderProvider);
  }

  public static ScoreboardCastController newInstance(Fragment fragment,
      ServerURIService serverURIService, HTTPScoreSender httpScoreSender) {
    return new ScoreboardCastController(fragment, serverURIService, httpScoreSender);
  }
}
