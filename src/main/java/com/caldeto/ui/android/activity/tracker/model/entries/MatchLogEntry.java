/*
 * Groups the UI events that make up one match log entry, keeping every event in eventsAll and the
 * visible subset in eventsVisible, in the same order. The display title and subtitle come from the
 * last visible event, with a visible/total count in front. The first event decides what kind of
 * entry it is and whether it is a favorite. The favorite value is read lazily and then cached. The
 * mutators in this class update both lists together, so the visible list stays a subsequence of
 * the full list.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.Set;

public class MatchLogEntry {

  /**
   * Stays null until isFavorite first runs and then caches the value; toggleFavorite flips only
   * this cache and does not write it back to the event.
   */
  private Boolean isFavorite = null;

  public final LinkedList<UI_Event<?>> eventsAll;
  public final LinkedList<UI_Event<?>> eventsVisible;

  /**
   * Empty while no server is known; it is passed to the last visible event when building the
   * subtitle.
   */
  public Optional<Boolean> t1Serves;
  private boolean undone = false;
  private boolean onRedoStack = false;

  public MatchLogEntry(Optional<Boolean> t1Serves) {
    this.t1Serves = t1Serves;
    this.eventsAll = Lists.newLinkedList();
    this.eventsVisible = Lists.newLinkedList();
  }

  public boolean isOnRedoStack() {
    return onRedoStack;
  }

  public void setOnRedoStack(boolean onRedoStack) {
    this.onRedoStack = onRedoStack;
  }

  public boolean isUndone() {
    return undone;
  }

  public void setUndone(boolean undone) {
    this.undone = undone;
  }

  public String getTitle() {
    // getLast throws NoSuchElementException when no event is visible, which is why toString checks
    // for that case first.
    return eventsVisible.getLast().getSummary();
  }

  public String getSubTitle() {
    // For example, 2 visible events out of 3 give "(2/3) "; MessageFormat applies locale grouping
    // to large counts such as 1000.
    String totalCount = MessageFormat.format("({0}/{1}) ", eventsVisible.size(), eventsAll.size());

    // With no visible event, only the count prefix is returned.
    return !eventsVisible.isEmpty()?
    totalCount + eventsVisible.getLast().getDescription(t1Serves):
    totalCount;
  }

  @Override
  public String toString() {
    if (eventsAll.isEmpty()) {
      return "### INVALID, EMPTY EVENTS! ###";
    }
    // Any exception thrown while rendering, for example by a subclass string lookup, is returned
    // as text, so toString itself never throws.
    try {
      String title = eventsVisible.isEmpty()? "## NO VISIBLE EVENTS ##": getTitle();
      String subTitle = getSubTitle();

      return MoreObjects.toStringHelper(this)
              .add("title", title)
              .add("subtitle", subTitle)
               .toString();
    }
    catch (Exception e) {
      return e.toString();
    }
  }


  /**
   * Matches by exact class equality through the hash set, so a subclass of a listed class does not
   * match, unlike isPoint, which uses isAssignableFrom.
   */
  public boolean containsEventTypeOf(Class<? extends AbstractTennisEvent>... clazzes) {
    Set<Class<? extends AbstractTennisEvent>> set = Sets.newHashSet(clazzes);

    for(UI_Event<?> ev : eventsAll) {
      if (set.contains(ev.clazz)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the index of the first equal element in eventsAll, or -1; a result of 0 or more can be
   * passed straight to removeEventsFrom.
   */
  public int findEventPosition(UI_Event<?> element) {
    int pos = 0;

    for(UI_Event<?> ev : eventsAll) {
      if (ev.equals(element)) {
        return pos;
      }
      pos++;
    }
    return -1;
  }

  public void removeEventsFrom(int startPos) {

    // Each removal shifts the later elements down, so the same index is removed until the list
    // shrinks to startPos: size 5 with startPos 2 removes three events. A hidden event is simply
    // absent from eventsVisible, and a negative startPos throws IndexOutOfBoundsException.
    while(startPos < eventsAll.size()) {
      eventsVisible.remove(eventsAll.remove(startPos));
    }
  }

  public boolean isPoint() {

    // Only the first event decides, and subclasses of the point base class also count.
    return !eventsAll.isEmpty() && AbstractTennisPointEvent.class.isAssignableFrom(eventsAll.getFirst().clazz);
  }

  public boolean isServerSelection() {
    return !eventsAll.isEmpty() && ServerSelectionEvent.class.isAssignableFrom(eventsAll.getFirst().clazz);
  }

  public Boolean isFavorite() {

    if (isFavorite == null) {

      // getFirst throws on an entry with no events, so the first call needs at least one event.
      UI_Event<?> first = eventsAll.getFirst();

      if (first.event.isPresent()) {
        isFavorite = isFavourite(first.event.get());
      }
      else {
        // A dummy first event, which has no saved event, counts as not favorite.
        isFavorite = false;
      }
    }
    return isFavorite;
  }

  public void toggleFavorite() {
    isFavorite = !this.isFavorite();
  }

  private Boolean isFavourite(AbstractTennisEvent event) {
    return event.extraInfo.getInfo(ExtraEventInfoKey.FAVORITE, false);
  }

  public void append(UI_Event<?> uiEvent) {
    eventsAll.add(uiEvent);

    // Hidden events, which are surrogate point events as decided in UI_Event.init, go only into
    // eventsAll.
    if (uiEvent.visible) {
      this.eventsVisible.add(uiEvent);
    }
  }

  public void remove(UI_Event<?> uiEvent) {
    eventsAll.remove(uiEvent);

    if (uiEvent.visible) {
      this.eventsVisible.remove(uiEvent);
    }
  }

  public void clear() {
    eventsAll.clear();
    eventsVisible.clear();
  }
}
