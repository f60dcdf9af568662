package net.zalvanor.tracking;

/**
 * dispatchEvent gets the previous event alongside the new one. undispatchEvent reverses what
 * dispatching an event started.
 */
public interface IEventDispatcher<E extends AbstractEvent> {

	/**
	 * Update view (should call dispatcher.update(e)), new event should be added to container.
	 */
	void dispatchEvent(E e, E prevE);
	
	/**
	 * Clear actions stated by some event.
	 */
	void undispatchEvent(E e);
}
