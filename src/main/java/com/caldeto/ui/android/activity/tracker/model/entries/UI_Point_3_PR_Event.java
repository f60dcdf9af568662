/*
 * Display wrapper for point result events; it reuses the point summaries and opens
 * PointResultView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultView;

public class UI_Point_3_PR_Event extends UI_PointEvent<PointResultEvent> {

  @Override
  public Class<PointResultView> getViewClass() {
    return PointResultView.class;
  }
}
