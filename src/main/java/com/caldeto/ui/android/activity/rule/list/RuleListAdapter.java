/*
 * Supplies rule data and row views to the entity list framework. It loads all rules, or one rule,
 * through IRuleService and blocks on the returned futures. A loaded rule is wrapped in a
 * RuleModel, and row views come from a RuleListRowAdapter linked to the injected
 * RuleEntityAdapter. New rules get a default name numbered after the current rule count. Only the
 * context comes through the constructor; the service, error reporter and entity adapter are
 * assigned later by injection and are null until then.
 */
package com.caldeto.ui.android.activity.rule.list;

import android.content.Context;

import com.caldeto.Rule;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;
import com.caldeto.ui.android.activity.rule.RuleModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class RuleListAdapter implements IEntityItemsListAdapter<Rule> {

    private final Context context;
    UserErrorReporter errorReporter;
    IRuleService serviceRules;
    RuleEntityAdapter ruleEntityAdapter;

    public RuleListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RuleModel createNewEntityItemModel() {
        final String name = generateNewRuleName();
        return new RuleModel(name);
    }

    private String generateNewRuleName() {
        int ruleNumber;
        try{
            // Blocks until the service has enumerated all rules. Example: with 3 rules defined,
            // ruleNumber is 4, and "4" is passed as the string resource's format argument.
            List<Rule> currently_defined_rules = serviceRules.enumerate().get();
            ruleNumber = currently_defined_rules.size() + 1;
        }catch(Exception e) {
            errorReporter.report(e);
            // If enumeration fails, the error is reported and 0 is used, so a name is still
            // produced.
            ruleNumber = 0;
        }
        final String name = context.getString(R.string.rv_Rule_preset_X, String.valueOf(ruleNumber));
        return  name;
    }

    @Override
    public IEntityItemAdapter<Rule> getEntityItemAdapter() {
        return ruleEntityAdapter;
    }

    @Override
    public Rule createNewDummyEntityItem() {
        final Rule dummy_rule = new Rule();
        // Integer.MIN_VALUE widened to long gives the id -2147483648.
        dummy_rule.id = (long) Integer.MIN_VALUE;
        dummy_rule.name = context.getString(R.string.rl_New_scoring_rule);
        return dummy_rule;
    }

    @Override
    public AbstractListRowAdapter<Rule> instantiateListAdapter(Context context) {
        return new RuleListRowAdapter(context)
                .setEntityItemAdapter(getEntityItemAdapter());
    }

    @Override
    public RuleModel loadModelById(long rule_id) throws InterruptedException, ExecutionException {
        Rule rule = serviceRules.load(rule_id).get();
        return new RuleModel(rule_id,rule);
    }

    @Override
    public Callable<List<Rule>> instantiateLoader() {
        // The enumeration runs when the returned Callable is called, not here, and it blocks the
        // calling thread until the future completes.
        return () -> serviceRules.enumerate().get();
    }

}
