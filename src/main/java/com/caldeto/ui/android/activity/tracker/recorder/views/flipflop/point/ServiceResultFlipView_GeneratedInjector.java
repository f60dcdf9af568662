/*
 * Hilt injector interface that fills a ServiceResultFlipView's injected members.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

public interface ServiceResultFlipView_GeneratedInjector {
  void injectServiceResultFlipView(ServiceResultFlipView serviceResultFlipView);
}
