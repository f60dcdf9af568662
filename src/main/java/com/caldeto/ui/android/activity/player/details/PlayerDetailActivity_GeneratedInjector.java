/*
 * Contract that the activity's Hilt component is cast to, so it can fill a PlayerDetailActivity's
 * fields.
 */
package com.caldeto.ui.android.activity.player.details;

public interface PlayerDetailActivity_GeneratedInjector {
  void injectPlayerDetailActivity(PlayerDetailActivity playerDetailActivity);
}
