// Stand-in for Play Billing (billing 8.0.0 API shape) that answers unpaid: it connects, knows the asked-for products, holds no purchase; only a test's own call adds one.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Only {@link BillingClient#addPurchaseForTest} makes one. */
public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String obfuscatedProfileId;
    private volatile boolean acknowledged;

    Purchase(String productId, String purchaseToken, long purchaseTime, String obfuscatedProfileId) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Always PURCHASED here; Play Billing can also report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Always true here, where Play Billing reports whether the subscription still renews.
     */
    public boolean isAutoRenewing() {
        return true;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return obfuscatedProfileId == null ? null : new AccountIdentifiers(obfuscatedProfileId);
    }

    @Override
    public String toString() {
        return "Purchase. product: " + productId + ", token: " + purchaseToken + ", acknowledged: " + acknowledged;
    }
}
