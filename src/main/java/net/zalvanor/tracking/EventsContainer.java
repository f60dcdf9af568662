package net.zalvanor.tracking;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventsContainer<E extends AbstractEvent> extends LinkedList<E>
		implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated ids start at 0 and rise by one per append that lacks an id.
	 */
	private Long counterId = 0L;
	private Long lastUpdateTS;

	private final Map<Long, E> lookupMap;

	public final Long sessionId;

	public EventsContainer(Long sessionId) {
		super();
		this.sessionId = sessionId;
		lookupMap = new HashMap<>();
		// Set at construction, so getLastUpdate is non-null from the start.
		refreshLastUpdateTS();
	}

	/**
	 * Provides timestamp when this business object has been updated last time.
	 * It doesn't matter which exactly change performed: changes in business
	 * data, view state, presentation, etc.
	 */
	public Long getLastUpdate() {
		return this.lastUpdateTS;
	}

	/**
	 * Sets 'last update time stamp'
	 */
	public void setLastUpdateTS(Long value) {
		this.lastUpdateTS = value;
	}

	/**
	 * Refresh last update timestamp
	 */
	private void refreshLastUpdateTS() {
		setLastUpdateTS(System.currentTimeMillis());
	}

	/**
	 * add passed event. Auto refreshes container's last update timestamp also
	 * set passed event ID if not set yet
	 */
	public final <E0 extends E> E0 append(E0 event) {
		// A preset id is kept and does not advance the counter. A later generated id can equal it,
		// and lookupMap then maps that id to the later event.
		if (event.id == null) {
			event.id = counterId++;
		}
		lookupMap.put(event.id, event);
		this.add(event);
		refreshLastUpdateTS();
		return event;
	}

	/**
	 * Appends list of events, returns passed list
	 */
	public final List<E> append(final List<E> es) {
		for (E e : es) {
			append(e);
		}
		return es;
	}

	/**
	 * Remove event and any following from container, return removed events
	 */
	public List<E> removeFrom(final E event) {
		LinkedList<E> removed = Lists.newLinkedList();
		E e;
		// Pops from the tail until an event with the given id has been removed. If none matches,
		// the container ends up empty. Calling this on an empty container throws
		// NoSuchElementException.
		do {
			e = this.removeLast();
			removed.addFirst(e);
		} while (!this.isEmpty() && !event.id.equals(e.id));
		refreshLastUpdateTS();
		return removed;
	}

	/**
	 * Retrieves event from container by specified event id. Returns null if not
	 * available
	 */
	public E getEventById(Long id) {
		return this.lookupMap.get(id);
	}

	public E getLastEvent() {
		if (this.isEmpty()) {
			return null;
		} else {
			return this.getLast();
		}
	}

}
