/*
 * Prevayler transaction that stores a tracking depth holder under the id already carried by its
 * depth and returns that depth.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class ImportTrackingDepthTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final TrackingDepthHolder holder;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public ImportTrackingDepthTransaction(TrackingDepthHolder holder) {
        this.holder = holder;
    }

    public TennisTrackingDepth executeAndQuery(SystemData data, Date executionTime) {
        // No id is generated, unlike CreateTrackingDepthTransaction with generateId, so importing
        // a depth whose id is already stored replaces the existing holder, and the imported depth
        // is returned.
        data.trackingDepths.put(holder.trackingDepth.id, holder);
        return holder.trackingDepth;
    }
}
