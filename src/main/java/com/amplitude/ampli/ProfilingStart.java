/*
 * Builds the "Profiling Start" event with one required context string, put under "context" in the
 * properties map handed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class ProfilingStart extends Event {
    public ProfilingStart(Builder builder) {
        super("Profiling Start", builder.properties);
    }

    public interface IBuild {
        ProfilingStart build();
    }

    public interface IContext {
        IBuild context(String value);
    }

    public static class Builder implements
            IContext,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild context(String value) {
            this.properties.put("context", value);
            return this;
        }

        public  ProfilingStart build() {
            return new ProfilingStart(this);
        }
    }

    /**
     * Returns the builder as IContext, so build is only reachable after context has been set.
     */
    public static IContext builder() {
        return new Builder();
    }
}
