package net.zalvanor.tracking;

/**
 * Each state step returns a processor so calls can be chained.
 */
public abstract class AbstractEventProcessor<E extends AbstractEvent> {

	public E event;

	/**
	 * 
	 * @return should never return NULL.
	 */
	public abstract AbstractEventProcessor<E> updateState();

	/**
	 * 
	 * @return should never return NULL.
	 */
	public abstract AbstractEventProcessor<E> storeState();

	/**
	 * 
	 * @return should never return NULL.
	 */
	public abstract AbstractEventProcessor<E> restoreState();

	public abstract boolean validateState();

}
