/*
 * Prevayler transaction that empties the system's rule map and returns null as its typed Void
 * result.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteAllRulesTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public Void executeAndQuery(SystemData data, Date executionTime) {
        // Only the rule map is cleared; match infos that refer to rule ids keep those ids.
        data.rules.clear();
        return null;
    }
}
