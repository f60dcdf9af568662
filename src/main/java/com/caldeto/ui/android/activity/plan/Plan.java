/*
 * Represents one plan and the rules for listing and comparing plans. A plan combines a free flag
 * with optional product info, Play offer and purchase. withPurchase copies a plan with a purchase
 * attached, and getComparator orders a list of plans. equals and hashCode look only at the free
 * flag, the product id and the billing period, so copies that differ only in offer or purchase
 * match. FREE is the only free instance, because the private constructor is called with true only
 * there.
 */
package com.caldeto.ui.android.activity.plan;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.caldeto.billing.PurchaseInfo;

import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.Objects;

/**
 * A plan the user can be on: {@link #FREE}, a subscription plan (one billing period of a Play
 * subscription product, {@link #productInfo} set), or a paid plan without product info, shown as
 * lifetime. Two plans are equal when both are free, or both are paid with the same product id and
 * billing period: the purchase and the Play offer they carry do not count.
 */
public final class Plan {
    /** The plan of every user without an active purchase. */
    public static final Plan FREE = new Plan(true, null, null, null);

    /** Product id, billing period and price of a subscription plan; null for free and lifetime plans. */
    @Nullable public final ProductInfo productInfo;
    /** The Play offer to buy this plan with; null when it cannot be bought (free, or not offered now). */
    @Nullable public final Product product;
    /** The purchase behind this plan when it is the user's active one; otherwise null. */
    @Nullable public final PurchaseInfo purchaseInfo;

    /**
     * Kept apart from productInfo because a lifetime plan has no productInfo either; only this
     * flag tells free from lifetime.
     */
    private final boolean free;

    private Plan(boolean free, @Nullable ProductInfo productInfo, @Nullable Product product, @Nullable PurchaseInfo purchaseInfo) {
        this.free = free;
        this.productInfo = productInfo;
        this.product = product;
        this.purchaseInfo = purchaseInfo;
    }

    /** A paid plan. Without productInfo it is a lifetime plan. */
    public Plan(@Nullable ProductInfo productInfo, @Nullable Product product, @Nullable PurchaseInfo purchaseInfo) {
        // Always paid, since the only free plan is FREE.
        this(false, productInfo, product, purchaseInfo);
    }

    /** The same plan, held by the given purchase. */
    public Plan withPurchase(@Nullable PurchaseInfo purchase) {
        // FREE comes back unchanged and the purchase is dropped, so a free plan never carries one;
        // a paid plan keeps its product info and offer.
        return free ? this : new Plan(false, productInfo, product, purchase);
    }

    public boolean isFree() {
        return free;
    }

    public boolean isLifetime() {
        // A null productInfo means lifetime only when the plan is paid, because FREE has a null
        // productInfo too.
        return !free && productInfo == null;
    }

    /** The user can move to this plan: the free plan, or one with a Play offer to buy. */
    public boolean isObtainable() {
        return free || product != null;
    }

    /**
     * Short name for analytics and the live score server: "FREE", "LIFETIME", or
     * "productId:billingPeriod" such as "tema.premium:P1M".
     */
    public String toShortString() {
        if (free) return "FREE";
        if (productInfo == null) return "LIFETIME";
        return productInfo.productId + ":" + productInfo.billingPeriod;
    }

    /**
     * Order of the plan list: plans of one kind stay together and subscriptions go from the
     * shortest billing period up. Signed-out users (choosing a plan during onboarding) see the free
     * plan first; signed-in users (changing their plan) see the paid plans first and free last.
     */
    public static Comparator<Plan> getComparator(boolean isSignedIn) {
        // Rank by kind, lower first. Signed out: free 0, subscription 1, lifetime 2. Signed in:
        // lifetime 0, subscription 1, free 2. Subscriptions rank 1 either way, so they always sit
        // in the middle.
        Comparator<Plan> byKind = Comparator.comparingInt(plan -> plan.free ? (isSignedIn ? 2 : 0) : (plan.productInfo != null ? 1 : (isSignedIn ? 0 : 2)));
        // Within a rank, shorter periods come first: P1M (30) before P1Y (360). Free and lifetime
        // plans all score 0, so a stable sort keeps their relative order.
        return byKind.thenComparingLong(Plan::approximateDays);
    }

    private static long approximateDays(Plan plan) {
        // A missing billing period counts as 0 days.
        if (plan.productInfo == null || plan.productInfo.billingPeriod == null) return 0;
        try {
            Period period = Period.parse(plan.productInfo.billingPeriod);
            // Months count as 30 days and years as 12 months: P1Y gives 360, P1Y2M 420, P3M 90,
            // and P1W 7, because a week parses as seven days.
            return period.toTotalMonths() * 30L + period.getDays();
        } catch (DateTimeParseException e) {
            // An unreadable period sorts after every readable one of the same kind.
            return Long.MAX_VALUE;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Plan)) return false;
        Plan other = (Plan) o;
        // A free plan equals only another free plan, whatever else either plan carries.
        if (free || other.free) return free == other.free;
        // Both plans are paid here; a lifetime plan equals any other lifetime plan and never a
        // subscription.
        if (productInfo == null || other.productInfo == null) return productInfo == other.productInfo;
        // Offer and purchase are left out, and a null billingPeriod on both sides still matches.
        return productInfo.productId.equals(other.productInfo.productId)
                && Objects.equals(productInfo.billingPeriod, other.productInfo.billingPeriod);
    }

    @Override
    public int hashCode() {
        // Matches equals: all free plans hash alike, all lifetime plans hash alike, and
        // subscriptions hash by the same two fields that equals compares.
        if (free) return 1;
        return productInfo == null ? 2 : Objects.hash(productInfo.productId, productInfo.billingPeriod);
    }

    @Override
    public String toString() {
        return toShortString();
    }

    /** What the app shows of a subscription plan. */
    public static final class ProductInfo {
        public final String productId;
        /** ISO 8601 billing period, e.g. "P1M" or "P1Y". */
        public final String billingPeriod;
        /** Price per billing period as Play formats it; null when Play has not said. */
        @Nullable public final String formattedPrice;

        public ProductInfo(String productId, String billingPeriod, @Nullable String formattedPrice) {
            // Only the product id is required; equals and hashCode rely on it being non-null.
            this.productId = Objects.requireNonNull(productId);
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
        }
    }

    /** The Play product and the offer of it that buys this plan. */
    public static final class Product {
        public final ProductDetails productDetails;
        public final String offerToken;

        public Product(ProductDetails productDetails, String offerToken) {
            // Both are required, so a Product always has the details and token needed to buy the
            // offer.
            this.productDetails = Objects.requireNonNull(productDetails);
            this.offerToken = Objects.requireNonNull(offerToken);
        }
    }
}
