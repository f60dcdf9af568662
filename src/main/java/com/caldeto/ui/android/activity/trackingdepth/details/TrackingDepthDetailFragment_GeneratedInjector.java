/*
 * Hilt entry point installed in the fragment component; the component implements this interface,
 * and its method is how the fragment's injected fields get set.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackingDepthDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrackingDepthDetailFragment_GeneratedInjector {
  void injectTrackingDepthDetailFragment(TrackingDepthDetailFragment trackingDepthDetailFragment);
}
