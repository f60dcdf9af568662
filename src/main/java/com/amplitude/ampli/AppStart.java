/*
 * Builds an App Start event whose property map stays empty, since the builder offers no setter
 * before build().
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class AppStart extends Event {
    public AppStart(Builder eventOptions) {
        super("App Start", eventOptions.properties);
    }

    public static IBuild builder() {
        return new Builder();
    }

    public interface IBuild {
        AppStart build();
    }

    public static class Builder implements IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public AppStart build() {
            return new AppStart(this);
        }
    }
}
