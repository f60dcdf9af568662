/*
 * Prevayler transaction that re-keys a rule from its local id to its server id and repoints every
 * match whose raw info refers to the local id.
 */
package com.caldeto.lorvevan.tx.system.rule;

import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

public class RewireRuleIdTransaction implements Transaction {
    private static final long serialVersionUID = 1L;
    private final Long localId;
    private final Long serverId;

    @Override
    public void executeOn(Object data, Date executionTime) {
        executeOn((SystemData) data, executionTime);
    }

    public RewireRuleIdTransaction(Long localId, Long serverId) {
        this.localId = localId;
        this.serverId = serverId;
    }

    public void executeOn(SystemData data, Date executionTime) {
        // Precondition: a holder must exist under localId, since remove returns null otherwise and
        // the next line dereferences it.
        RuleHolder holder = data.rules.remove(localId);
        holder.rule.id = serverId;
        // Removing before reinserting keeps the map key equal to rule.id; local 7 rewired to
        // server 1042 leaves only key 1042.
        data.rules.put(holder.rule.id, holder);

        for(Long matchId : data.matches.keySet()) {
            MatchInfoRaw info = data.matches.get(matchId).infoRaw;
            // Calling equals on localId tolerates matches whose rule is null.
            if(localId.equals(info.rule)){
                info.rule=serverId;
            }
        }
    }
}
