/*
 * Contract for connections that can disconnect and report whether to reconnect.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

public interface Disconnectable {
  boolean shouldReconnect();
  void disconnect();
}
