/*
 * Creates, updates and deletes tennis events in a match tracker, and can replay the events that
 * came after the edited one. Each operation starts with tracker.removeFrom on an anchor event,
 * which yields the removed events in order. It then tracks the new or changed event. When
 * removeAndPut (or keepEventsAfter) is true, the leftover removed events go back through trackAll
 * so later history is rebuilt; when false they stay dropped. The point methods hand creation to an
 * IPointEventCreator working on the tracker's point tracker.
 */
package com.caldeto.tracking.tracker;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;

import java.util.List;
import java.util.Set;

import net.zalvanor.tracking.IEventUpdater;

public class TrackerCUDManagerImpl implements TrackerCUDManager {
	private final IMatchTracker tracker;

	public TrackerCUDManagerImpl(final IMatchTracker tracker) {
		super();
		this.tracker = tracker;
	}

	@Override
	public <E extends AbstractTennisEvent> E create(final ISingleEventCreator<E> eventFactory,
			final AbstractTennisEvent selected,
			final boolean removeAndPut) {
		// The event is built before the null check, so the factory runs on every path.
		final E newEvent = eventFactory.create();
		// With nothing selected the new event is appended with whatever time the factory gave it.
		if (selected == null) {
			//no choise no options;
			return tracker.trackEvent(newEvent);
		}
		if (removeAndPut) {
			final List<AbstractTennisEvent> removedEvents = tracker.removeFrom(selected);
			//now tracking from same time with same order
			newEvent.time = selected.time;
			final E tracked = tracker.trackEvent(newEvent);
			tracker.trackAll(removedEvents);
			return tracked;
		} else {
			// Selected and all events after it are discarded, and the new event takes their place.
			tracker.removeFrom(selected);
			return tracker.trackEvent(newEvent);
		}
	}

	@Override
	public <E extends AbstractTennisEvent> E update(final E event, final IEventUpdater<E> eventUpdater,
			final boolean removeAndPut) {
		if (removeAndPut) {
			// The event is detached before the updater runs, so the tracker rebuilds its state
			// from the changed values when the event is tracked again.
			final List<AbstractTennisEvent> removedEvents = tracker.removeFrom(event);
			eventUpdater.update(event);
			tracker.trackEvent(event);
			//remove first since it is the changedEvent
			removedEvents.remove(0);
			tracker.trackAll(removedEvents);
		} else {
			tracker.removeFrom(event);
			eventUpdater.update(event);
			tracker.trackEvent(event);
		}
		return event;
	}

	@Override
	public void delete(final AbstractTennisEvent event, final boolean removeAndPut) {
		// Index 0 of the removed list is the deleted event itself; dropping it and replaying the
		// rest deletes just that one event.
		if (removeAndPut) {
			final List<AbstractTennisEvent> removedEvents = tracker.removeFrom(event);
			//remove first since it is the changedEvent
			removedEvents.remove(0);
			tracker.trackAll(removedEvents);
		} else {
			tracker.removeFrom(event);
		}
	}

	@Override
	public void deletePoint(final Point point, final boolean removeAndPut) {

		//find first event in point and delete from point
		final AbstractTennisEvent first = point.events.getFirst();
		if (removeAndPut) {
			final List<AbstractTennisEvent> removedEvents = tracker.removeFrom(first);
			// we would like to find last event of current point
			final AbstractTennisEvent endEvent = point.events.getLast();
			final List<AbstractTennisEvent> newTrack = Lists.newLinkedList();
			boolean endFound = false;
			// Skips removed events up to and including the point's last event, then keeps the
			// rest. Example: removed [a1,a2,a3,b1,b2] for point [a1,a2,a3] gives [b1,b2]. If the
			// end id is never matched, nothing is replayed.
			for (final AbstractTennisEvent e : removedEvents) {
				if (endFound) {
					newTrack.add(e);
				} else {
					endFound = endEvent.id.equals(e.id);
				}
			}
			tracker.trackAll(newTrack);
		} else {
			tracker.removeFrom(first);
		}

	}

	@Override
	public List<AbstractTennisPointEvent> createPointEvents(final IPointEventCreator eventFactory,
			final AbstractTennisEvent selected,
			final boolean removeAndPut) {

		// The factory gets no time here, so the point events are created at the tracker's current
		// end.
		if (selected == null) {
			//no choise no options;
			return eventFactory.create(tracker.getPointTracker());
		}
		if (removeAndPut) {
			final List<AbstractTennisEvent> removedEvents = tracker.removeFrom(selected);
			// New point events take selected's time; the removed list still holds selected, so it
			// is replayed after them.
			final List<AbstractTennisPointEvent> created = eventFactory.create(tracker.getPointTracker(),
					selected.time);
			tracker.trackAll(removedEvents);
			return created;
		} else {
			tracker.removeFrom(selected);
			return eventFactory.create(tracker.getPointTracker());
		}

	}

	@Override
	public List<AbstractTennisPointEvent> updatePointEvents(final IPointEventCreator eventFactory,
			final AbstractTennisPointEvent selected,
			final boolean keepEventsAfter) {

		final Point point = selected.point.get();

		//looking for last point events that can be changed.
		AbstractTennisPointEvent firstChangedEvent = null;
		// Walks the point backwards. Events after selected are skipped, selected is taken, then
		// each directly earlier surrogate moves the start back; the first non-surrogate stops it.
		// Example: [e1, s2*, s3*, sel, e5] gives s2.
		for (final AbstractTennisPointEvent e : Lists.reverse(point.events)) {
			if (!e.id.equals(selected.id)) {
				if (firstChangedEvent == null) {
					//next element since selected event not found in list.
					continue;
				}
				if (!e.isSurrogate) {
					//stop at first non modifiable event.
					break;
				}
			}
			firstChangedEvent = e;
		}

		//placehold for removed events
		final List<AbstractTennisEvent> removed = Lists.newLinkedList(tracker.removeFrom(firstChangedEvent));
		//will be used to remove updated events from point events.
		final Set<AbstractTennisPointEvent> surrogates = Sets.newHashSet();
		// Marks every point event from firstChangedEvent to the end, e.g. s2, s3, sel, e5. These
		// are kept out of the replay and out of the point, so even events after selected are
		// rebuilt rather than restored.
		boolean descendantToBeUpdated = false;
		for (final AbstractTennisPointEvent e : point.events) {
			if (e.id.equals(firstChangedEvent.id)) {
				descendantToBeUpdated = true;
			}
			if (descendantToBeUpdated) {
				surrogates.add(e);
			}
		}
		//re-removing from removed list
		removed.removeAll(surrogates);

		//re-removing from point
		point.events.removeAll(surrogates);

		final List<AbstractTennisPointEvent> created = eventFactory.create(tracker.getPointTracker(),
				selected.time);
		// With keepEventsAfter false, events that followed the rebuilt ones are lost.
		if (keepEventsAfter) {
			tracker.trackAll(removed);
		}
		return created;
	}

}
