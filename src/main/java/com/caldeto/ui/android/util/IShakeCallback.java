/*
 * Callback that ShakeListener invokes each time it detects a shake.
 */
package com.caldeto.ui.android.util;

public interface IShakeCallback {

  void onShake();
}
