/*
 * Defines the "Wearable Connect" event, whose single required property, wearableModel, must be set
 * before build() can be reached.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class WearableConnect extends Event {
    public WearableConnect(Builder builder) {
        super("Wearable Connect", builder.properties);
    }

    public interface IBuild {
        WearableConnect build();
    }

    public interface IWearableModel {
        IBuild wearableModel(String value);
    }

    public static class Builder implements
            IWearableModel,
            IBuild {
        public final HashMap properties = new HashMap();

        /**
         * A null model is still stored under its key, so the map is never empty and the property
         * is sent as JSON null.
         */
        public IBuild wearableModel(String value) {
            this.properties.put("wearableModel", value);
            return this;
        }

        public  WearableConnect build() {
            return new WearableConnect(this);
        }
    }

    public static IWearableModel builder() {
        return new Builder();
    }
}
