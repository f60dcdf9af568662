package net.zalvanor.tracking;

import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.List;

public interface IEventsContainer<E extends AbstractEvent, D extends AbstractTrackingDepth>
		extends Iterable<E> {

	/**
	 * set currentTrackingDepth as nextTrackingDepth
	 */
	public void update(E e);

	/**
	 * 
	 * @param event
	 *            event to append
	 * @return appended event
	 */
	public <E0 extends E> E0 append(final E0 event);

	/**
	 * Works on AbstractTennisEvent lists rather than E.
	 */
	public List<AbstractTennisEvent> appendAll(
			List<AbstractTennisEvent> eventsList);

	public void setForthcomingTrackingDepth(D depth);

	/**
	 * Count of events
	 */
	public int size();

	public E get(int eventIndex);

	public D getCurrentTrackingDepth();

	public boolean isEmpty();

	/**
	 * Looks an event up by id rather than by position as get does.
	 */
	public E getEventById(Long eventId);

	/**
	 * Remove event and any following from container
	 * 
	 * @param event
	 *            first event to remove
	 * @return removed events
	 */
	public List<E> removeFrom(E event);

	public E getLastEvent();

	public boolean isProperlyInitialized();

}
