/*
 * Declares the one method through which a SubscriptionIntroductionFragment receives its @Inject
 * fields.
 */
package com.caldeto.ui.android.subscriptions.flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface SubscriptionIntroductionFragment_GeneratedInjector {
  void injectSubscriptionIntroductionFragment(
      SubscriptionIntroductionFragment subscriptionIntroductionFragment);
}
