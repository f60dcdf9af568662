/*
 * Declares the injection entry point that fills the @Inject fields of a
 * MatchDetailScoringRuleView.
 */
package com.caldeto.ui.android.activity.match.details.views;

public interface MatchDetailScoringRuleView_GeneratedInjector {
  void injectMatchDetailScoringRuleView(MatchDetailScoringRuleView matchDetailScoringRuleView);
}
