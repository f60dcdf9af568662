/*
 * Wraps a tracking event for the match log, either as a dummy holding only the event class or as a
 * saved event. A static table maps each event class to its UI subclass. createDummy and
 * createFromSaved look up that subclass, instantiate it reflectively, attach the Android Context
 * and initialise the entry, event, class and visibility. getSummary and getDescription call the
 * Saved or Dummy variant depending on whether an event is present, and subclasses override those
 * variants. A dummy can be filled once through saveEvent.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.Map;
import java.util.Objects;

import net.zalvanor.common.ObjectUtils;

public abstract class UI_Event<E extends AbstractTennisEvent> {

  /**
   * Keys are exact event classes; asking for a class that is not listed makes instantiate fail in
   * requireNonNull.
   */
  private static final Map<Class<? extends AbstractTennisEvent>, Class<? extends UI_Event<?>>> EVENT_2_UI_EVENT =  Maps.newHashMap();

  public Class<E> clazz;

  public Optional<E> event;
  public boolean visible;

  public boolean dirty;

  /**
   * Back-reference to the owning entry; point subclasses read its favorite flag through it.
   */
  public MatchLogEntry entry;

  /**
   * Set only by instantiate; string lookups in summaries and descriptions depend on it.
   */
  protected Context ctx;


  static  {

    EVENT_2_UI_EVENT.put(ScoreCorrectionEvent.class, UI_ScoreCorrectionEvent.class);
    EVENT_2_UI_EVENT.put(ServerSelectionEvent.class, UI_ServerSelectionEvent.class);
    EVENT_2_UI_EVENT.put(ReadyToServeEvent.class, UI_Point_1_RTS_Event.class);
    EVENT_2_UI_EVENT.put(ServiceResultEvent.class, UI_Point_2_SR_Event.class);
    EVENT_2_UI_EVENT.put(PointResultEvent.class, UI_Point_3_PR_Event.class);
    EVENT_2_UI_EVENT.put(MatchCommentEvent.class, UI_MatchCommentEvent.class);
    EVENT_2_UI_EVENT.put(MatchDelayEvent.class, UI_MatchPostponeEvent.class);
    EVENT_2_UI_EVENT.put(MatchCancelEvent.class, UI_MatchAbandonementEvent.class);
  }

  /**
   * Throws if an event is already held, so only a dummy can be filled, and only once. The cast to
   * E is unchecked, and visible keeps the value chosen in init, which is true for a dummy.
   */
  public void saveEvent(AbstractTennisEvent event, Optional<Boolean> match_t1_serves) {

    if (this.event.isPresent()) {
      throw new IllegalStateException("Trying to replace non-dummy");
    }
    this.event = Optional.of((E) event);
  }

  public abstract Class<? extends AbstractTrackingView<E>> getViewClass();

  public final String getSummary() {
    return event.isPresent()? getSummarySaved(): getSummaryDummy();
  }

  public final String getDescription(Optional<Boolean> match_t1_serves) {
    return event.isPresent()? getDescriptionSaved(match_t1_serves): getDescriptionDummy();
  }

  public String getSummarySaved() {
    // The default saved summary is the event's simple class name, for example
    // "ServerSelectionEvent".
    return clazz.getSimpleName();
  }

  public String getDescriptionSaved(Optional<Boolean> match_t1_serves) {
    return renderWhosOnServe(match_t1_serves, ctx);
  }

  public String getSummaryDummy() {
    return "(DUMMY)";
  }

  public String getDescriptionDummy() {
    // A dummy shows the event class name as its description, while its summary is the "(DUMMY)"
    // placeholder.
    return clazz.getSimpleName();
  }

  public static String renderScore(MatchScoreSnapshot matchScoreSnapshot) {
    return ScoreRenderer.render(matchScoreSnapshot, true);
  }

  /**
   * An empty value gives the not-selected text, true gives the team 1 text and false gives the
   * team 2 text. All three resources are fetched either way.
   */
  public static String renderWhosOnServe(Optional<Boolean> match_t1_serves, Context context) {

    String t1Serves = context.getString(R.string.mrUIE_T1_serves);
    String t2Serves =  context.getString(R.string.mrUIE_T2_serves);
    String noServerYet =  context.getString(R.string.mrUIE_Server_is_not_selected_yet);

    return match_t1_serves.isPresent()?
          match_t1_serves.get()? t1Serves: t2Serves:
          noServerYet;
  }

  private static  <E extends AbstractTennisEvent> UI_Event<E> instantiate(Class<E> clazz, Context context) {
    UI_Event<E> dummy = (UI_Event<E>) ObjectUtils.instantiateUnchecked(Objects.requireNonNull(EVENT_2_UI_EVENT.get(clazz)));
    dummy.setContext(context);
    return dummy;
  }

  private void setContext(Context context) {
    this.ctx = context;
  }

  public static  <E extends AbstractTennisEvent> UI_Event<E> createDummy(MatchLogEntry entry, Class<E> clazz, Context ctx) {
    UI_Event<E> dummy = instantiate(clazz, ctx);
    dummy.init(entry, clazz);
    return dummy;
  }

  public static  <E extends AbstractTennisEvent> UI_Event<E> createFromSaved(MatchLogEntry entry, AbstractTennisEvent savedEvent, Context ctx) {
    // The runtime class of the saved event selects the UI subclass; the casts to E are unchecked.
    UI_Event<E> saved = instantiate((Class<E>) savedEvent.getClass(), ctx);
    saved.init(entry, (E) savedEvent);
    return saved;
  }
  private void init(MatchLogEntry entry, E event) {
    // The class is taken from the event's runtime class, so clazz always matches the saved event.
    init(entry, event, (Class<E>) event.getClass());
  }
  private void init(MatchLogEntry entry, Class<E> clazz) {
    init(entry, null, clazz);
  }

  private void init(MatchLogEntry entry, E nullableEvent, Class<E> clazz) {
    this.entry = entry;
    this.event = Optional.fromNullable(nullableEvent);
    this.clazz = clazz;
    // A null event is not an instance of the point class, so a dummy is visible. Non-point events
    // are always visible, and only a point event with isSurrogate set is hidden.
    this.visible =  !(nullableEvent instanceof AbstractTennisPointEvent) || !((AbstractTennisPointEvent) nullableEvent).isSurrogate;
  }

}
