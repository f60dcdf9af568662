/*
 * Injector that Hilt_TrackingDepthDetailView casts its component to for injection.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

public interface TrackingDepthDetailView_GeneratedInjector {
    void injectTrackingDepthDetailView(TrackingDepthDetailView trackingDepthDetailView);
}
