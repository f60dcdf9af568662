/*
 * Read-only Prevayler query returning the values of the trackingDepths map; under the Map contract
 * this is a view backed by the map, so later transactions change what it holds.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;

import java.util.Collection;
import java.util.Date;

import org.prevayler.Query;

public class EnumerateTrackingDepthsQuery implements Query {
    private static final long serialVersionUID = 1L;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public Collection<TrackingDepthHolder> query(SystemData system, Date executionTime) {
        return system.trackingDepths.values();
    }
}
