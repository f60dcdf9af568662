/*
 * Declares the single method Hilt calls to fill a TrackingDepthListFragmentStandalone's injected
 * fields.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

public interface TrackingDepthListFragmentStandalone_GeneratedInjector {
  void injectTrackingDepthListFragmentStandalone(
      TrackingDepthListFragmentStandalone trackingDepthListFragmentStandalone);
}
