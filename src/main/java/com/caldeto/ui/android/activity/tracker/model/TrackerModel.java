/*
 * Keeps the tracker screen's match log as an ordered list of MatchLogEntry objects, each holding
 * UI_Event wrappers around saved match events or around a dummy that has no saved event yet. Saved
 * events enter through appendSaved, which continues the current entry while a point is still open
 * and otherwise starts a new entry. Dummies enter through insertDummyBefore and are later swapped
 * for real events by replaceDummy. The field current selects one event and drives score lookup,
 * entry reuse and most navigation helpers, so several methods dereference it without a null check.
 * Editing marks flag entries as undone or on the redo stack, and refreshTailEntries rebuilds the
 * log from the current entry onward out of match.events.
 */
package com.caldeto.ui.android.activity.tracker.model;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_PointEvent;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderPageModel;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class TrackerModel {

    /**
     * Owns the entry list and the flattened, entry-by-entry walk over all events that the outer
     * model uses for lookups; its constructor is private, so only TrackerModel creates it.
     */
    public class MatchEntriesHolder {

        /**
         * Log order, oldest first; may be empty, and every walk through eventsIterator assumes
         * each entry here holds at least one event.
         */
        final LinkedList<MatchLogEntry> entries = Lists.newLinkedList();

        private MatchEntriesHolder() {}

        /** updates current event, which is assumed to be the dummy one (and will be removed from the model) */
        public void updateDummyEvent(List<? extends AbstractTennisEvent> newEvents) {
            // Precondition: current must be the dummy; a saved current event fails here before the
            // log changes.
            if (current.event.isPresent()) {
                throw new IllegalStateException("Not a dummy entry: " + current);
            }

            // remove the dummy from its entry
            UI_Event<?> toBeRemoved = current;
            // The dummy is detached but still referenced by current, so an incoming event of the
            // dummy's own class is saved into that same object and re-appended, keeping current's
            // identity, while events of any other class get fresh UI_Events in the same entry.
            toBeRemoved.entry.remove(toBeRemoved);

            // Read once before the loop and handed unchanged to every saveEvent call.
            Optional oldFirstServe = trackingState.firstServeNow;
            for (AbstractTennisEvent event : newEvents) {
                Class<? extends AbstractTennisEvent> cls = event.getClass();
                if (cls != current.clazz) {
                    UI_Event<?> newEvent = UI_Event.createFromSaved(current.entry, event, ctx);
                    current.entry.append(newEvent);
                } else {
                    current.saveEvent(event, oldFirstServe);
                    current.entry.append(current);
                }
            }
        }

        public void removeEvent(UI_Event<?> event) {
            MatchLogEntry entry = event.entry;
            entry.remove(event);
            // Drops the entry once its last event, visible or not, is gone, so no empty entry
            // remains to break the division in eventsIterator.
            if (entry.eventsAll.isEmpty()) {
                entries.remove(entry);
            }
        }

        /**
         * True only when ui_event equals the first event in log order; an empty log gives false.
         */
        private boolean isFirst(UI_Event<?> ui_event) {
            Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = eventsIterator();
            if (iterator.hasNext()) {
                UI_Event<? extends AbstractTennisEvent> first = iterator.next();
                return first.equals(ui_event);
            }
            return false;
        }

        private Iterator<UI_Event<? extends AbstractTennisEvent>> eventsIterator() {
            return new Iterator<UI_Event<? extends AbstractTennisEvent>>() {
                // Starts one step before the first event, so the first call to next() lands on
                // entry 0, event 0.
                private Position current = new Position(/* entry = */0, /* event = */-1);

                @Override
                public boolean hasNext() {
                    if (entries.isEmpty()) {
                        return false;
                    }
                    Position nextPos = calculateNextPosition();
                    // Peeks without moving; the entry bound is tested first, so the event count is
                    // never read past the last entry, and stepping off the last event of the last
                    // entry yields false.
                    return nextPos.entry < entries.size() && nextPos.event < entries.get(nextPos.entry).eventsAll.size();
                }

                @Override
                public UI_Event<? extends AbstractTennisEvent> next() {
                    // Does not test hasNext itself; callers must, or the LinkedList lookup fails
                    // past the end.
                    current = calculateNextPosition();
                    return entries.get(current.entry).eventsAll.get(current.event);
                }

                // Steps within the current entry and rolls over to the next one at its end: with 3
                // events in entry 0, (0,1) gives (0,2), and (0,2) gives (1+0, 3%3) = (1,0). The
                // current entry's event count is the divisor, so it must not be zero.
                private Position calculateNextPosition() {
                    int eventsPerEntry = entries.get(current.entry).eventsAll.size();
                    int nextEntry = current.entry + (current.event + 1) / eventsPerEntry;
                    int nextEvent = (current.event + 1) % eventsPerEntry;
                    return new Position(nextEntry, nextEvent);
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }

                // Index of an entry in the log and of an event inside that entry's eventsAll.
                public class Position {
                    final int entry;
                    final int event;

                    public Position(int entry, int event) {
                        this.entry = entry;
                        this.event = event;
                    }
                }
            };
        }
    }


    //
    // state
    //

    private static final Logger LOGGER = Logger.getLogger(TrackerModel.class.getName());

    final private MatchEntriesHolder entriesHolder;
    // context used when creating UI events
    final private Context ctx;

    /**
     * Its events list feeds refreshTailEntries and its info goes to adaptToRecorderPageModel.
     */
    final public Match match;
    final public TrackingState trackingState;
    public boolean hideServiceIndicator;
    /**
     * Both of these are fixed to true by the constructor.
     */
    final public boolean autoSkipOnReadyToServe;
    final public boolean autoSkipOnServiceResultBallIn;
    /**
     * Derived in the constructor from the initial depth and left mutable afterwards.
     */
    public boolean autoSkipOnPointResult;
    public boolean autoSkipOnServiceResult;
    public TennisTrackingDepth currentDepth;
    /**
     * Kept in step with current by changeCurrentEvent; ZERO_ZERO when no saved event precedes the
     * selection.
     */
    public MatchScoreSnapshot currentScore;
    /**
     * Selected event, possibly a dummy; null until the first append or change.
     */
    public UI_Event<?> current;
    /**
     * Set by the mark methods and cleared by unmarkCurrentlyEdited, replaceDummy,
     * refreshTailEntries and removeEntry.
     */
    public UI_Event<?> currentlyEdited;

    //
    // API
    //

    public boolean isCurrentEventLast() {
        // Reference comparison; with no current and an empty log both sides are null and this
        // returns true.
        return current == getLastVisibleEvent();
    }

    public MatchLogEntry appendSaved(AbstractTennisEvent event) {
        MatchLogEntry entry;
        // Reusing the current entry keeps all events of one open point together.
        if (canReuseCurrentEntry(event)) {
            final MatchLogEntry currentEntry = current.entry;
            entry = currentEntry;
            // The current entry may have been taken out of the list by refreshTailEntries; it is
            // put back once at the end, and the contains check stops a second copy.
            if (!entriesHolder.entries.contains(currentEntry)) {
                entriesHolder.entries.add(currentEntry);
            }
        }
        else { //create new entry
            entry = createEntry(null);
        }

        UI_Event<?> newEvent = UI_Event.createFromSaved(entry, event, ctx);

        entry.append(newEvent);
        // Each appended event becomes current, so the next append is judged against it.
        current = newEvent;
        return entry;
    }

    public MatchLogEntry getCurrentEntry() {
        return current != null ? current.entry : null;
    }

    public int findCurrentEntryPosition() {
        return findEntryPosition(getCurrentEntry());
    }

    public int findEntryPosition(MatchLogEntry entry) {
        // Returns -1 for an entry that is not in the log, for example after removeEntry.
        return entriesHolder.entries.indexOf(entry);
    }

    public UI_Event<? extends AbstractTennisEvent> getLastVisibleEvent() {
        // Null only for an empty log; otherwise the last entry's last visible event.
        return !entriesHolder.entries.isEmpty() ? entriesHolder.entries.getLast().eventsVisible.getLast() : null;
    }


    /**
     * Replaces dummy event with provided list.
     */
    public void replaceDummy(List<? extends AbstractTennisEvent> list) {
        // The dirty flag is cleared before the swap; updateDummyEvent then requires current to be
        // the dummy.
        current.dirty = false;
        entriesHolder.updateDummyEvent(list);

        unmarkCurrentlyEdited();
    }


    /**
     * Rebuilds the log from the current entry on, using the match events starting at the first changed event.
     *
     * @param changedEvents      - changed events, the first one marks where the rebuilt tail starts
     * @param performCoverChecks - for a point entry, keep its events preceding the current one
     * @param withServing        - also drop surrogate events preceding the current one
     * @return the event to become current, or null
     */
    public UI_Event<?> refreshTailEntries(List<? extends AbstractTennisEvent> changedEvents, boolean performCoverChecks, boolean withServing) {
        // Collects the suffix of match.events starting at the first changed event; if the list is
        // empty or that event is not found, nothing is replayed.
        List<AbstractTennisEvent> events = Lists.newLinkedList();
        AbstractTennisEvent changeLocatio = null;
        if (!changedEvents.isEmpty()) {
            changeLocatio = changedEvents.get(0);
            boolean adding = false;
            for (AbstractTennisEvent partial : match.events) {
                if (partial.equals(changeLocatio)) {
                    adding = true;
                }
                if (adding) {
                    events.add(partial);
                }
            }
        }

        UI_Event<? extends AbstractTennisEvent> lastVisibleEvent = getLastVisibleEvent();
        // Needs a non-empty log here; remembers whether the log ended with a dummy so one can be
        // appended again after the replay.
        boolean hadDummy = !lastVisibleEvent.event.isPresent();
        // drop entries from the end up to and including the current one
        while (!entriesHolder.entries.isEmpty()) {
            // Pops entries from the end until the current entry itself has been popped; if it is
            // not in the log, the whole list is emptied.
            MatchLogEntry entry = entriesHolder.entries.removeLast();
            if (current.entry == entry) {
                break;
            }
        }
        // The number of entries left, which is the index the current entry used to occupy, later
        // used to pick a fallback event.
        int currentEntryIndex = entriesHolder.entries.size();

        //
        if (!current.entry.eventsAll.isEmpty()) {
            if (performCoverChecks && current.entry.isPoint()) {
                // remove partial entry, re-add it only if it still has events
                boolean adding = false;
                // Pops events from the end of the point entry: everything after current and
                // current itself always go, then, only when withServing is set, the run of
                // surrogate events right before it. For [A, B, C(current), D], D and C go and [A,
                // B] stays; for [S1, S2, C, D] with S1 and S2 surrogate, all four go.
                while (!current.entry.eventsAll.isEmpty()) {
                    UI_PointEvent last = (UI_PointEvent) current.entry.eventsAll.getLast();
                    if (current == last) {
                        adding = true;
                    }
                    else if (adding) {
                        if (!withServing || !((AbstractTennisPointEvent) last.event.get()).isSurrogate) {
                            break;
                        }
                    }
                    current.entry.remove(last);
                }

                if (!current.entry.eventsAll.isEmpty()) {
                    // Re-added at the tail, which is its old position since every later entry was
                    // already removed.
                    entriesHolder.entries.add(current.entry);
                    current.entry.setUndone(false);
                }
            }
            else {
                //Other entry types are removed completely
                current.entry.removeEventsFrom(0);
            }
        }
        //
        MatchLogEntry newCurrentEntry = null;
        // Replay through appendSaved while current still points at the old event, so a point's
        // continuation events rejoin the re-added partial entry.
        for (AbstractTennisEvent event : events) {
            MatchLogEntry appendedEntry = appendSaved(event);
            appendedEntry.t1Serves = event.snapshot.t1ServesNow;
            // remember the first entry created
            if (newCurrentEntry == null) {
                newCurrentEntry = appendedEntry;
            }
        }

        // re-insert the dummy if the log ended with one
        if (hadDummy) {
            // A null target appends the dummy at the end, or into the current entry while its
            // point is still open.
            insertDummyBefore(lastVisibleEvent.clazz, null);
        }

        UI_Event<?> change;
        if (newCurrentEntry != null && newCurrentEntry.isPoint()) {
            // For a point entry of several events, scans backward for the last dummy or
            // non-surrogate point event: in [X, Y, Z] with Y and Z surrogate, X is chosen; if none
            // qualifies the change stays null.
            change = newCurrentEntry.eventsAll.size() == 1 ? newCurrentEntry.eventsAll.getFirst() : null;
            if (change == null) {
                for (UI_Event<?> old : Lists.reverse(newCurrentEntry.eventsAll)) {
                    if (!old.event.isPresent()
                            || (old.event.get() instanceof AbstractTennisPointEvent
                            && !((AbstractTennisPointEvent) old.event.get()).isSurrogate)) {
                        change = old;
                        break;
                    }
                }
            }
        }
        else {
            // Non-point entries select their first visible event; null when nothing was replayed.
            change = newCurrentEntry != null
                    ? newCurrentEntry.eventsVisible.getFirst()
                    : null;
        }

        // Keeps the present depth and only moves the selection and score.
        changeCurrentEvent(change, currentDepth);

        currentlyEdited = null;

        //
        if (current != null) {
            // The returned event is found from current's entry or the remembered index, and need
            // not equal current.
            current.entry.setUndone(false);
            // find the event to become current
            return findNextCurrentEvent(currentEntryIndex);
        }
        return null;
    }

    public synchronized void changeCurrentEvent(UI_Event<?> change, TennisTrackingDepth newFocusDepth) {
        // The score is computed before current is replaced.
        this.currentScore = findScoreSnapshot(change);
        this.currentDepth = newFocusDepth;
        this.current = change;
    }


    private MatchScoreSnapshot findScoreSnapshot(UI_Event<?> event) {
        // No selection means the score before any play.
        if (event == null) {
            return MatchScoreSnapshot.ZERO_ZERO;
        }
        else if (event.equals(current) && event.event.isPresent()) {
            return event.event.get().snapshot;
        }

        // A dummy borrows the snapshot of the event before it in log order; a dummy at the very
        // start gives ZERO_ZERO.
        AbstractTennisEvent score = findScoreKeepingEvent(event);
        return score != null ? score.snapshot : MatchScoreSnapshot.ZERO_ZERO;
    }

    private AbstractTennisEvent findScoreKeepingEvent(UI_Event<?> event) {
        if (event.event.isPresent()) {
            return event.event.get();
        }
        else if (entriesHolder.isFirst(event)) {
            return null;
        }
        // Relies on the event just before a dummy being a saved one.
        return findPreviousEvent(event).event.get();
    }

    private UI_Event<?> findPreviousEvent(UI_Event<?> event) {
        MatchLogEntry entry = event.entry;
        int entryIndex = findEntryPosition(entry);
        int eventIndex = entry.findEventPosition(event);
        // Walks back one step in log order: event index 0 of entry 3 resolves to the last event of
        // entry 2; the first event of entry 0 gives null.
        if (eventIndex > 0) {
            return entry.eventsAll.get(eventIndex - 1);
        }
        else if (entryIndex > 0) {
            return entriesHolder.entries.get(entryIndex - 1).eventsAll.getLast();
        }
        // event is first
        return null;
    }

    public SavedUIDummyState createDummyState() {
        Class<? extends AbstractTennisEvent> dummyClass = null;
        Long nextId = null;

        // Only the first dummy in log order is recorded; with no dummy both values stay null.
        UI_Event<? extends AbstractTennisEvent> dummy = findDummyEvent();
        if (dummy != null) {
            dummyClass = dummy.clazz;
            //next event can be null
            UI_Event<? extends AbstractTennisEvent> event = findNextEventAfterDummy();
            if (event != null) {
                // Records the id of whatever comes right after the dummy; null when the dummy is
                // last.
                nextId = event.event.get().id;
            }
        }

        return new SavedUIDummyState(dummyClass, nextId);
    }

    private UI_Event<? extends AbstractTennisEvent> findDummyEvent() {
        Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = entriesHolder.eventsIterator();
        while (iterator.hasNext()) {
            UI_Event<? extends AbstractTennisEvent> event = iterator.next();
            // Dummies are recognised by having no saved event.
            if (!event.event.isPresent()) {
                return event;
            }
        }
        return null;
    }


    private UI_Event<? extends AbstractTennisEvent> findNextEventAfterDummy() {
        Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = entriesHolder.eventsIterator();
        boolean afterDummy = false;
        while (iterator.hasNext()) {
            UI_Event<? extends AbstractTennisEvent> event = iterator.next();
            // Returns the very next event in log order, visible or not.
            if (afterDummy) {
                return event;
            }
            if (!event.event.isPresent()) {
                afterDummy = true;
            }
        }
        return null;
    }

    /**
     * completely deletes match log entry
     *
     * @return ui_event of at the same coordinates, or the last visible event
     */
    public UI_Event<?> removeEntry(MatchLogEntry entry) {
        // Taken before removal, so the index then points at the entry that followed the removed
        // one.
        int currentIndex = findEntryPosition(entry);
        //clear logs
        entry.clear();
        entriesHolder.entries.remove(entry);

        if (currentlyEdited != null && currentlyEdited.entry.equals(entry)) {
            unmarkCurrentlyEdited();
        }

        // current itself is left unchanged; the caller decides whether to select the returned
        // event.
        return findNextCurrentEvent(currentIndex);
    }

    /**
     * @return ui_event of at the same coordinates, or the last visible event
     */
    private UI_Event<?> findNextCurrentEvent(int currentIndex) {
        // Requires current to be set; its own entry wins if it still has visible events.
        if (!current.entry.eventsVisible.isEmpty()) {
            return current.entry.eventsVisible.getLast();
        }
        else if (!entriesHolder.entries.isEmpty()) {
            // Clamps the index to the last entry: index 5 in a log of 3 entries reads entry 2. An
            // empty log gives null.
            currentIndex = Math.min(currentIndex, entriesHolder.entries.size() - 1);
            MatchLogEntry current = entriesHolder.entries.get(currentIndex);
            return !current.eventsVisible.isEmpty() ? current.eventsVisible.getLast() : null;
        }
        return null;
    }


    /**
     * Inserts a dummy event of the given class after the current event.
     */
    public UI_Event<?> insertDummyAfterCurrent(Class<? extends AbstractTennisEvent> causingEventClass) {
        // Null from the search means the dummy is appended at the end.
        UI_Event<?> after = findNextVisibleAfterCurrent();
        return insertDummyBefore(causingEventClass, after);
    }

    private UI_Event<?> findNextVisibleAfterCurrent() {
        // Nothing follows when there is no selection or it is already the last visible event.
        if (current == null || isCurrentEventLast()) {
            return null;
        }
        boolean afterCurrent = false;
        Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = entriesHolder.eventsIterator();
        while (iterator.hasNext()) {
            UI_Event<? extends AbstractTennisEvent> event = iterator.next();
            // Hidden events are skipped; if current is not found the result is null.
            if (afterCurrent && event.visible) {
                return event;
            }
            if (event.equals(current)) {
                afterCurrent = true;
            }
        }
        return null;
    }


    /**
     * creates change with missing event
     *
     * @param eventClass class of the missing event
     * @param after      event whose entry the new entry is inserted before, or null to append at the end
     * @return the dummy event, or null if it cannot be added
     */
    public UI_Event<?> insertDummyBefore(Class<? extends AbstractTennisEvent> eventClass,
                                          UI_Event<?> after) {
        MatchLogEntry entry;
        // While the current point is open the dummy joins that entry and the after argument is
        // ignored.
        if (canReuseCurrentEntry(null)) {
            entry = current.entry;
        }
        else { //create new entry
            // For this combination no entry is created and no dummy is added.
            if (currentDepth.trackService && eventClass == PointResultEvent.class) {
                LOGGER.warning("Dirty hack to fix TENNIS-1600");
                return null;
            }
            entry = createEntry(after);
        }

        // A point entry accepts only point-event dummies; the caller receives null.
        if (entry.isPoint() && !AbstractTennisPointEvent.class.isAssignableFrom(eventClass)) {
            LOGGER.severe("Cannot add non-point event dummy to a point entry");
            return null;
        }
        UI_Event<?> dummy = UI_Event.createDummy(entry, eventClass, ctx);
        entry.append(dummy);

        return dummy;
    }

    private MatchLogEntry createEntry(UI_Event<?> event) {
        MatchLogEntry entry;
        if (event == null) {
            // append a new entry at the end
            entry = new MatchLogEntry(trackingState.t1servesNow);
            // Appended entries take the serving side from the live tracking state.
            entriesHolder.entries.add(entry);
        }
        else { // insert the new entry before the given event's entry
            // The new entry takes the slot of the given event's entry and inherits its serving
            // side, shifting that entry right: index 4 becomes the new entry and the old one moves
            // to 5. The entry must be in the log, since indexOf gives -1 otherwise.
            int curEntryIndex = entriesHolder.entries.indexOf(event.entry);
            Optional<Boolean> t1ServesLd = event.entry.t1Serves;
            entry = new MatchLogEntry(t1ServesLd);
            entriesHolder.entries.add(curEntryIndex, entry);
        }
        return entry;
    }

    /**
     * Whether the given event (or a dummy, when null) can be appended to the current entry.
     */
    private boolean canReuseCurrentEntry(AbstractTennisEvent newestEvent) {
        // An event belonging to a point continues the current entry unless it opens that point;
        // this branch reads current without a null check, so current must already be set.
        if (newestEvent != null && newestEvent.point.isPresent()) {
            return !newestEvent.equals(newestEvent.point.get().events.getFirst());
        }
        else if (current == null || current.entry.eventsAll.isEmpty()
                || !current.entry.eventsAll.getLast().event.isPresent()) {
            return false;
        }
        AbstractTennisEvent lastEvent = current.entry.eventsAll.getLast().event.get();
        // an unfinished point can be continued
        if (lastEvent instanceof AbstractTennisPointEvent
                && !(lastEvent instanceof PointResultEvent)) {
            return true;
        }

        return false;
    }

    public List<MatchLogEntry> getEntries() {
        // Returns the holder's own list, so changes made through it alter the log.
        return entriesHolder.entries;
    }

    public String asString() {
        // One header line, then "index - entry" per entry, counting from 0; MessageFormat formats
        // the count per locale.
        String header = MessageFormat.format("Match Log - {0} entries:\n", entriesHolder.entries.size());
        StringBuilder sb = new StringBuilder(header);
        int i = 0;
        for (MatchLogEntry entry : entriesHolder.entries) {
            sb.append(i++);
            sb.append(" - ");
            sb.append(entry.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public UI_Event<? extends AbstractTennisEvent> findEventById(Long eventId) {
        if (eventId == null) {
            return null;
        }

        // The id -1 selects the first dummy; other ids match saved events only.
        if (-1 == eventId) { // lookup dummy
            return findDummyEvent();
        }
        else {
            Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = entriesHolder.eventsIterator();
            while (iterator.hasNext()) {
                UI_Event<? extends AbstractTennisEvent> event = iterator.next();
                if (event.event.isPresent() && event.event.get().id.equals(eventId)) {
                    return event;
                }
            }
            return null;
        }
    }

    public void markCurrentAsBeingEdited() {
        if (current == null) {
            return;
        }

        // Walks from the newest entry back: entries after current's entry go on the redo stack,
        // and current's entry is marked undone only when current holds a saved event, not a dummy.
        for (MatchLogEntry entry : Lists.reverse(entriesHolder.entries)) {
            if (entry.equals(current.entry)) { //note modifying current event
                entry.setUndone(current.event.isPresent());
                break;
            }
            entry.setOnRedoStack(true);
        }
        currentlyEdited = current;
    }

    public void markDummyAsBeingEdited() {
        for (MatchLogEntry entry : Lists.reverse(entriesHolder.entries)) {
            // Looks only at each entry's last visible event; if no entry ends in a dummy,
            // currentlyEdited keeps its value.
            if (!entry.eventsVisible.getLast().event.isPresent()) {
                currentlyEdited = entry.eventsVisible.getLast();
                break;
            }
        }
    }

    public void unmarkCurrentlyEdited() {
        if (currentlyEdited == null) {
            return;
        }

        // Clears the redo flag from the newest entry back to the entry holding the edited event,
        // whose undone flag is cleared too; older entries are not touched, as in the mark method.
        for (MatchLogEntry entry : Lists.reverse(entriesHolder.entries)) {
            entry.setOnRedoStack(false);

            if (entry.eventsVisible.contains(currentlyEdited)) {
                entry.setUndone(false);
                break;
            }
        }
        currentlyEdited = null;
    }

    public RecorderPageModel adaptToRecorderPageModel(MatchLogEntry entry) {
        // The page model receives this model itself alongside the entry, match info and depth.
        return new RecorderPageModel(entry, match.info, currentDepth, this);
    }

    public AbstractTennisEvent findNextEvent() {
        // Uses current without a null check; when its entry ends in a saved event, that event's
        // own next link is returned.
        Optional<? extends AbstractTennisEvent> event = current.entry.eventsAll.getLast().event;
        if (event.isPresent()) {
            return event.get().next;
        }

        // An entry ending in a dummy falls back to the log order, returning the following event
        // only if it is saved.
        UI_Event<?> next = findNextAfterCurrent();
        if (next != null && next.event.isPresent()) {
            return next.event.get();
        }
        return null;
    }

    private UI_Event<?> findNextAfterCurrent() {
        // Same walk as findNextVisibleAfterCurrent, but hidden events count too.
        if (current == null || isCurrentEventLast()) {
            return null;
        }
        boolean afterCurrent = false;
        Iterator<UI_Event<? extends AbstractTennisEvent>> iterator = entriesHolder.eventsIterator();
        while (iterator.hasNext()) {
            UI_Event<? extends AbstractTennisEvent> event = iterator.next();
            if (afterCurrent) {
                return event;
            }
            if (event.equals(current)) {
                afterCurrent = true;
            }
        }
        return null;
    }

    public boolean isUndoSituation() {
        // True when the edited event's entry was flagged undone, which markCurrentAsBeingEdited
        // does only for a saved event.
        return currentlyEdited != null && currentlyEdited.entry.isUndone();
    }


    public TrackerModel(Match match, TrackingState trackingState, TennisTrackingDepth newFocusDepth,
                        MatchScoreSnapshot newFocusScore, Context ctx) {
        this.match = match;
        this.ctx = ctx;
        // Auto-skip is on for a result stage whenever the initial depth does not track that
        // result's extras.
        this.autoSkipOnPointResult = !newFocusDepth.isTrackingPointResultExtra();
        this.autoSkipOnServiceResult = !newFocusDepth.isTrackingServiceResultExtra();

        this.autoSkipOnServiceResultBallIn = true;
        this.autoSkipOnReadyToServe = true;

        this.trackingState = trackingState;
        this.currentDepth = newFocusDepth;
        this.currentScore = newFocusScore;
        // The log starts empty and current starts null.
        this.entriesHolder = new MatchEntriesHolder();
    }
}
