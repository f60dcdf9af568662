// Stand-in for Play Billing (billing 8.0.0 API shape) that answers unpaid: it connects, knows the asked-for products, holds no purchase; only a test's own call adds one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Callbacks arrive later on the main looper, as with the real library. Purchases live in one
 * process-wide store that is empty unless a test calls {@link #addPurchaseForTest}; a purchase
 * flow never buys anything and ends with USER_CANCELED.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Test-added purchases (all subscriptions), shared by every client of the process. */
    private static final List<Purchase> purchases = new ArrayList<>();
    /** Connected clients, told of purchases a test adds, like purchases made outside the app. */
    private static final Map<BillingClient, Boolean> connectedClients = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; Play Billing uses it to bind to its billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored here, whereas Play Billing records the pending-purchase setting.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * This stub always finishes setup with OK on a later main-looper turn and never calls
     * onBillingServiceDisconnected. Play Billing can fail setup and can report a dropped
     * connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        if (isReady()) {
            post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        post(() -> {
            if (connectionState != ConnectionState.CONNECTING) return;
            connectionState = ConnectionState.CONNECTED;
            synchronized (purchases) {
                connectedClients.put(this, Boolean.TRUE);
            }
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
        synchronized (purchases) {
            connectedClients.remove(this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        // Details are made up for any product id asked for, where Play Billing returns only
        // products set up for the app.
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            found.add(ProductDetails.plain(product.getProductId(), product.getProductType()));
        }
        BillingResult billingResult = isReady() ? result(BillingResponseCode.OK, "") : disconnected();
        QueryProductDetailsResult queryResult = new QueryProductDetailsResult(isReady() ? found : Collections.emptyList());
        post(() -> responseListener.onProductDetailsResponse(billingResult, queryResult));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            post(() -> responseListener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        // In-app purchase queries always return an empty list here.
        if (ProductType.SUBS.equals(params.getProductType())) {
            synchronized (purchases) {
                owned.addAll(purchases);
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** Opens no purchase screen: returns OK (flow launched), then the purchase ends unmade with USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return disconnected();
        post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Play Billing stand-in: no purchase is made"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!isReady()) {
            post(() -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        boolean owned = false;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledge();
                    owned = true;
                }
            }
        }
        BillingResult billingResult = owned ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    /**
     * For tests only (no app code calls it): adds a purchased, auto-renewing, not yet acknowledged
     * subscription for productId, made now, with the given obfuscated profile id (may be null).
     * Connected clients get it through their PurchasesUpdatedListener with OK, as for a purchase made
     * outside the app; later purchase queries return it.
     */
    public static Purchase addPurchaseForTest(String productId, String obfuscatedProfileId) {
        Purchase purchase = new Purchase(productId, "stand-in-token-" + UUID.randomUUID(),
                System.currentTimeMillis(), obfuscatedProfileId);
        List<BillingClient> clients;
        synchronized (purchases) {
            purchases.add(purchase);
            clients = new ArrayList<>(connectedClients.keySet());
        }
        for (BillingClient client : clients) {
            client.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return purchase;
    }

    /**
     * For tests only: empties the purchase store again and forgets the connected clients (both live
     * as long as the process, longer than the app a test started), so a later test's purchase
     * reaches only the clients connected after this call.
     */
    public static void clearPurchasesForTest() {
        synchronized (purchases) {
            purchases.clear();
            connectedClients.clear();
        }
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }
}
