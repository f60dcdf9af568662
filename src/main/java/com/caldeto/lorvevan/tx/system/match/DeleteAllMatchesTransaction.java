/*
 * Empties the system's match map in one transaction and returns null; matchVideos and the id
 * counter are not touched.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteAllMatchesTransaction implements SureTransactionWithQuery<SystemData,Void>
{
	private static final long serialVersionUID = 1L;

	@Override
	public Void executeAndQuery(SystemData system, Date executionTime)
	{
		system.matches.clear();
		return null;
	}
}
