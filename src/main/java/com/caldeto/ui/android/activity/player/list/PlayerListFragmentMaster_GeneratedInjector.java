/*
 * Contract the fragment component fulfils to fill PlayerListFragmentMaster.
 */
package com.caldeto.ui.android.activity.player.list;

public interface PlayerListFragmentMaster_GeneratedInjector {
  void injectPlayerListFragmentMaster(PlayerListFragmentMaster playerListFragmentMaster);
}
