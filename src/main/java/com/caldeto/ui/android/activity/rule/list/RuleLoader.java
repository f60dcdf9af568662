package com.caldeto.ui.android.activity.rule.list;

import android.content.Context;

import com.google.common.collect.Lists;
import com.caldeto.Rule;
import com.caldeto.services.rule.IRuleService;

import java.util.List;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;

/**
 * Loads all rules on the loader's background thread by blocking on the rule service's future. An
 * exception is handed to dispatchException and replaced by an empty list.
 */
class RuleLoader
        extends AsyncTaskLoaderWithProgressSupport<List<Rule>> {

    private final IRuleService service;

    public RuleLoader(Context context, IRuleService service) {
        super(context);
        this.service = service;
    }

    @Override
    public List<Rule> loadInBackground() {
        List<Rule> results;
        try {
            // No sorting is applied, so rules keep the service's order.
            results = service.enumerate().get();
        } catch (Exception e) {
            dispatchException(e);
            results = Lists.newArrayList();
        }
        return results;
    }
}
