/*
 * Moves a match's events holder from a local id to a server id, but only when the holder currently
 * carries the expected local id.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Objects;

import org.prevayler.Transaction;

/**
 *  Replaces the local match id of the events holder with the server id.
 */
public class RewireEventsMatchIdTransaction implements Transaction<MatchEventsHolder>
{
	private static final long serialVersionUID = 1L;
	private final Long localId;
	private final Long serverId;

	public RewireEventsMatchIdTransaction(final Long localId, final Long serverId)
	{
		this.localId = localId;
		this.serverId = serverId;
	}

	@Override
	public void executeOn(MatchEventsHolder system, Date executionTime)
	{
		// Objects.equals compares the Long values and treats two nulls as equal; on mismatch
		// nothing changes, and holder id 7 with localId 5 gives "Incorrect match id:7,
		// expected:5".
		if (!Objects.equals(this.localId, system.id))
		{
			throw new IllegalArgumentException(MessageFormat.format("Incorrect match id:{0}, expected:{1}", system.id, this.localId));
		}
		system.id = this.serverId;
	}
}
