/*
 * Declares the entry point through which the component injects the player list fragment's fields.
 */
package com.caldeto.ui.android.activity.player.list;

/**
 * Injects dependencies.
 */
public interface PlayerListFragmentStandalone_GeneratedInjector {
  void injectPlayerListFragmentStandalone(PlayerListFragmentStandalone playerListFragmentStandalone);
}
