/*
 * Builds the "Purchase Finish" event from plan, purchaseResult and responseCode, required in that
 * order before build(). The two strings and the Integer code go into the properties map without
 * checks, nulls included, and the map is passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class PurchaseFinish extends Event {
    public PurchaseFinish(Builder builder) {
        super("Purchase Finish", builder.properties);
    }

    public interface IBuild {
        PurchaseFinish build();
    }

    public interface IResponseCode {
        IBuild responseCode(Integer value);
    }

    public interface IPurchaseResult {
        IResponseCode purchaseResult(String value);
    }

    public interface IPlan {
        IPurchaseResult plan(String value);
    }

    public static class Builder implements
            IPlan,
            IPurchaseResult,
            IResponseCode,
            IBuild {
        public final HashMap properties = new HashMap();

        public IPurchaseResult plan(String value) {
            this.properties.put("plan", value);
            return this;
        }

        public IResponseCode purchaseResult(String value) {
            this.properties.put("purchaseResult", value);
            return this;
        }

        public IBuild responseCode(Integer value) {
            this.properties.put("responseCode", value);
            return this;
        }

        public  PurchaseFinish build() {
            return new PurchaseFinish(this);
        }
    }

    /**
     * Starts the chain at plan, as in builder().plan(p).purchaseResult(r).responseCode(c).build().
     */
    public static IPlan builder() {
        return new Builder();
    }
}
