/*
 * Builds an App Rate Finish event whose single property, isSuccessful, has to be set before build.
 * builder() returns the setter stage and the setter returns IBuild, so a call reads
 * builder().isSuccessful(true).build().
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class AppRateFinish extends Event {
    public AppRateFinish(Builder eventOptions) {
        super("App Rate Finish", eventOptions.properties);
    }

    public static IIsSuccessful builder() {
        return new Builder();
    }

    public interface IBuild {
        AppRateFinish build();
    }

    public interface IIsSuccessful {
        IBuild isSuccessful(boolean value);
    }

    public static class Builder implements IIsSuccessful, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IBuild isSuccessful(boolean value) {
            // The boolean is boxed before storage, so true is stored as Boolean.TRUE under the key
            // isSuccessful.
            this.properties.put("isSuccessful", Boolean.valueOf(value));
            return this;
        }

        @Override
        public AppRateFinish build() {
            return new AppRateFinish(this);
        }
    }
}
