/*
 * Stores rules in the system lorvevan reached through ps. Each operation wraps one query or
 * transaction and runs it on a static executor from AbstractExecutorService. Most methods submit
 * to executorAsync and hand back the future at once, while updateLocalEntity alone uses
 * executorSync and waits for the result. findSameRule builds on enumerate(), so the order in which
 * it matches follows the name sort done there.
 */
package com.caldeto.services.rule;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.RuleHolder;
import com.caldeto.lorvevan.tx.CompositeTransaction;
import com.caldeto.lorvevan.tx.system.rule.CreateRuleTransaction;
import com.caldeto.lorvevan.tx.system.rule.DeleteAllRulesTransaction;
import com.caldeto.lorvevan.tx.system.rule.DeleteRuleTransaction;
import com.caldeto.lorvevan.tx.system.rule.EnumerateRulesQuery;
import com.caldeto.lorvevan.tx.system.rule.FindRuleQuery;
import com.caldeto.lorvevan.tx.system.rule.ImportRuleTransaction;
import com.caldeto.lorvevan.tx.system.rule.RewireRuleIdTransaction;
import com.caldeto.lorvevan.tx.system.rule.SaveRuleTransaction;
import com.caldeto.services.AbstractExecutorService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Rule storage backed by the system lorvevan. Every operation reads ps and returns a future.
 */
public class RuleServiceLocalImpl extends AbstractExecutorService implements IRuleLocalService {

	/**
	 * Set by injection after construction. Every method uses it inside the submitted work, so a
	 * missing value shows up as a failure of that work rather than at the call.
	 */
	@Inject
	ILorvevanService	ps;

	@Override
	public ListenableFuture enumerate() {
		return executorAsync.submit(() -> {
			List<Rule> enumerateRules = new ArrayList<>();
			// Only the rule inside each holder is kept. The result is a new list sorted by name,
			// so an empty store gives an empty list.
			Collection<RuleHolder> ruleHolders = ps.getSystemLorvevan().execute(new EnumerateRulesQuery());
			for (RuleHolder ruleHolder : ruleHolders) {
				enumerateRules.add(ruleHolder.rule);
			}
			Collections.sort(enumerateRules, RulesComparator.getInstance());
			return enumerateRules;
		});
	}

	@Override
	public ListenableFuture create(final Rule rule) {
		return executorAsync.submit(() -> {
			// preserveUid is true only for ids that EntityUtils.isServerEntity rejects, and the
			// flag is passed to CreateRuleTransaction together with the wrapped rule.
			boolean preserveUid = !EntityUtils.isServerEntity(rule.id);
			Rule create = ps.getSystemLorvevan().execute(new CreateRuleTransaction(new RuleHolder(rule), preserveUid));
			return create;
		});
	}

	@Override
	public ListenableFuture importIt(Rule rule) {
		return executorAsync.submit(() -> {
			Rule create = ps.getSystemLorvevan().execute(new ImportRuleTransaction(new RuleHolder(rule)));
			return create;
		});
	}

	@Override
	public ListenableFuture load(Long id) {
		return executorAsync.submit(() -> {
			RuleHolder ruleHolder = ps.getSystemLorvevan().execute(new FindRuleQuery(id));
			// A missing rule gives a future that completes with null rather than failing.
			Rule rule = null;
			if (ruleHolder != null) {
				rule = ruleHolder.rule;
			}
			return rule;
		});
	}

	@Override
	public ListenableFuture update(final Rule rule) {
		return executorAsync.submit(() -> {
			ps.getSystemLorvevan().execute(new SaveRuleTransaction(rule));
			// The future yields the same rule object that was passed in, not a reloaded copy.
			return rule;
		});
	}

	@Override
	public Long updateLocalEntity(final Rule rule, final Rule newEntity) {
		// Rewire and save run as one composite transaction, so the id change and the new content
		// are applied together. The method returns newEntity.id after the submitted work completes;
		// a failure of that work is thrown to the caller.
		Futures.getUnchecked(executorSync.submit(() -> {
			RewireRuleIdTransaction rewireRuleId = new RewireRuleIdTransaction(rule.id, newEntity.id);
			SaveRuleTransaction saveRule = new SaveRuleTransaction(newEntity);

			CompositeTransaction<Object> compositeTransaction = new CompositeTransaction<>(rewireRuleId, saveRule);
			ps.getSystemLorvevan().execute(compositeTransaction);
			return newEntity;
		}));
		return newEntity.id;
	}

	@Override
	public ListenableFuture delete(Long id) {
		return executorAsync.submit(() -> {
			Boolean b = ps.getSystemLorvevan().execute(new DeleteRuleTransaction(id));
			return b;
		});
	}

	@Override
	public ListenableFuture deleteAll() {
		return executorAsync.submit(() -> {
			Void delete = ps.getSystemLorvevan().execute(new DeleteAllRulesTransaction());
			return delete;
		});
	}

	@Override
	public ListenableFuture findSameRule(Rule rule) {
		return executorAsync.submit(() -> {
			// Blocks this worker until the enumerate future completes. The first rule in name
			// order whose content matches is returned, and no match or an empty store gives null.
			List<Rule> rules = (List<Rule>) enumerate().get();
			for (Rule rule2 : rules) {
				if (rule2.hasSameContent(rule)) {
					return rule2;
				}
			}
			return null;
		});
	}

}
