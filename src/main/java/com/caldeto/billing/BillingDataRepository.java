package com.caldeto.billing;

import androidx.lifecycle.LiveData;

/**
 * Read access to billing state; the LiveData getters are raw.
 */
public interface BillingDataRepository {
    boolean hasActivePremiumSubscription();
    LiveData getActivePurchase();

    LiveData getActivePlan();

    LiveData getAvailablePlans();

    LiveData getUserProfile();

    String getActivePurchaseToken();
}
