/*
 * Builds the "Purchase Start" event, which needs only a plan string, stored under "plan", before
 * build() is offered.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class PurchaseStart extends Event {
    public PurchaseStart(Builder builder) {
        super("Purchase Start", builder.properties);
    }

    public interface IBuild {
        PurchaseStart build();
    }

    public interface IPlan {
        IBuild plan(String value);
    }

    public static class Builder implements
            IPlan,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild plan(String value) {
            this.properties.put("plan", value);
            return this;
        }

        public  PurchaseStart build() {
            return new PurchaseStart(this);
        }
    }

    /**
     * Returns the builder as IPlan, hiding build() until plan has been called.
     */
    public static IPlan builder() {
        return new Builder();
    }
}
