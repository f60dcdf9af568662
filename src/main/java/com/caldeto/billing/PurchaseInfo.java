/*
 * Turns a Play Billing Purchase into an immutable record of its product, state, token and times,
 * plus the billing period the app wrote into the purchase's profile id. createPayload builds the
 * text stored at purchase time, and create parses it back through readPayload. The parsed period
 * drives computeExpiresAt, which rolls the purchase time forward one period at a time until it
 * passes the clock. The expiry is therefore fixed when create runs and does not move afterwards.
 */
package com.caldeto.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

/**
 * What the app keeps of one Play purchase. Play does not say which base plan (billing period) a
 * subscription purchase is for, so the purchase flow stores it in the purchase's obfuscated profile
 * id (see {@link #createPayload}) and {@link #create} reads it back.
 */
public class PurchaseInfo {
    private static final String PAYLOAD_PREFIX = "period:";

    /**
     * Only the first of the purchase's product ids; any others are dropped.
     */
    public final String productId;
    /** ISO 8601 billing period of the bought plan, e.g. "P1M"; null when the purchase carries none. */
    @Nullable public final String planPeriod;
    /** One of {@link Purchase.PurchaseState}. */
    public final int purchaseState;
    public final String purchaseToken;
    /** Milliseconds since the epoch. */
    public final long purchaseTime;
    /** A subscription that no longer renews: it ends at {@link #expiresAt}. */
    public final boolean isCanceled;
    /**
     * End of the period paid for (milliseconds since the epoch): purchaseTime advanced by whole
     * billing periods past now. 0 when the billing period is unknown.
     */
    public final long expiresAt;

    /**
     * Only create builds instances, so every field comes from a Purchase.
     */
    private PurchaseInfo(String productId, @Nullable String planPeriod, int purchaseState, String purchaseToken,
                         long purchaseTime, boolean isCanceled, long expiresAt) {
        this.productId = productId;
        this.planPeriod = planPeriod;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.isCanceled = isCanceled;
        this.expiresAt = expiresAt;
    }

    /**
     * Returns null for a purchase without a product id; such a purchase is not kept.
     */
    @Nullable
    public static PurchaseInfo create(Purchase purchase) {
        // A null purchase, a null product list and an empty product list all give null rather than
        // an exception.
        if (purchase == null || purchase.getProducts() == null || purchase.getProducts().isEmpty()) {
            return null;
        }
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        // A missing identifiers object or profile id gives a null period, and with it an expiry of
        // 0.
        String planPeriod = readPayload(accountIdentifiers == null ? null : accountIdentifiers.getObfuscatedProfileId());
        // isCanceled is simply the negation of isAutoRenewing, and the expiry is measured against
        // the clock at this moment.
        return new PurchaseInfo(purchase.getProducts().get(0), planPeriod, purchase.getPurchaseState(),
                purchase.getPurchaseToken(), purchase.getPurchaseTime(), !purchase.isAutoRenewing(),
                computeExpiresAt(purchase.getPurchaseTime(), planPeriod, System.currentTimeMillis()));
    }

    /**
     * The text stored with a purchase (as its obfuscated profile id) that names the bought billing
     * period, e.g. "period:P1M".
     */
    public static String createPayload(String billingPeriod) {
        // The period text is appended without any check; readPayload later takes everything after
        // the prefix.
        return PAYLOAD_PREFIX + billingPeriod;
    }

    @Nullable
    private static String readPayload(@Nullable String payload) {
        // A profile id without the prefix, or with nothing after it (exactly "period:"), names no
        // period.
        if (payload == null || !payload.startsWith(PAYLOAD_PREFIX) || payload.length() == PAYLOAD_PREFIX.length()) {
            return null;
        }
        // For example, "period:P1M" gives "P1M"; the text is not validated here, and
        // computeExpiresAt turns anything that is not a Period into 0.
        return payload.substring(PAYLOAD_PREFIX.length());
    }

    /**
     * Rolls forward from purchaseTime in whole periods and returns the first end strictly after
     * now. For purchaseTime 0, period P7D and now at 20 days, the ends tried are 7, 14 and 21
     * days, so the result is 21 days, or 1,814,400,000 ms; if now is exactly 14 days, the 14-day
     * end is also passed over, because the test is <=.
     */
    private static long computeExpiresAt(long purchaseTime, @Nullable String planPeriod, long now) {
        if (planPeriod == null) return 0;
        Period period;
        try {
            // Period accepts only years, months, weeks and days, so a time-based text such as PT1H
            // throws and yields 0.
            period = Period.parse(planPeriod);
        } catch (DateTimeParseException e) {
            return 0;
        }
        // Without this guard, a zero or negative period would never move end past now, and the
        // loop below would not end.
        if (period.isZero() || period.isNegative()) return 0;
        // Works in UTC, so month and year steps land on the same calendar positions whatever the
        // device's zone.
        ZonedDateTime end = Instant.ofEpochMilli(purchaseTime).atZone(ZoneOffset.UTC).plus(period);
        while (end.toInstant().toEpochMilli() <= now) {
            end = end.plus(period);
        }
        return end.toInstant().toEpochMilli();
    }

    @Override
    public String toString() {
        // Leaves out the purchase token and the purchase time.
        return "PurchaseInfo{productId=" + productId + ", planPeriod=" + planPeriod + ", purchaseState=" + purchaseState
                + ", isCanceled=" + isCanceled + ", expiresAt=" + expiresAt + "}";
    }
}
