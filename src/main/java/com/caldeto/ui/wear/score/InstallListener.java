/*
 * Callbacks for whether the companion app is installed, with no node id.
 */
package com.caldeto.ui.wear.score;

public interface InstallListener {

  void onNotInstalled();

  void onInstalled();

}
