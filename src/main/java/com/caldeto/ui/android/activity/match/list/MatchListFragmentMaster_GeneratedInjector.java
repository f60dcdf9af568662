/*
 * Interface through which a MatchListFragmentMaster's injected fields are filled.
 */
package com.caldeto.ui.android.activity.match.list;

public interface MatchListFragmentMaster_GeneratedInjector {
  void injectMatchListFragmentMaster(MatchListFragmentMaster matchListFragmentMaster);
}
