/*
 * Sets the MatchManager field of a MatchDetailScoringRuleView from a Dagger provider; create is
 * the only way to build an injector because the constructor is private.
 */
package com.caldeto.ui.android.activity.match.details.views;

import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailScoringRuleView_MembersInjector implements MembersInjector<MatchDetailScoringRuleView> {
  private final Provider<MatchManager> matchManagerProvider;

  private MatchDetailScoringRuleView_MembersInjector(Provider<MatchManager> matchManagerProvider) {
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public void injectMembers(MatchDetailScoringRuleView instance) {
    // A value is requested from the provider on each injection rather than stored by the injector.
    injectMatchManager(instance, matchManagerProvider.get());
  }

  public static MembersInjector<MatchDetailScoringRuleView> create(
      Provider<MatchManager> matchManagerProvider) {
    return new MatchDetailScoringRuleView_MembersInjector(matchManagerProvider);
  }

  // Static, so the field can be set without an injector instance.
  public static void injectMatchManager(MatchDetailScoringRuleView instance,
      MatchManager matchManager) {
    instance.matchManager = matchManager;
  }
}
