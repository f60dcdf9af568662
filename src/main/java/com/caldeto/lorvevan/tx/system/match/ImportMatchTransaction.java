/*
 * Adds a match holder from outside, assigning a new local id only when it has none and estimating
 * a created date when missing, then stores it under that id and returns the id.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class ImportMatchTransaction implements SureTransactionWithQuery<SystemData,Long>
{
	private static final long serialVersionUID = 1L;
	private final MatchInfoHolder infoHolder;

	public ImportMatchTransaction(MatchInfoHolder infoHolder)
	{
		this.infoHolder = infoHolder;
	}

	@Override
	public Long executeAndQuery(SystemData system, Date executionTime)
	{
		Long id = infoHolder.infoRaw.id;
		if (id == null) {
			id = system.nextLocalId();
			infoHolder.infoRaw.id = id;
		}
		
		if (infoHolder.infoRaw.created == null) {
			infoHolder.infoRaw.created = CreatedDateGuesstimateStrategy.guesstimate(infoHolder.infoRaw);
		}
		
		// A match with the same id is replaced; for example, importing a holder with id 12
		// overwrites match 12, while a holder with a null id gets the next local id.
		system.matches.put(id, infoHolder);
		
		return infoHolder.infoRaw.id;
	}
}
