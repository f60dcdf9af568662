package com.caldeto.ui.android.activity.rule.details;

/**
 * Component contract that fills a RuleDetailFragment's injected fields.
 */
public interface RuleDetailFragment_GeneratedInjector {

	void injectRuleDetailFragment( RuleDetailFragment hiltInternalUnsafeCast );

}
