/*
 * Declares the call through which a component injects a RuleListFragmentStandalone's members.
 */
package com.caldeto.ui.android.activity.rule.list;

public interface RuleListFragmentStandalone_GeneratedInjector {
  void injectRuleListFragmentStandalone(RuleListFragmentStandalone ruleListFragmentStandalone);
}
