/*
 * Declares the single method that Hilt_MatchListRowView.inject() calls on its component to inject
 * a MatchListRowView.
 */
package com.caldeto.ui.android.activity.match.list.views;

public interface MatchListRowView_GeneratedInjector {
  void injectMatchListRowView(MatchListRowView matchListRowView);
}
