/*
 * Prevayler transaction that swaps an updated rule into the existing holder for its id, leaving
 * the map key unchanged.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.Rule;
import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

public class SaveRuleTransaction implements Transaction {
    private static final long serialVersionUID = 1L;
    private final Rule rule;

    @Override
    public void executeOn(Object data, Date executionTime) {
        executeOn((SystemData) data, executionTime);
    }

    public SaveRuleTransaction(Rule rule) {
        this.rule = rule;
    }

    public void executeOn(SystemData data, Date executionTime) {
        RuleHolder holder = data.rules.get(rule.id);
        // An id with no stored holder is ignored, so this never creates a rule.
        if(holder != null){
            // An incoming rule with no recorded updates inherits the stored rule's update history
            // instead of discarding it.
            if(rule.updateHistory.updates.isEmpty()){
                rule.updateHistory = holder.rule.updateHistory;
            }
            holder.rule = rule;
        }
    }
}
