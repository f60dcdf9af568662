/*
 * Declares the one hook a component uses to inject a PointResultFlipView.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

public interface PointResultFlipView_GeneratedInjector {
  void injectPointResultFlipView(PointResultFlipView pointResultFlipView);
}
