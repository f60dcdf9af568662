/*
 * Shows a saved match comment by using the comment text itself as the description, and edits it
 * with MatchCommentView.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.google.common.base.Optional;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.single.MatchCommentView;

public class UI_MatchCommentEvent extends UI_Event<MatchCommentEvent> {

  @Override
  public String getDescriptionSaved(Optional<Boolean> match_t1_serves) {
    // The serve state argument is not used, so the comment replaces the default who-serves text.
    return event.get().comment;
  }

  @Override
  public Class<MatchCommentView> getViewClass() {
    return MatchCommentView.class;
  }
}
