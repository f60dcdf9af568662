/*
 * Prevayler transaction that removes one rule holder by id and reports whether anything was
 * removed.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteRuleTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final Long id;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public DeleteRuleTransaction(Long id) {
        this.id = id;
    }

    public Boolean executeAndQuery(SystemData data, Date executionTime) {
        // Returns true only when the id was a key before removal; an unknown id leaves the map
        // unchanged and yields false, and matches that refer to the id are left untouched.
        if(data.rules.containsKey(id)){
            data.rules.remove(id);
            return true;
        }else{
            return false;
        }
    }
}
