package com.caldeto.ui.android.activity.rule.details;

/**
 * Component contract that fills a RuleDetailActivity's injected fields.
 */
public interface RuleDetailActivity_GeneratedInjector {

	void injectRuleDetailActivity( RuleDetailActivity hiltInternalUnsafeCast );

}
