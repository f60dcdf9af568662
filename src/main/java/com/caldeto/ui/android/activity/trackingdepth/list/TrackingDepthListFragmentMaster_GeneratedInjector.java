/*
 * Interface the fragment component is cast to, so it can fill a TrackingDepthListFragmentMaster's
 * injected fields.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

public interface TrackingDepthListFragmentMaster_GeneratedInjector {
    void injectTrackingDepthListFragmentMaster(TrackingDepthListFragmentMaster trackingDepthListFragmentMaster);
}
