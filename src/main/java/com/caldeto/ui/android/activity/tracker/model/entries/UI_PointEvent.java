/*
 * Shared base for the point-stage UI events. The summary shows the point's last score, or a
 * no-point text, prefixed with "[!] " when the owning entry is a favorite.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.ui.android.R;

public abstract class UI_PointEvent<PE extends AbstractTennisPointEvent> extends UI_Event<PE> {

  @Override
  public String getSummarySaved() {
    String favourite = renderFavourite();
    // The stored point is cast to Point to read its last score snapshot, which is rendered through
    // renderScore.
    return favourite + (event.get().point.isPresent()? renderScore(((Point) event.get().point.get()).getLastScore()): ctx.getString(R.string._no_point_yet));
  }

  private String renderFavourite() {
    // Needs entry to be set and to hold at least one event, because isFavorite reads the entry's
    // first event.
    return this.entry.isFavorite()? "[!] " : "";
  }

  @Override
  public String getSummaryDummy() {
    String favourite = renderFavourite();

    return favourite + ctx.getString(R.string._no_point_yet);
  }
}
