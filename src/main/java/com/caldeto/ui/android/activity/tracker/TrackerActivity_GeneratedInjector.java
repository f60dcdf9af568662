package com.caldeto.ui.android.activity.tracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@Generated("dagger.hilt.internal.aggregatedroot.codegen.AggregatedRootProcessor")
@OriginatingElement(
    topLevelClass = TrackerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TrackerActivity_GeneratedInjector {
  void injectTrackerActivity(TrackerActivity trackerActivity);
}
