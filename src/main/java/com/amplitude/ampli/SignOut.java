/*
 * Defines the "Sign Out" event, which has no properties: its builder's map stays empty, so Event
 * stores null and Ampli logs the event without properties.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class SignOut extends Event {
    public SignOut(Builder eventOptions) {
        super("Sign Out", eventOptions.properties);
    }

    public static IBuild builder() {
        return new Builder();
    }

    public interface IBuild {
        SignOut build();
    }

    public static class Builder implements IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public SignOut build() {
            return new SignOut(this);
        }
    }
}
