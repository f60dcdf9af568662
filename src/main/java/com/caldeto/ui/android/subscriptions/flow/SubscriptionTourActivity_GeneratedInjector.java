/*
 * Declares the Hilt injection method for SubscriptionTourActivity.
 */
package com.caldeto.ui.android.subscriptions.flow;

public interface SubscriptionTourActivity_GeneratedInjector {
  void injectSubscriptionTourActivity(SubscriptionTourActivity subscriptionTourActivity);
}
