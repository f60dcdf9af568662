/*
 * Read-only Prevayler query that looks up one tracking depth holder by the id given at
 * construction.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;

import java.util.Date;

import org.prevayler.Query;

public class FindTrackingDepthQuery implements Query {
    private static final long serialVersionUID = 1L;
    public final Long id;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public FindTrackingDepthQuery(Long id) {
        this.id = id;
    }

    public TrackingDepthHolder query(SystemData system, Date executionTime) {
        // Yields null when nothing is stored under the id, such as after deletion or after
        // RewireDepthIdTransaction moved it to its server id.
        return system.trackingDepths.get(id);
    }
}
