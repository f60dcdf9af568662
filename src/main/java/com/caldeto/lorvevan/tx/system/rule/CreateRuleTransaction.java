/*
 * Prevayler transaction that inserts a rule holder into the system's rule map, keyed by the rule's
 * id, and returns the stored rule.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.Rule;
import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class CreateRuleTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final RuleHolder holder;
    private final boolean generateId;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public CreateRuleTransaction(RuleHolder holder, boolean generateId) {
        this.holder = holder;
        this.generateId = generateId;
    }

    public Rule executeAndQuery(SystemData data, Date executionTime) {
        // With generateId set, the rule's id is overwritten with the next local id from SystemData
        // before insertion; otherwise the caller's id is kept.
        if(generateId){
            holder.rule.id = data.nextLocalId();
        }
        // An existing holder under the same id is replaced by this put.
        data.rules.put(holder.rule.id, holder);
        return holder.rule;
    }
}
