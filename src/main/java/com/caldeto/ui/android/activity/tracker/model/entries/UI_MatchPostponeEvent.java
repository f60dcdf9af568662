/*
 * Shows a saved match delay by using its reason text as the description, and edits it with
 * MatchPostponeView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.google.common.base.Optional;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.single.MatchPostponeView;

public class UI_MatchPostponeEvent extends UI_Event<MatchDelayEvent> {

  @Override
  public String getDescriptionSaved(Optional<Boolean> match_t1_serves) {
    // The serve state argument is not used, so the reason replaces the default who-serves text.
    return event.get().reason;
  }

  @Override
  public Class<MatchPostponeView> getViewClass() {
    return MatchPostponeView.class;
  }
}
