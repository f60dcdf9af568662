/*
 * Prevayler transaction that inserts a tracking depth holder into the system's trackingDepths map,
 * keyed by the depth's id, and returns the stored TennisTrackingDepth.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class CreateTrackingDepthTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final TrackingDepthHolder holder;
    private final boolean generateId;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public CreateTrackingDepthTransaction(TrackingDepthHolder holder, boolean generateId) {
        this.holder = holder;
        this.generateId = generateId;
    }

    public TennisTrackingDepth executeAndQuery(SystemData data, Date executionTime) {
        // With generateId the id comes from SystemData.nextLocalId, the same method
        // CreateRuleTransaction draws on; without it the supplied id is kept, and an entry already
        // under that id is replaced.
        if(generateId){
            holder.trackingDepth.id = data.nextLocalId();
        }
        data.trackingDepths.put(holder.trackingDepth.id, holder);
        return holder.trackingDepth;
    }
}
