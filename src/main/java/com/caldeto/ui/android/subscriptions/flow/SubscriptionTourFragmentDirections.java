/*
 * Offers the navigation action from the tour to the introduction screen as NavDirections with no
 * arguments; the tour fragments navigate with that same id directly.
 */
package com.caldeto.ui.android.subscriptions.flow;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.caldeto.ui.android.R;

public class SubscriptionTourFragmentDirections {
  private SubscriptionTourFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOnboardingToIntroduction() {
    return new ActionOnlyNavDirections(R.id.action_onboarding_to_introduction);
  }
}
