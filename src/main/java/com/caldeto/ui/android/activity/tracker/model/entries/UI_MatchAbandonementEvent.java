/*
 * Shows a match cancellation in the log as its reason followed by the resulting winner, taking
 * both from Android string resources, and opens MatchAbandonView for editing.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.google.common.base.Optional;
import com.caldeto.enums.MatchResult;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.single.MatchAbandonView;

public class UI_MatchAbandonementEvent extends UI_Event<MatchCancelEvent>{

  @Override
  public String getDescriptionSaved(Optional<Boolean> match_t1_serves) {

    // The reason line ends with a newline so the winner appears on a second line; event.get() is
    // safe here because getDescription calls this only when an event is saved.
    String abandonRaquo =  ctx.getString(R.string.mrUIEMatchAbandonement_Reason, event.get().reason)+ "\n";

    return abandonRaquo + ctx.getString(R.string.mrUIEMatchAbandonement_Match_winner, getTeamOrderByMatchResult(event.get().matchResult));
  }

  public String getTeamOrderByMatchResult(MatchResult matchResult) {

    // T1_WON and T2_WON map to the team texts and any other value falls back to the draw text; a
    // null result throws NullPointerException at the switch.
    switch (matchResult) {
      case T1_WON: return ctx.getString(R.string.mrUIEMatchAbandonement_Winner_team1);
      case T2_WON: return ctx.getString(R.string.mrUIEMatchAbandonement_Winner_team2);
      default: return ctx.getString(R.string.mrUIEMatchAbandonement_Winner_draw);
    }
  }

  @Override
  public Class<MatchAbandonView> getViewClass() {
    return MatchAbandonView.class;
  }
}
