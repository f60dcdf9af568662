/*
 * Declares the Hilt injection method for SubscriptionTourFragment.
 */
package com.caldeto.ui.android.subscriptions.flow;

public interface SubscriptionTourFragment_GeneratedInjector {
  void injectSubscriptionTourFragment(SubscriptionTourFragment subscriptionTourFragment);
}
