/*
 * Interface through which a MatchListActivity's injected fields are filled.
 */
package com.caldeto.ui.android.activity.match.list;

public interface MatchListActivity_GeneratedInjector {
  void injectMatchListActivity(MatchListActivity matchListActivity);
}
