/*
 * Prevayler transaction that moves a tracking depth holder from its local id key to its server id
 * key and sets the depth's own id to match.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.TrackingDepthHolder;

import java.util.Date;

import org.prevayler.Transaction;

public class RewireDepthIdTransaction implements Transaction {
    private static final long serialVersionUID = 1L;
    private final Long localDepthId;
    private final Long serverDepthId;

    @Override
    public void executeOn(Object data, Date executionTime) {
        executeOn((SystemData) data, executionTime);
    }

    public RewireDepthIdTransaction(Long localDepthId, Long serverDepthId) {
        this.localDepthId = localDepthId;
        this.serverDepthId = serverDepthId;
    }

    public void executeOn(SystemData data, Date executionTime) {
        // A holder must exist under localDepthId, otherwise remove yields null and the next line
        // dereferences it; unlike RewireRuleIdTransaction, no match records are repointed.
        TrackingDepthHolder holder = data.trackingDepths.remove(localDepthId);
        holder.trackingDepth.id = serverDepthId;
        // Setting the id before put keeps key and depth id equal; local 12 rewired to server 2048
        // leaves only key 2048.
        data.trackingDepths.put(holder.trackingDepth.id, holder);
    }
}
