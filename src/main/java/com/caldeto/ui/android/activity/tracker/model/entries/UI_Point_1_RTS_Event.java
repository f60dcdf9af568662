/*
 * Display wrapper for ready-to-serve events; it reuses the point summaries and opens
 * ReadyToServeView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeView;

public class UI_Point_1_RTS_Event extends UI_PointEvent<ReadyToServeEvent> {

  @Override
  public Class<ReadyToServeView> getViewClass() {
    return ReadyToServeView.class;
  }
}
