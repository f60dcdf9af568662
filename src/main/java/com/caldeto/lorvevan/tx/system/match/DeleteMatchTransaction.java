/*
 * Removes one match by id and reports whether it was present.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteMatchTransaction implements SureTransactionWithQuery<SystemData,Boolean>
{
	private static final long serialVersionUID = 1l;
	private final Long id;
	
	public DeleteMatchTransaction(Long id)
	{
		this.id = id;
	}
	
	@Override
	public Boolean executeAndQuery(SystemData system, Date executionTime)
	{		
		// The containsKey check also counts an id mapped to a null value as present, which
		// checking the result of remove alone would not.
		if (system.matches.containsKey(id))
		{
			system.matches.remove(id);
			return true;
		}
		
		return false;
	}	
}
