/*
 * Declares the one method that injects a MatchDetailFragment's dependencies.
 */
package com.caldeto.ui.android.activity.match.details;

public interface MatchDetailFragment_GeneratedInjector {
  void injectMatchDetailFragment(MatchDetailFragment matchDetailFragment);
}
