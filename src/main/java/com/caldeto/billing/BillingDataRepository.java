/*
 * Read-only view of billing state: whether a premium subscription is active, the active purchase,
 * plan and token, the available plans and the user profile, mostly as LiveData.
 */
package com.caldeto.billing;

import androidx.lifecycle.LiveData;

import com.caldeto.profile.UserProfile;
import com.caldeto.ui.android.activity.plan.Plan;

import java.util.List;
import java.util.Optional;

/**
 * Read access to billing state.
 */
public interface BillingDataRepository {
    boolean hasActivePremiumSubscription();
    LiveData<Optional<PurchaseInfo>> getActivePurchase();

    LiveData<Plan> getActivePlan();

    LiveData<List<Plan>> getAvailablePlans();

    LiveData<UserProfile> getUserProfile();

    String getActivePurchaseToken();
}
