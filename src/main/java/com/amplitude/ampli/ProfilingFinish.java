/*
 * Builds the "Profiling Finish" event. context, profilingRoles and profilingRolesCount are
 * required in that order, and skippedAt is optional before build(). Each value goes into the
 * properties map under its own name, and that map is passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class ProfilingFinish extends Event {
    public ProfilingFinish(Builder builder) {
        super("Profiling Finish", builder.properties);
    }

    public interface IBuild {
        /**
         * Optional step that returns IBuild, so it can be skipped or called again; the last value
         * is kept.
         */
        IBuild skippedAt(Integer value);

        ProfilingFinish build();
    }

    public interface IProfilingRolesCount {
        IBuild profilingRolesCount(Integer value);
    }

    public interface IProfilingRoles {
        IProfilingRolesCount profilingRoles(String[] values);
    }

    public interface IContext {
        IProfilingRoles context(String value);
    }

    public static class Builder implements
            IContext,
            IProfilingRoles,
            IProfilingRolesCount,
            IBuild {
        public final HashMap properties = new HashMap();

        public IProfilingRoles context(String value) {
            this.properties.put("context", value);
            return this;
        }

        public IProfilingRolesCount profilingRoles(String[] values) {
            this.properties.put("profilingRoles", values);
            return this;
        }

        /**
         * The count is stored as given. It is not derived from or checked against the length of
         * the profilingRoles array.
         */
        public IBuild profilingRolesCount(Integer value) {
            this.properties.put("profilingRolesCount", value);
            return this;
        }

        public IBuild skippedAt(Integer value) {
            this.properties.put("skippedAt", value);
            return this;
        }

        public  ProfilingFinish build() {
            return new ProfilingFinish(this);
        }
    }

    public static IContext builder() {
        return new Builder();
    }
}
