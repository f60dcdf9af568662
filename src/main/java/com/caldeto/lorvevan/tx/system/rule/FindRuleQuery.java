/*
 * Read-only Prevayler query that looks up one rule holder by the id given at construction.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Query;

public class FindRuleQuery implements Query {
    private static final long serialVersionUID = 1L;
    public final Long id;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public FindRuleQuery(Long id) {
        this.id = id;
    }

    public RuleHolder query(SystemData system, Date executionTime) {
        // Yields null when nothing is stored under the id, for example after DeleteRuleTransaction
        // or after RewireRuleIdTransaction moved it to its server id.
        return system.rules.get(id);
    }
}
