/*
 * Builds the "Profiling Role Toggle" event from two required steps, isSelected then profilingRole.
 * The boolean is stored boxed and the role enum as its string value, and the map goes to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class ProfilingRoleToggle extends Event {
    public ProfilingRoleToggle(Builder builder) {
        super("Profiling Role Toggle", builder.properties);
    }

    /**
     * Each constant carries the string written to the event; COACH, for example, is stored as
     * "Coach".
     */
    public enum ProfilingRole {
         PLAYER("Player"),
        PARENT("Parent"),
        COACH("Coach"),
        ORGANIZER("Organizer");

        public final String value;

        public String getValue() {
            return value;
        }

        private ProfilingRole(String value) {
            this.value = value;
        }
    }

    public interface IBuild {
        ProfilingRoleToggle build();
    }

    public interface IProfilingRole {
        IBuild profilingRole(ProfilingRole value);
    }

    public interface IIsSelected {
        IProfilingRole isSelected(boolean value);
    }

    public static class Builder implements
            IIsSelected,
            IProfilingRole,
            IBuild {
        public final HashMap properties = new HashMap();

        public IProfilingRole isSelected(boolean value) {
            this.properties.put("isSelected", value);
            return this;
        }

        public IBuild profilingRole(ProfilingRole value) {
            // Calling this with null throws NullPointerException from getValue.
            this.properties.put("profilingRole", value.getValue());
            return this;
        }

        public  ProfilingRoleToggle build() {
            return new ProfilingRoleToggle(this);
        }
    }

    public static IIsSelected builder() {
        return new Builder();
    }
}
