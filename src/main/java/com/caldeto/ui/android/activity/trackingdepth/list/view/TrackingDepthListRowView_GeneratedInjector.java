/*
 * Declares the single method Hilt calls to inject a TrackingDepthListRowView's fields.
 */
package com.caldeto.ui.android.activity.trackingdepth.list.view;

public interface TrackingDepthListRowView_GeneratedInjector {
  void injectTrackingDepthListRowView(TrackingDepthListRowView trackingDepthListRowView);
}
