/*
 * Stores a match holder under an id and returns that id; with generateId true the id comes from
 * SystemData.nextLocalId, otherwise the id already in infoRaw is used.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class CreateMatchTransaction implements SureTransactionWithQuery<SystemData,Long>
{
	private static final long serialVersionUID = 1L;
	private final MatchInfoHolder infoHolder;
	private final boolean generateId;

	public CreateMatchTransaction(MatchInfoHolder infoHolder, boolean generateId)
	{
		this.infoHolder = infoHolder;
		this.generateId = generateId;
	}

	@Override
	public Long executeAndQuery(SystemData system, Date executionTime)
	{
		// Drawing the id inside the transaction puts id allocation in the journal, so a replay
		// hands out the same ids in the same order.
		if (generateId) {
			Long newId = system.nextLocalId();
			infoHolder.infoRaw.id = newId;
		} else {
			MatchInfoRaw infoRaw = infoHolder.infoRaw;
			infoRaw.id = infoRaw.id;
		}
		
		// A holder already stored under the same id is replaced without warning.
		system.matches.put(infoHolder.infoRaw.id, infoHolder);
		
		return infoHolder.infoRaw.id;
	}
}
