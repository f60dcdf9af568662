/*
 * Declares the call through which a component injects a RuleListActivity's members.
 */
package com.caldeto.ui.android.activity.rule.list;

public interface RuleListActivity_GeneratedInjector {
  void injectRuleListActivity(RuleListActivity ruleListActivity);
}
