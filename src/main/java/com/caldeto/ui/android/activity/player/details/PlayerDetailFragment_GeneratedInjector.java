/*
 * Contract that the fragment's Hilt component is cast to, so it can fill a PlayerDetailFragment's
 * fields.
 */
package com.caldeto.ui.android.activity.player.details;

public interface PlayerDetailFragment_GeneratedInjector {
  void injectPlayerDetailFragment(PlayerDetailFragment playerDetailFragment);
}
