/*
 * Owns the Play Billing client for the whole process and exposes its results as LiveData. The
 * constructor registers with the process lifecycle. onCreate builds the client and starts
 * connecting, onBillingSetupFinished marks it ready and queries product details and subscription
 * purchases, onResume re-queries purchases, and onDestroy, when called, ends the connection.
 * Purchase results arrive in onPurchasesUpdated, which posts active purchases, acknowledges a new
 * purchase and forwards the result to the listener most recently passed to launchBillingFlow, a
 * no-op until then. Every query, the acknowledgement and the purchase flow check
 * isBillingClientReady first, so calls made before setup succeeds only log.
 */
package com.caldeto.billing;

import static com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.OK;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE;
import static com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED;
import static com.android.billingclient.api.BillingClient.newBuilder;
import static com.caldeto.ui.android.util.LogUtils.logTag;
import static java.util.stream.Collectors.toList;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ConnectionState;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.caldeto.android.util.SingleLiveEvent;

import java.util.List;
import java.util.Objects;

/**
 * Class to set up a Google Play billing client. It can be used with various jetpack components:
 * <ul>
 *     <li>lifecycle-aware component (ProcessLifecycleOwner)
 *     <li>LiveData
 * </ul>
 */
public class BillingClientLifecycle implements BillingClientController, DefaultLifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = logTag(BillingClientLifecycle.class);

    // Static productId
    private static final String PRODUCT_ID = "tema.premium";
    private final Context context;
    /**
     * Holds a List of PurchaseInfo, or null when the last query or update was not OK or had no
     * list.
     */
    private final MutableLiveData deviceActivePurchases = new MutableLiveData();
    /**
     * Starts as null and receives the first ProductDetails from a successful details query.
     */
    private final MutableLiveData productDetails = new MutableLiveData(null);
    /**
     * Fires once per successful acknowledgement; as a SingleLiveEvent it is not redelivered when
     * an observer restarts.
     */
    private final SingleLiveEvent<Void> subscriptionAcknowledgedEvent = new SingleLiveEvent<>();
    private BillingClient billingClient;
    /**
     * Starts as a no-op so onPurchasesUpdated can call it before any flow sets a listener. The
     * three-argument launchBillingFlow replaces it, and the new listener is kept for later
     * updates.
     */
    private PurchasesUpdatedListener listener = (x, y) -> {
    };
    /**
     * Set only by a successful setup and cleared on disconnect; it gates every call that uses
     * billingClient.
     */
    private boolean isBillingClientReady = false;

    public BillingClientLifecycle(Context context) {
        this.context = context;
        Log.d(TAG, "#create: created billing client lifecycle");
        // Adding the observer makes the process lifecycle call onCreate and onResume on this
        // object; a lifecycle already past those states replays them at once.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Log.d(TAG, "#onCreate: method called");
        // Reuses the existing client only while it is marked ready and still connected or
        // connecting; otherwise a fresh client is built.
        if (isBillingClientReady && (billingClient.getConnectionState() == ConnectionState.CONNECTED
            || billingClient.getConnectionState() == ConnectionState.CONNECTING)) {
            Log.d(TAG, "#onCreate: BillingClient is initialized, reusing");
            return;
        }
        Log.d(TAG, "#create: Creating new BillingClient instance");
        // The client reports purchase updates back to this object and is built with pending
        // one-time purchases and automatic service reconnection enabled.
        billingClient = newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams
                    .newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build();
        Log.d(TAG, "#onCreate: Start connection to establish initial connection");
        // Setup is asynchronous; its result arrives in onBillingSetupFinished.
        billingClient.startConnection(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Log.d(TAG, "#onResume: method called");
        // Refreshes purchases each time the process comes to the foreground; before setup succeeds
        // this only logs.
        queryPurchasesAsync();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Log.d(TAG, "#destroy");
        // The connection is ended only if the client reports ready; the reference is dropped in
        // both cases.
        if (billingClient != null && billingClient.isReady()) {
            Log.d(TAG, "#destroy: BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
        billingClient = null;
    }

    /* Callback methods on BillingClientStateListener */

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "#onBillingSetupFinished: method called");

        final int responseCode = billingResult.getResponseCode();
        Log.d(TAG, String.format("#onBillingSetupFinished: responseCode = %s, message = %s",
            responseCode, billingResult.getDebugMessage()));
        // Only OK marks the client ready; any other code is just logged, leaving the queries
        // disabled.
        if (responseCode == OK) {
            isBillingClientReady = true;
            // Both queries check the ready flag, which is why it is set on the line above first.
            queryProductDetailsAsync();
            queryPurchasesAsync();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "#onBillingServiceDisconnected: method called");
        // Clearing the flag makes later queries and flows return early until
        // onBillingSetupFinished reports OK again.
        isBillingClientReady = false;
    }

    /**
     * Fetch all already purchased products.
     * Result will be set to {@link #deviceActivePurchases}
     */
    private void queryPurchasesAsync() {
        Log.d(TAG, "#queryPurchasesAsync: method called, isBillingClientReady=" + isBillingClientReady);
        if (isBillingClientReady) {
            Log.d(TAG, "#queryPurchasesAsync: calling billingClient.queryPurchasesAsync");
            // Only subscription purchases are queried, and the callback goes to
            // processPurchasesAsync, the same path a purchase update takes.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(ProductType.SUBS)
                    .build(), this::processPurchasesAsync);
        } else {
            Log.d(TAG, "#queryPurchasesAsync: billing client is not ready, connection might be in progress");
        }
    }

    /**
     * Called by the billing client with the result of a purchase flow
     * @param result describing result
     * @param outPurchases containing all purchases
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> outPurchases) {
        Log.d(TAG, String.format("#onPurchasesUpdated: responseCode %s, debugMessage: %s",
            result.getResponseCode(), result.getDebugMessage()));
        // Only OK changes state, by posting the purchase list and acknowledging it; the other
        // cases only log, and the listener is called afterwards for every code.
        switch (result.getResponseCode()) {
            case OK:
                processPurchasesAsync(result, outPurchases);
                // The purchase list is nullable even on OK, so acknowledgement is skipped in that
                // case.
                if (outPurchases != null) acknowledgePurchaseAsync(outPurchases);
                break;
            case USER_CANCELED:
                Log.d(TAG, "#onPurchasesUpdated: User canceled the purchase");
                break;
            case ITEM_ALREADY_OWNED:
                Log.d(TAG, "#onPurchasesUpdated: The user already owns this item");
                break;
            case DEVELOPER_ERROR:
                Log.e(TAG, "#onPurchasesUpdated: Google Play does not recognize the configuration");
                break;
            default:
                break;
        }
        // Notify Android client (User controller / user interface), that the purchase has
        // been processed.
        listener.onPurchasesUpdated(result, outPurchases);
    }

    private void acknowledgePurchaseAsync(@NonNull List<Purchase> outPurchases) {
        // Keeps purchases that are in the PURCHASED state and not yet acknowledged, sorted by
        // purchase time from oldest to newest.
        List<Purchase> purchasesToAcknowledge = outPurchases.stream()
            .filter(purchase -> !purchase.isAcknowledged())
            .filter(purchase -> Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState())
            .sorted((o1, o2) -> (int) (o1.getPurchaseTime() - o2.getPurchaseTime()))
            .collect(toList());
        if (purchasesToAcknowledge.size() > 1) {
            Log.w(TAG, String.format("There's %d purchases to confirm, confirming last one",
                purchasesToAcknowledge.size()));
        }
        if (!purchasesToAcknowledge.isEmpty()) {
            // Only one purchase, the first in that sorted order, is acknowledged per call.
            Purchase purchaseToConfirm = purchasesToAcknowledge.get(0);
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToConfirm.getPurchaseToken())
                    .build();
            if (isBillingClientReady) {
                // The callback posts to subscriptionAcknowledgedEvent only on OK; a failed
                // acknowledgement is not retried here.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == OK) {
                        Log.d(TAG, "Confirming purchase" + purchaseToConfirm);
                        // postValue hands the value to the main thread, where it goes through the
                        // event's setValue and so raises its pending flag.
                        subscriptionAcknowledgedEvent.postValue(null);
                    }
                });
            } else {
                Log.e(TAG, "#acknowledgePurchaseAsync: Billing client is not ready, can't confirm purchase");
            }
        }
    }

    /**
     * Takes provided {@link Purchase} and updates {@link #deviceActivePurchases}
     * Call to {@link #queryPurchasesAsync()} should result in calling the same method
     */
    private void processPurchasesAsync(BillingResult result, @Nullable List<Purchase> outPurchases) {
        Log.d(TAG, "#processPurchasesAsync: method called");
        // Stays null unless the result is OK with a list, so observers get null on failure rather
        // than keeping an old list.
        List<PurchaseInfo> activePurchases = null;
        if (outPurchases != null && result.getResponseCode() == OK) {
            Log.d(TAG, String.format("#processPurchasesAsync: %s purchase(s)", outPurchases.size()));
            // Entries for which PurchaseInfo.create yields null are dropped.
            activePurchases =
                outPurchases.stream()
                    .map(PurchaseInfo::create)
                    .filter(Objects::nonNull)
                    .collect(toList());
        } else {
            Log.d(TAG, String.format("#processPurchasesAsync: got NULL active purchases, response code: %d",
                result.getResponseCode()));
        }
        // postValue can be called from any thread; of several posts made before the main thread
        // runs, only the last reaches observers.
        deviceActivePurchases.postValue(activePurchases);
        Log.d(TAG, "#processPurchasesAsync: posted to deviceActivePurchases");
    }

    private void queryProductDetailsAsync() {
        Log.d(TAG, "#queryProductDetailsAsync");
        if (isBillingClientReady) {
            // Query products.
            // Note: We expect only one subscription in this app. It can have multiple
            // plans (offers), but all are of the same product type: Subscription.
            List<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID)
                    .setProductType(ProductType.SUBS)
                    .build());

            QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();

            // On OK, the first entry of the returned details list is posted; other codes go to
            // handleNonOkResponseCode for logging.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsQueryResult) -> {
                    int responseCode = billingResult.getResponseCode();
                    Log.d(TAG, String.format("#onProductDetailsResponse: responseCode %s, productDetailsLIst size %d",
                        responseCode, productDetailsQueryResult.getProductDetailsList().size()));
                    if (responseCode == OK) {
                        productDetails.postValue(productDetailsQueryResult.getProductDetailsList().get(0));
                    } else {
                        handleNonOkResponseCode(responseCode, billingResult.getDebugMessage());
                    }
                });
        } else {
            Log.e(TAG, "#queryProductDetailsAsync: billing client is not ready");
        }
    }

    private void handleNonOkResponseCode(int responseCode, String responseCodeDescription) {
        // USER_CANCELED is logged at debug level and the listed service and item errors at error
        // level; any unlisted code goes to Log.wtf.
        switch (responseCode) {
            case USER_CANCELED:
                Log.d(TAG, String.format("#onProductDetailsResponse: %s", responseCodeDescription));
                break;
            case BILLING_UNAVAILABLE:
            case SERVICE_UNAVAILABLE:
            case ITEM_UNAVAILABLE:
            case DEVELOPER_ERROR:
            case ERROR:
            case SERVICE_DISCONNECTED:
                Log.e(TAG, String.format("#onProductDetailsResponse: %s", responseCodeDescription));
                break;
            default:
                Log.wtf(TAG, String.format("#onProductDetailsResponse: %s", responseCodeDescription));
        }
    }

    /**
     * If billing client is ready, launches purchase flow.
     * @param activity context of subscription request
     * @param billingFlowParams required parameters of purchase process
     * @return responseCode describing one of the
     * possible {@link BillingResponseCode} values returned by {@link BillingClient}.
     */
    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams) {
        Log.d(TAG, "#launchBillingFlow");
        // Without a ready client the flow is not started and SERVICE_DISCONNECTED is returned.
        if (isBillingClientReady) {
            // The returned code reports only whether the flow launched; the purchase outcome
            // arrives later in onPurchasesUpdated.
            BillingResult billingResult = this.billingClient.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResult.getResponseCode();
            Log.d(TAG, String.format("#launchBillingFlow: BillingResponse %s %s", responseCode
                , billingResult.getDebugMessage()));
            return responseCode;
        } else {
            Log.e(TAG, "#launchBillingFlow: billing client is not ready");
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
    }

    /**
     * Sets listener to further process purchase result
     * @param billingFlowParams required parameters of purchase process
     * @param listener to set {@link #listener} object to process purchase result
     * @return responseCode of the launch ({@link BillingResponseCode})
     **/
    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams,
                                 PurchasesUpdatedListener listener) {
        // The listener is stored before launching, even if the launch then fails. It stays set for
        // all later purchase updates, including those from two-argument launches, until replaced.
        this.listener = listener;
        return launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Property to get processed already bought items
     */
    @Override
    public LiveData getDeviceActivePurchases() {
        // Raw LiveData carrying a List of PurchaseInfo or null, as posted by
        // processPurchasesAsync.
        return deviceActivePurchases;
    }

    /*
     * Property to get retrieved product details
     */
    @Override
    public LiveData getProductDetails() {
        // Carries a single ProductDetails, or null before the first successful query.
        return productDetails;
    }

    /**
     * Property to get reaction on subscriptions's confirmation
     */
    @Override
    public SingleLiveEvent<Void> getSubscriptionAcknowledgedEvent() {
        return subscriptionAcknowledgedEvent;
    }
}
