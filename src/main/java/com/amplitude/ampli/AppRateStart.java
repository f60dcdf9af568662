/*
 * Builds an App Rate Start event with no properties. builder() returns IBuild directly, so build()
 * can follow at once and passes an empty map.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class AppRateStart extends Event {
    public AppRateStart(Builder eventOptions) {
        super("App Rate Start", eventOptions.properties);
    }

    public static IBuild builder() {
        return new Builder();
    }

    public interface IBuild {
        AppRateStart build();
    }

    public static class Builder implements IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public AppRateStart build() {
            return new AppRateStart(this);
        }
    }
}
