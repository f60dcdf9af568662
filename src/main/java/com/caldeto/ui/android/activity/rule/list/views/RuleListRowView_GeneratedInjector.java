/*
 * Contract a Hilt component implements to inject a RuleListRowView's fields.
 */
package com.caldeto.ui.android.activity.rule.list.views;

public interface RuleListRowView_GeneratedInjector {
  void injectRuleListRowView(RuleListRowView ruleListRowView);
}
