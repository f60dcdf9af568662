/*
 * Maps a plan to the string and drawable resources used to show it, plus a rule for filling in its
 * description. Factory.forPlan chooses free, subscription or lifetime resources; for subscriptions
 * the display context picks between screen and profile descriptions. formatDescription later
 * writes the description into a formatter according to the formatting type chosen then. Period
 * values mean something only for subscriptions; free and lifetime plans store -1.
 */
package com.caldeto.ui.android.activity.plan;

import android.content.Context;

import com.caldeto.billing.PurchaseInfo;
import com.caldeto.services.match.IMatchBilling;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.L10N;

import javax.annotation.Nullable;

public class PlanResources {
    /**
     * Where the plan is shown; only subscription descriptions depend on it.
     */
    public enum DisplayContext {
        ALL_PLANS_SCREEN,
        PROFILE
    }

    /**
     * Selects which arguments formatDescription passes along with the description.
     */
    public enum FormattingType {
        LIMITED,
        UNLIMITED,
        SUBSCRIPTION
    }

    public final Context context;
    public final int title;
    /**
     * -1 for free and lifetime plans, whose formatting never reads period or periodAdj.
     */
    public final int period;
    public final int periodAdj;
    public final int typeIcon;
    public final int typeName;
    private final FormattingType formattingType;
    /**
     * Null except for subscriptions, where it comes from the product info.
     */
    @Nullable private final String formattedPrice;
    private final int descriptionRes;

    private PlanResources(Context context, int title, int period, int periodAdj, int typeIcon, int typeName, FormattingType formattingType, @Nullable String formattedPrice, int descriptionRes) {
        this.context = context;
        this.title = title;
        this.period = period;
        this.periodAdj = periodAdj;
        this.typeIcon = typeIcon;
        this.typeName = typeName;
        this.formattingType = formattingType;
        this.formattedPrice = formattedPrice;
        this.descriptionRes = descriptionRes;
    }

    public void formatDescription(CustomSpannableFormatter formatter) {
        if (formattingType == FormattingType.LIMITED) {
            // Free plan: the description receives the number 3 and the short localized date of
            // IMatchBilling.DATE_X in the resources' default locale.
            formatter.format(descriptionRes, 3L, L10N.localShortDate(IMatchBilling.DATE_X.getTime(), ActivityUtils.getDefaultLocale(context.getResources())));
        } else if (formattingType == FormattingType.UNLIMITED) {
            formatter.format(descriptionRes);
        } else if (formattingType == FormattingType.SUBSCRIPTION) {
            // Subscriptions format plan_option_description_premium with the price, period and
            // period adjective, whatever descriptionRes holds. For example, a monthly plan passes
            // its formatted price and the month and monthly strings.
            formatter.format(R.string.plan_option_description_premium, formattedPrice, context.getString(period), context.getString(periodAdj));
        }
    }

    public static class Factory {
        private final Context context;
        private final DisplayContext displayContext;

        public Factory(Context context, DisplayContext displayContext) {
            this.displayContext = displayContext;
            this.context = context;
        }

        public PlanResources forPlan(Plan plan) {
            // Free is checked first, so a free plan is never treated as a subscription, even if it
            // has product info.
            if (plan.isFree()) {
                return new PlanResources(context, R.string.plan_option_title_free, -1, -1, R.drawable.ic_free, R.string.plan_type_free, FormattingType.LIMITED, null, R.string.plan_option_description_free);
            } else if (plan.productInfo != null) {
                return fromProductInfo(plan.productInfo, plan.purchaseInfo);
            } else {
                // Any non-free plan without product info is shown as lifetime.
                return new PlanResources(context, R.string.plan_option_title_lifetime, -1, -1, R.drawable.ic_premium, R.string.plan_type_lifetime, FormattingType.UNLIMITED, null, R.string.plan_option_description_profile_lifetime);
            }
        }

        private PlanResources fromProductInfo(Plan.ProductInfo productInfo, @Nullable PurchaseInfo purchaseInfo) {
            String billingPeriod = productInfo.billingPeriod;
            int title;
            int period;
            int periodAdj;
            // Only the periods P1M and P1Y are handled. Any other, such as "P3M", throws
            // IllegalArgumentException, so a new billing period needs its own branch here.
            if ("P1M".equals(billingPeriod)) {
                title = R.string.plan_option_title_monthly;
                period = R.string.plan_option_month;
                periodAdj = R.string.plan_option_monthly;
            } else if ("P1Y".equals(billingPeriod)) {
                title = R.string.plan_option_title_yearly;
                period = R.string.plan_option_year;
                periodAdj = R.string.plan_option_yearly;
            } else {
                throw new IllegalArgumentException(String.format("Unknown billing period: %s", billingPeriod));
            }

            // On the profile, a canceled purchase gets the cancelled description. Anything else,
            // including missing purchase info, gets the normal profile description. The all-plans
            // screen uses the plan-list description.
            int description = displayContext == DisplayContext.PROFILE
                    ? (purchaseInfo != null && purchaseInfo.isCanceled)
                        ? R.string.plan_option_description_profile_premium_cancelled
                        : R.string.plan_option_description_profile_premium
                    : R.string.plan_option_description_premium;

            return new PlanResources(context, title, period, periodAdj, R.drawable.ic_premium, R.string.plan_type_premium, FormattingType.SUBSCRIPTION, productInfo.formattedPrice, description);
        }
    }
}
