/*
 * Interface that inject() casts the activity component to, so it can fill a
 * TrackingDepthListActivity's fields.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

public interface TrackingDepthListActivity_GeneratedInjector {
    void injectTrackingDepthListActivity(TrackingDepthListActivity trackingDepthListActivity);
}
