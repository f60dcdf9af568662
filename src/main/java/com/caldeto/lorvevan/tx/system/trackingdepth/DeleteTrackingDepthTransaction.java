/*
 * Prevayler transaction that removes one tracking depth holder by id and reports whether anything
 * was removed.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteTrackingDepthTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final Long id;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public DeleteTrackingDepthTransaction(Long id) {
        this.id = id;
    }

    public Boolean executeAndQuery(SystemData data, Date executionTime) {
        // True only when the id was present before removal; an unknown or already deleted id
        // leaves trackingDepths unchanged and returns false.
        if(data.trackingDepths.containsKey(id)){
            data.trackingDepths.remove(id);
            return true;
        }else{
            return false;
        }
    }
}
