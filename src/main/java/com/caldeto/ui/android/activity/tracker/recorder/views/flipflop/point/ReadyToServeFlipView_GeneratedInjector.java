/*
 * Declares the one hook a component uses to inject a ReadyToServeFlipView.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

public interface ReadyToServeFlipView_GeneratedInjector {
  void injectReadyToServeFlipView(ReadyToServeFlipView readyToServeFlipView);
}
