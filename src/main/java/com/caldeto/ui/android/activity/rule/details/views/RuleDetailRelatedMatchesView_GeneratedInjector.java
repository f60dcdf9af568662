package com.caldeto.ui.android.activity.rule.details.views;

// Injection method for components where this view can be injected
public interface RuleDetailRelatedMatchesView_GeneratedInjector {
  /**
   * Implemented by the component that can fill this view's injected fields.
   */
  void injectRuleDetailRelatedMatchesView(RuleDetailRelatedMatchesView ruleDetailRelatedMatchesView);
}
