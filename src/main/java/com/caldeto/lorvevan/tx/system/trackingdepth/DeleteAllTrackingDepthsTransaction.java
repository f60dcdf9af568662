/*
 * Prevayler transaction that clears every tracking depth from the system data and returns null as
 * its typed Void result; rules, matches and the user profile are not touched.
 */
package com.caldeto.lorvevan.tx.system.trackingdepth;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteAllTrackingDepthsTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public Void executeAndQuery(SystemData data, Date executionTime) {
        data.trackingDepths.clear();
        return null;
    }
}
