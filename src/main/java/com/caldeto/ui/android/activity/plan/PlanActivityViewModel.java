/*
 * Holds the plan screen's state and starts a purchase or opens subscription management. The state
 * is the plan the user has selected plus the active plan read from the billing repository. The
 * constructor picks the first selection from the active plan and the sign-in state, and selectPlan
 * changes it and records an analytics event. startPurchase checks the selection against the active
 * plan and reports early failures to the caller's listener as billing response codes. Otherwise it
 * launches the billing flow with a wrapping listener that logs the outcome before forwarding it.
 */
package com.caldeto.ui.android.activity.plan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.common.collect.ImmutableList;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.BillingUtilities;
import com.caldeto.billing.PurchaseInfo;
import com.caldeto.profile.UserProfile;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Objects;

public class PlanActivityViewModel extends AndroidViewModel {
    public static final String TAG = LogUtils.logTag(PlanActivityViewModel.class);

    private final UserProfileService userProfileService;
    private final BillingDataRepository billingDataRepository;
    private final BillingClientController billing;
    private final AnalyticsService analyticsService;

    /**
     * Written with postValue in selectPlan, so a read right after selectPlan may still return the
     * previous plan.
     */
    private final MutableLiveData<Plan> selectedPlan = new MutableLiveData<>();

    public PlanActivityViewModel(Application application, BillingDataRepository billingDataRepository, UserProfileService userProfileService, BillingClientController billing, AnalyticsService analyticsService) {
        super(application);
        this.billingDataRepository = billingDataRepository;
        this.userProfileService = userProfileService;
        this.billing = billing;
        this.analyticsService = analyticsService;
        // Reads the repository's current value once; later changes to the active plan do not
        // update the selection.
        Plan activePlan = getActivePlan().getValue();
        // Signed-out users, and users with no known active plan, start on FREE. For example, a
        // signed-in user whose active plan is yearly starts with yearly selected.
        selectedPlan.setValue((! userProfileService.isSignedIn() || activePlan == null) ? Plan.FREE : activePlan);
    }

    public LiveData<Plan> getSelectedPlan() {
        return selectedPlan;
    }

    public LiveData<Plan> getActivePlan() {
        return billingDataRepository.getActivePlan();
    }

    public void notifyOfCreatedView() {
        analyticsService.plansShow();
    }

    public void selectPlan(Plan plan) {
        selectedPlan.postValue(plan);
        analyticsService.planSelect(plan);
    }

    public void startPurchase(Activity activity, PurchasesUpdatedListener listener) {
        // Both values must already be set, or requireNonNull throws NullPointerException. The
        // active plan comes from the repository's LiveData, so it must have loaded before this
        // call.
        Plan selected = Objects.requireNonNull(getSelectedPlan().getValue());
        Plan active = Objects.requireNonNull(getActivePlan().getValue());

        Log.d(TAG, String.format("#purchaseflow active plan defined: %s, starting purchase for %s", active, selected));

        Plan.ProductInfo productInfo = selected.productInfo;
        // A plan without product info cannot be bought. The listener gets ITEM_UNAVAILABLE with a
        // null purchase list, and no flow starts.
        if (productInfo == null) {
            listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build(), null);
            return;
        }

        // Choosing the plan that is already active reports ITEM_ALREADY_OWNED instead of starting
        // a flow.
        if (selected.equals(active)) {
            listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
            return;
        }

        // With no product attached, the method returns without starting a flow or calling the
        // listener.
        if (selected.product != null) {
            // The signed-in profile's id is hashed below, so a missing profile throws
            // NullPointerException.
            UserProfile userProfile = Objects.requireNonNull(userProfileService.getUserProfile());

            BillingFlowParams.ProductDetailsParams productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(selected.product.productDetails)
                            .setOfferToken(selected.product.offerToken)
                            .build();

            // The account id is the MD5 hex string of the profile id. The profile id field carries
            // a payload built from the billing period, such as "P1M".
            BillingFlowParams.Builder paramsBuilder =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                            .setObfuscatedAccountId(BillingUtilities.md5HexString(userProfile._id))
                            .setObfuscatedProfileId(PurchaseInfo.createPayload(productInfo.billingPeriod));

            String activePurchaseToken = billingDataRepository.getActivePurchaseToken();
            // When a purchase token already exists, the flow replaces that subscription using the
            // CHARGE_FULL_PRICE replacement mode; without one it is a new purchase.
            if (activePurchaseToken != null) {
                paramsBuilder.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(activePurchaseToken)
                                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                                .build()
                );
            }

            // purchaseStart is logged before launch. purchaseFinish is logged in the wrapper for
            // each result billing reports, before the caller's listener runs.
            analyticsService.purchaseStart(selected);
            PurchasesUpdatedListener listenerWithAnalytics = (result, purchases) -> {
                analyticsService.purchaseFinish(selected, result);
                listener.onPurchasesUpdated(result, purchases);
            };
            billing.launchBillingFlow(activity, paramsBuilder.build(), listenerWithAnalytics);
        }
    }

    public void manageActiveSubscription(Activity activity) {
        // Requires a loaded active plan that has product info; otherwise NullPointerException is
        // thrown.
        Plan active = Objects.requireNonNull(getActivePlan().getValue());
        Plan.ProductInfo productInfo = Objects.requireNonNull(active.productInfo);

        // Builds the Play Store subscriptions page address, using the product id as sku and the
        // app's package name as package.
        String playStoreSubscriptionUrl = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productInfo.productId, activity.getApplicationContext().getPackageName());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(playStoreSubscriptionUrl));
        ActivityUtils.substituteActivity(activity, browserIntent);
    }
}
