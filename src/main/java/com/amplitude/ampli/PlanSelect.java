/*
 * Builds the "Plan Select" event from a single required plan string. It is stored as given,
 * including null, under "plan" in the properties map passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class PlanSelect extends Event {
    public PlanSelect(Builder builder) {
        super("Plan Select", builder.properties);
    }

    public interface IBuild {
        PlanSelect build();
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

        public  PlanSelect build() {
            return new PlanSelect(this);
        }
    }

    /**
     * Returns the builder as IPlan, so plan must be called before build is visible.
     */
    public static IPlan builder() {
        return new Builder();
    }
}
