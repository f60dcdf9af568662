/*
 * Serializable base for events, carrying an ID, a time that defaults to the moment of
 * construction, and an ExtraEventInfo map. Identity rests on the ID alone.
 */
package net.zalvanor.tracking;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Set by container when event is appended
	 */
	public Long id;

	/**
	 * Tennis-time
	 */
	public Date time = new Date();

	public final ExtraEventInfo extraInfo = new ExtraEventInfo();

	public AbstractEvent() {
		super();
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("class", this.getClass().getSimpleName()).add("id", this.id)
				.add("time", this.time).toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AbstractEvent) {
			// Both equals and hashCode dereference id, so an event must have its ID set before it
			// is compared or hashed, as EventsContainer.append does.
			return this.id.equals(((AbstractEvent) obj).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}
}
