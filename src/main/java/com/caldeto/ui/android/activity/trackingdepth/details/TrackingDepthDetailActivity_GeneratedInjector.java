/*
 * Hilt entry point installed in the activity component. The component implements this interface,
 * so Hilt_TrackingDepthDetailActivity casts its component to it and calls the method to set the
 * activity's fields.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackingDepthDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TrackingDepthDetailActivity_GeneratedInjector {
  void injectTrackingDepthDetailActivity(TrackingDepthDetailActivity trackingDepthDetailActivity);
}
