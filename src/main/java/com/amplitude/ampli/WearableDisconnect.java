/*
 * Defines the "Wearable Disconnect" event with two required properties in a fixed order: builder()
 * accepts only secondsConnected, which returns the wearableModel stage, which in turn returns
 * build().
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class WearableDisconnect extends Event {
    public WearableDisconnect(Builder builder) {
        super("Wearable Disconnect", builder.properties);
    }

    public interface IBuild {
        WearableDisconnect build();
    }

    public interface IWearableModel {
        IBuild wearableModel(String value);
    }

    /**
     * This interface is declared after IWearableModel but is the first stage, because builder()
     * returns ISecondsConnected.
     */
    public interface ISecondsConnected {
        IWearableModel secondsConnected(Integer value);
    }

    public static class Builder implements
            ISecondsConnected,
            IWearableModel,
            IBuild {
        /**
         * Holds both properties once the chain is finished; null arguments are kept as null values
         * under their keys.
         */
        public final HashMap properties = new HashMap();

        public IWearableModel secondsConnected(Integer value) {
            this.properties.put("secondsConnected", value);
            return this;
        }

        public IBuild wearableModel(String value) {
            this.properties.put("wearableModel", value);
            return this;
        }

        public  WearableDisconnect build() {
            return new WearableDisconnect(this);
        }
    }

    public static ISecondsConnected builder() {
        return new Builder();
    }
}
