/*
 * Describes a saved server selection by naming the server this event chose, and edits it with
 * ServerSelectionView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.google.common.base.Optional;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.server.ServerSelectionView;

public class UI_ServerSelectionEvent extends UI_Event<ServerSelectionEvent> {

  @Override
  public String getDescriptionSaved(Optional<Boolean> match_t1_serves) {

    // The event's own t1 flag is used instead of the match-level value passed in, so the text
    // reflects this selection even if the match state differs.
    return renderWhosOnServe(Optional.of(event.get().t1), ctx);
  }

  @Override
  public Class<ServerSelectionView> getViewClass() {
    return ServerSelectionView.class;
  }
}
