package com.caldeto.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.caldeto.android.util.SingleLiveEvent;

/**
 * Billing actions and observable billing state used by the user interface.
 */
public interface BillingClientController {
    /* Launches Google Play interface to purchase a product */
    int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams);

    /**
     * Same as above, but also registers the listener that receives the purchase outcome.
     */
    int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams,
                          PurchasesUpdatedListener purchasesUpdatedListener);

    /* Observable properties -- LiveData -- that other classes can subscribe to and read */
    LiveData getDeviceActivePurchases();

    LiveData getProductDetails();

    /**
     * Fires once for each successfully acknowledged subscription purchase.
     */
    SingleLiveEvent<Void> getSubscriptionAcknowledgedEvent();
}
