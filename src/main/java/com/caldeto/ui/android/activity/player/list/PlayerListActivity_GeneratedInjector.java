/*
 * Contract the activity component fulfils so that inject() can fill PlayerListActivity.
 */
package com.caldeto.ui.android.activity.player.list;

public interface PlayerListActivity_GeneratedInjector {
  void injectPlayerListActivity(PlayerListActivity playerListActivity);
}
