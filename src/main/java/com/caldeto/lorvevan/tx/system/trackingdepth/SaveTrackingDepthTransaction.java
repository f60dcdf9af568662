/*
 * Prevayler transaction that swaps an updated tracking depth into the existing holder for its id,
 * leaving the map key unchanged.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.Date;

import org.prevayler.Transaction;

public class SaveTrackingDepthTransaction implements Transaction {
    private static final long serialVersionUID = 1L;
    private final TennisTrackingDepth trackingDepth;

    @Override
    public void executeOn(Object data, Date executionTime) {
        executeOn((SystemData) data, executionTime);
    }

    public SaveTrackingDepthTransaction(TennisTrackingDepth trackingDepth) {
        this.trackingDepth = trackingDepth;
    }

    public void executeOn(SystemData data, Date executionTime) {
        TrackingDepthHolder holder = data.trackingDepths.get(trackingDepth.id);
        // Unknown ids are ignored, so saving never inserts a depth; only the holder's depth object
        // is replaced.
        if(holder != null){
            // A depth arriving with an empty updates list takes over the stored depth's update
            // history, so a save without recorded changes keeps the earlier history.
            if(trackingDepth.updateHistory.updates.isEmpty()){
                trackingDepth.updateHistory = holder.trackingDepth.updateHistory;
            }
            holder.trackingDepth = trackingDepth;
        }
    }
}
