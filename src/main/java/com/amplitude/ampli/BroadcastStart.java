/*
 * Builds a Broadcast Start event carrying a single medium property taken from a two-value enum.
 * The staged builder allows only builder().broadcastMedium(...).build(), so the medium is always
 * set first.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class BroadcastStart extends Event {
    public BroadcastStart(Builder eventOptions) {
        super("Broadcast Start", eventOptions.properties);
    }

    public enum BroadcastMedium {
        WEB("web"),
        TABLEAU("tableau");

        public final String value;

        private BroadcastMedium(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public static IBroadcastMedium builder() {
        return new Builder();
    }

    public interface IBuild {
        BroadcastStart build();
    }

    public interface IBroadcastMedium {
        IBuild broadcastMedium(BroadcastMedium broadcastMedium);
    }

    public static class Builder implements IBroadcastMedium, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IBuild broadcastMedium(BroadcastMedium value) {
            // The map holds the lowercase string from the enum, for example TABLEAU becomes
            // "tableau"; passing null fails here with NullPointerException.
            this.properties.put("broadcastMedium", value.getValue());
            return this;
        }

        @Override
        public BroadcastStart build() {
            return new BroadcastStart(this);
        }
    }
}
