/*
 * Builds a Dashboard Action Start event carrying one free-form string property, dashboardAction,
 * which builder() requires before build() becomes reachable.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DashboardActionStart extends Event {
    public DashboardActionStart(Builder eventOptions) {
        super("Dashboard Action Start", eventOptions.properties);
    }

    public static IDashboardAction builder() {
        return new Builder();
    }

    public interface IBuild {
        DashboardActionStart build();
    }

    public interface IDashboardAction {
        IBuild dashboardAction(String value);
    }

    public static class Builder implements IDashboardAction, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IBuild dashboardAction(String value) {
            // The string goes in unchecked; HashMap accepts null values, so a null action is
            // stored as a null entry.
            this.properties.put("dashboardAction", value);
            return this;
        }

        @Override
        public DashboardActionStart build() {
            return new DashboardActionStart(this);
        }
    }
}
