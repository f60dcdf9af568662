/*
 * Builds one event of type E on each create call.
 */
package com.caldeto.tracking;

import com.caldeto.tracking.events.AbstractTennisEvent;

public interface ISingleEventCreator<E extends AbstractTennisEvent> {
	E create();
}
