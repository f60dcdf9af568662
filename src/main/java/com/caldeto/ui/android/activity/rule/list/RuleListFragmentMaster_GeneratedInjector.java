/*
 * Declares the call through which a component injects a RuleListFragmentMaster's members.
 */
package com.caldeto.ui.android.activity.rule.list;

public interface RuleListFragmentMaster_GeneratedInjector {
  void injectRuleListFragmentMaster(RuleListFragmentMaster ruleListFragmentMaster);
}
