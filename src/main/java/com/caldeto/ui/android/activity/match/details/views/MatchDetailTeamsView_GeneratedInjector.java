/*
 * Declares the injection entry point that fills the @Inject fields of a MatchDetailTeamsView.
 */
package com.caldeto.ui.android.activity.match.details.views;

public interface MatchDetailTeamsView_GeneratedInjector {
  void injectMatchDetailTeamsView(MatchDetailTeamsView matchDetailTeamsView);
}
