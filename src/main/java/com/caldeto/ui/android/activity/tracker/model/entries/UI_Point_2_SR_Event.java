/*
 * Display wrapper for service result events; it reuses the point summaries and opens
 * ServiceResultView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultView;

public class UI_Point_2_SR_Event extends UI_PointEvent<ServiceResultEvent> {

  @Override
  public Class<ServiceResultView> getViewClass() {
    return ServiceResultView.class;
  }
}
