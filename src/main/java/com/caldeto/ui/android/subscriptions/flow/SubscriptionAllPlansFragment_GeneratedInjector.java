/*
 * Declares the one method through which a SubscriptionAllPlansFragment receives its @Inject
 * fields.
 */
package com.caldeto.ui.android.subscriptions.flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface SubscriptionAllPlansFragment_GeneratedInjector {
  void injectSubscriptionAllPlansFragment(SubscriptionAllPlansFragment subscriptionAllPlansFragment);
}
