/*
 * The generic entity operations for Rule, plus findSameRule, which returns its result as a
 * ListenableFuture.
 */
package com.caldeto.services.rule;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Rule;
import com.caldeto.services.ISimpleEntityService;

public interface IRuleService extends ISimpleEntityService<Rule, Rule> {

	ListenableFuture<Rule> findSameRule(Rule rule);

}
