/*
 * Read-only Prevayler query returning the values of the system's rule map, that is every stored
 * RuleHolder; under the Map contract this is a view backed by the map.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Collection;
import java.util.Date;

import org.prevayler.Query;

public class EnumerateRulesQuery implements Query {
    private static final long serialVersionUID = 1L;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public Collection<RuleHolder> query(SystemData system, Date executionTime) {
        return system.rules.values();
    }
}
