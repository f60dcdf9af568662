/*
 * Estimates when a match was created: the server timestamp of the first update entry, or the match
 * date when there are no updates, and the current time when that value is null.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoRaw;

import java.util.Date;
import java.util.List;

import net.zalvanor.common.persistence.UpdateEntry;

public class CreatedDateGuesstimateStrategy {

    public static Date guesstimate(MatchInfoRaw infoRaw)
    {
        List<UpdateEntry> updates = infoRaw.updateHistory.updates;

        Date created;

        if (updates.isEmpty())
        {
            created = infoRaw.date;
        }
        else
        {
            UpdateEntry first = updates.get(0);
            // Only the first entry is looked at, so if its serverUpdateTS is null the later
            // entries are not tried.
            created = first.serverUpdateTS;
        }

        if (created == null) created = new Date();
        return created;
    }
    
}
