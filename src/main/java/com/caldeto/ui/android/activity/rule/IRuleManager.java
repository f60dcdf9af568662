package com.caldeto.ui.android.activity.rule;

import com.caldeto.Rule;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.activity.IEntityManager;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Rule-specific operations on top of the generic entity manager. Each one can fail with
 * InterruptedException or ExecutionException, and callers must handle both.
 */
public interface IRuleManager extends IEntityManager<Rule>
{
    /**
     * Gets total number of registered Rules.
     * @return number of rules
     */
    int getRulesAmount() throws InterruptedException, ExecutionException;

    /**
     * Enumerates matches by a Rule
     * @param ruleId Rule's ID
     * @return a list of entries found.
     */
    List<MatchEnumerationEntry> enumerateByRule(long ruleId) throws InterruptedException, ExecutionException;

    /**
     * Starts tracking a new match with the rule.
     * @param id a rule's ID
     */
    void startTrackingWithRule(long id) throws InterruptedException, ExecutionException;
}
