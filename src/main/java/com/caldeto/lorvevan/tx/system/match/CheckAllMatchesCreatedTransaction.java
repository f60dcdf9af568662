/*
 * Walks every stored match and fills in a missing created date using
 * CreatedDateGuesstimateStrategy; matches that already have one are left alone, and the query
 * result is always null.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;
import java.util.Map;

import org.prevayler.SureTransactionWithQuery;

/**
 * Sets an estimated created time on every match that has none.
 */
public class CheckAllMatchesCreatedTransaction implements SureTransactionWithQuery<SystemData, Void>
{
    private static final long serialVersionUID = 1L;

	@Override
	public Void executeAndQuery(SystemData system, Date executionTime)
	{
        for (Map.Entry<Long, MatchInfoHolder> entry : system.matches.entrySet())
        {
            // Each holder needs a non-null infoRaw, otherwise the loop throws NullPointerException
            // partway through.
            MatchInfoRaw infoRaw = entry.getValue().infoRaw;

            if (infoRaw.created == null)
            {
                infoRaw.created = CreatedDateGuesstimateStrategy.guesstimate(infoRaw);
            }
        }

        return null;
	}

}
