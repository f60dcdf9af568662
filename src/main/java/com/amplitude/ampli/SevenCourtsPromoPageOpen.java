/*
 * Builds the promo page open event named in the constructor. It has one required source, given as
 * an enum and stored as its lowercase string in the properties map passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class SevenCourtsPromoPageOpen extends Event {
    public SevenCourtsPromoPageOpen(Builder builder) {
        super("SevenCourts Promo Page Open", builder.properties);
    }

    /**
     * DRAWER is written as "drawer" and HAMBURGER as "hamburger", so the stored values differ from
     * the constant names.
     */
    public enum Source {
         DRAWER("drawer"),
        HAMBURGER("hamburger");

        public final String value;

        public String getValue() {
            return value;
        }

        private Source(String value) {
            this.value = value;
        }
    }

    public interface IBuild {
        SevenCourtsPromoPageOpen build();
    }

    public interface ISource {
        IBuild source(Source value);
    }

    public static class Builder implements
            ISource,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild source(Source value) {
            // A null source throws NullPointerException before the map changes.
            this.properties.put("source", value.getValue());
            return this;
        }

        public  SevenCourtsPromoPageOpen build() {
            return new SevenCourtsPromoPageOpen(this);
        }
    }

    public static ISource builder() {
        return new Builder();
    }
}
