/*
 * Builds a Data Export Finish event with one boolean property, isSuccessful. The builder's first
 * stage exposes only that setter, which returns IBuild.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DataExportFinish extends Event {
    public DataExportFinish(Builder eventOptions) {
        super("Data Export Finish", eventOptions.properties);
    }

    public static IIsSuccessful builder() {
        return new Builder();
    }

    public interface IBuild {
        DataExportFinish build();
    }

    public interface IIsSuccessful {
        IBuild isSuccessful(boolean value);
    }

    public static class Builder implements IIsSuccessful, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IBuild isSuccessful(boolean value) {
            // Boxing with Boolean.valueOf means false is stored as Boolean.FALSE under the key
            // isSuccessful.
            this.properties.put("isSuccessful", Boolean.valueOf(value));
            return this;
        }

        @Override
        public DataExportFinish build() {
            return new DataExportFinish(this);
        }
    }
}
