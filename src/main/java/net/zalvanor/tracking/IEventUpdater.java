package net.zalvanor.tracking;

public interface IEventUpdater<E extends AbstractEvent>  {

	/**
	 * Update some state according to new Event.
	 */
	void update(E e);
	
	/**
	 * A raw-typed updater that ignores every event.
	 */
	public static final IEventUpdater VOID = new IEventUpdater() {

		@Override
		public void update(AbstractEvent e) {
			// .VOID ; does nothing
		}
	};
}
