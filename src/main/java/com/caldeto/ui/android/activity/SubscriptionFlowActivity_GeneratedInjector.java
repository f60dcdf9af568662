/*
 * Injection entry point for SubscriptionFlowActivity; Hilt_SubscriptionFlowActivity casts its
 * component to this type and calls it.
 */
package com.caldeto.ui.android.activity;

public interface SubscriptionFlowActivity_GeneratedInjector {
  void injectSubscriptionFlowActivity(SubscriptionFlowActivity subscriptionFlowActivity);
}
