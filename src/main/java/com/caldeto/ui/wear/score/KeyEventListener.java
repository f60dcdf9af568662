/*
 * Optional key callbacks; each default returns false, so implementers override only the events
 * they handle.
 */
package com.caldeto.ui.wear.score;

import android.view.KeyEvent;

public interface KeyEventListener {
  default boolean onKeyDown(int key, KeyEvent event) {
    return false;
  }

  default boolean onKeyUp(int key, KeyEvent event) {
    return false;
  }

  default boolean onKeyLongPress(int key, KeyEvent event) {
    return false;
  }
}
