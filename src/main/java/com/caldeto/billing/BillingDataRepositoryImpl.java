/*
 * Merges two controller streams, product details and device purchases, through a single update().
 * update() recomputes the plans, chooses one purchase, maps it to a plan and publishes all three
 * LiveData values. Each stream's callback first stores its latest value in a field, so update()
 * always works from both. The user profile is kept separately and fed by the profile service's
 * sign-in and sign-out callbacks. A change in premium state between two known values is sent to
 * the gateway service while the user is signed in.
 */
package com.caldeto.billing;

import static com.caldeto.ui.android.util.LogUtils.logTag;

import android.content.Context;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.profile.UserProfileListener;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.ui.android.activity.plan.Plan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * Billing state for the app, derived from what the billing controller reports: the plans on offer
 * (free plus one per billing period of the Play subscription), the user's active purchase and the
 * active plan that follows from it (free without one).
 * <p>
 * Values are kept current without observers (the controller's LiveData are observed forever), so
 * getValue() and {@link #hasActivePremiumSubscription()} can be read at any time. Build it on the
 * main thread.
 */
public class BillingDataRepositoryImpl implements BillingDataRepository {
    private static final String TAG = logTag(BillingDataRepositoryImpl.class);

    private final UserProfileService userProfileService;
    private final GatewayService gatewayService;

    /** Null until the controller has reported purchases once (or after a failed query). */
    private final MutableLiveData<Optional<PurchaseInfo>> activePurchase = new MutableLiveData<>();
    /** Null while the active purchase is unknown; then {@link Plan#FREE} or the purchased plan. */
    private final MutableLiveData<Plan> activePlan = new MutableLiveData<>();
    private final MutableLiveData<List<Plan>> availablePlans = new MutableLiveData<>();
    private final MutableLiveData<UserProfile> userProfile = new MutableLiveData<>();

    @Nullable private List<PurchaseInfo> purchases;
    @Nullable private ProductDetails productDetails;
    /** Premium state last seen, null before the first known one; a change is told to the server. */
    @Nullable private Boolean lastPremium;

    /**
     * The context is not needed: the controller builds the billing client itself.
     */
    @SuppressWarnings("unchecked")
    @MainThread
    public BillingDataRepositoryImpl(Context context, BillingClientController billingClientController,
                                     UserProfileService userProfileService, GatewayService gatewayService) {
        this.userProfileService = userProfileService;
        this.gatewayService = gatewayService;

        // Runs before any controller data arrives, so availablePlans already holds the free plan;
        // purchases is still null, so the active purchase and plan stay unset.
        update();
        // setValue is allowed here because construction happens on the main thread. The listener
        // below uses postValue, which can be called from any thread and delivers the value on the
        // main thread later.
        userProfile.setValue(userProfileService.getUserProfile());
        userProfileService.addUserProfileListener(new UserProfileListener() {
            @Override
            public void onUserSignedIn(UserProfile profile) {
                userProfile.postValue(profile);
            }

            @Override
            public void onUserSignInFailed() {
                // A failed sign-in republishes whatever profile the service still holds.
                userProfile.postValue(userProfileService.getUserProfile());
            }

            @Override
            public void onUserSignedOut() {
                userProfile.postValue(null);
            }
        });

        // observeForever delivers updates even when no UI is observing; nothing in this class
        // removes these observers.
        billingClientController.getProductDetails().observeForever(details -> {
            // The controller's values are cast here, so a value of any other type fails with
            // ClassCastException.
            productDetails = (ProductDetails) details;
            update();
        });
        billingClientController.getDeviceActivePurchases().observeForever(list -> {
            purchases = (List<PurchaseInfo>) list;
            update();
        });
    }

    private void update() {
        List<Plan> plans = offeredPlans(productDetails);
        // choosePurchase can return null even for a non-empty list, when no purchase is PURCHASED
        // or PENDING.
        PurchaseInfo purchase = purchases == null ? null : choosePurchase(purchases);

        availablePlans.setValue(plans);
        Log.d(TAG, String.format("#update: purchases %s, purchase %s", purchases, purchase));

        // Until the purchases are known, the active purchase and plan stay unset (null).
        if (purchases != null) {
            // activePurchase is set before hasActivePremiumSubscription() runs, because that
            // method reads it back, and setValue updates the value at once.
            activePurchase.setValue(Optional.ofNullable(purchase));
            activePlan.setValue(purchase == null ? Plan.FREE : planOf(purchase, plans));
            boolean premium = hasActivePremiumSubscription();
            // The first known state only sets the baseline. Example: false then true while signed
            // in calls updateAccountPremiumness(true). The same change while signed out sends
            // nothing, and because lastPremium is still updated, the change is not sent later.
            if (lastPremium != null && lastPremium != premium && userProfileService.isSignedIn()) {
                gatewayService.updateAccountPremiumness(premium);
            }
            lastPremium = premium;
        }
    }

    /** The free plan, then one plan per billing period of the subscription's offers. */
    private static List<Plan> offeredPlans(@Nullable ProductDetails details) {
        List<Plan> plans = new ArrayList<>();
        plans.add(Plan.FREE);
        if (details == null || details.getSubscriptionOfferDetails() == null) {
            return Collections.unmodifiableList(plans);
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (phases.isEmpty()) continue;
            // The last phase is the recurring price; earlier ones are trial or introductory prices.
            ProductDetails.PricingPhase recurring = phases.get(phases.size() - 1);
            // The third argument stays null because an offered plan carries no purchase; planOf
            // attaches one through withPurchase.
            Plan plan = new Plan(
                    new Plan.ProductInfo(details.getProductId(), recurring.getBillingPeriod(), recurring.getFormattedPrice()),
                    new Plan.Product(details, offer.getOfferToken()),
                    null);
            // Several offers of one billing period make one plan: the first offer buys it.
            if (!plans.contains(plan)) plans.add(plan);
        }
        return Collections.unmodifiableList(plans);
    }

    /** A purchased subscription before a pending one; among equals the latest. */
    @Nullable
    private static PurchaseInfo choosePurchase(List<PurchaseInfo> purchases) {
        // Example: a PENDING purchase made later and a PURCHASED one made earlier give keys (0,
        // later) and (1, earlier), so the PURCHASED one wins because state is compared first.
        // Purchases in other states are dropped, and an empty result gives null.
        return purchases.stream()
                .filter(p -> p.purchaseState == Purchase.PurchaseState.PURCHASED || p.purchaseState == Purchase.PurchaseState.PENDING)
                .max(Comparator.<PurchaseInfo>comparingInt(p -> p.purchaseState == Purchase.PurchaseState.PURCHASED ? 1 : 0)
                        .thenComparingLong(p -> p.purchaseTime))
                .orElse(null);
    }

    /**
     * The offered plan of the purchase's product and billing period (any period of the product when
     * the purchase names none). Without an offered one: a plan built from the purchase alone,
     * shown as lifetime when its billing period is unknown.
     */
    private static Plan planOf(PurchaseInfo purchase, List<Plan> plans) {
        // Plans are searched in list order, so when the purchase has no period, the first offered
        // plan of that product is taken. Plans without product info are skipped.
        for (Plan plan : plans) {
            if (plan.productInfo != null && plan.productInfo.productId.equals(purchase.productId)
                    && (purchase.planPeriod == null || purchase.planPeriod.equals(plan.productInfo.billingPeriod))) {
                return plan.withPurchase(purchase);
            }
        }
        // The fallback plan has no Product to buy with, only the purchase itself.
        Plan.ProductInfo productInfo = purchase.planPeriod == null ? null : new Plan.ProductInfo(purchase.productId, purchase.planPeriod, null);
        return new Plan(productInfo, null, purchase);
    }

    /** True when the active purchase is paid (PURCHASED); a pending one does not count. */
    @Override
    public boolean hasActivePremiumSubscription() {
        // Reads the LiveData value directly, so the result is current after any update() and needs
        // no observer. A null value, before purchases are known, gives false.
        Optional<PurchaseInfo> purchase = activePurchase.getValue();
        return purchase != null && purchase.isPresent() && purchase.get().purchaseState == Purchase.PurchaseState.PURCHASED;
    }

    /** Null while unknown; an empty Optional when the user has no active purchase. */
    @Override
    public LiveData<Optional<PurchaseInfo>> getActivePurchase() {
        return activePurchase;
    }

    @Override
    public LiveData<Plan> getActivePlan() {
        return activePlan;
    }

    /** Always holds at least {@link Plan#FREE}; subscription plans once Play has sent the product. */
    @Override
    public LiveData<List<Plan>> getAvailablePlans() {
        return availablePlans;
    }

    /** The signed-in user's profile, null when signed out. */
    @Override
    public LiveData<UserProfile> getUserProfile() {
        return userProfile;
    }

    /** Token of the active purchase, for replacing that subscription; null without one. */
    @Override
    @Nullable
    public String getActivePurchaseToken() {
        Optional<PurchaseInfo> purchase = activePurchase.getValue();
        // A null value and an empty Optional both give null.
        return purchase != null && purchase.isPresent() ? purchase.get().purchaseToken : null;
    }
}
