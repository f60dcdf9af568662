/*
 * Joins IRuleService with ISimpleEntityLocalService for Rule, and restates findSameRule with the
 * same signature.
 */
package com.caldeto.services.rule;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Rule;
import com.caldeto.services.ISimpleEntityLocalService;

public interface IRuleLocalService extends IRuleService, ISimpleEntityLocalService<Rule, Rule> {

	@Override
	ListenableFuture<Rule> findSameRule(Rule rule);

}
