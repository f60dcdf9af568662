/*
 * Declares the injection entry point the row view's base class calls during construction.
 */
package com.caldeto.ui.android.activity.player.list.views;

/**
 * Injects dependencies.
 */
public interface PlayerListRowView_GeneratedInjector {
  void injectPlayerListRowView(PlayerListRowView playerListRowView);
}
