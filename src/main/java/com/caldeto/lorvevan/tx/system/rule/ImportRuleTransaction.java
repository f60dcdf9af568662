/*
 * Prevayler transaction that stores a rule holder under the id already carried by its rule and
 * returns that rule.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.Rule;
import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class ImportRuleTransaction implements SureTransactionWithQuery {
    private static final long serialVersionUID = 1L;
    private final RuleHolder holder;

    @Override
    public Object executeAndQuery(Object data, Date executionTime) {
        return executeAndQuery((SystemData) data, executionTime);
    }

    public ImportRuleTransaction(RuleHolder holder) {
        this.holder = holder;
    }

    public Rule executeAndQuery(SystemData data, Date executionTime) {
        // Unlike CreateRuleTransaction with generateId, the id is never reassigned, so importing a
        // rule whose id is already stored replaces the existing holder.
        data.rules.put(holder.rule.id, holder);
        return holder.rule;
    }
}
