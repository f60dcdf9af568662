/*
 * Lets the activity's component fill MatchDetailActivity's injected fields.
 */
package com.caldeto.ui.android.activity.match.details;

public interface MatchDetailActivity_GeneratedInjector {
  void injectMatchDetailActivity(MatchDetailActivity matchDetailActivity);
}
