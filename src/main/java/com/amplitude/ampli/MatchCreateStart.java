/*
 * Builds the "Match Create Start" event. isFinalScoreMatch and isInFreeLimit are required in that
 * order, and isFreeLimitReached is optional before build(). All three are booleans stored boxed in
 * the properties map given to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class MatchCreateStart extends Event {
    public MatchCreateStart(Builder builder) {
        super("Match Create Start", builder.properties);
    }

    public interface IBuild {
        /**
         * Optional and repeatable because it returns IBuild. If it is never called, the map simply
         * has no isFreeLimitReached key.
         */
        IBuild isFreeLimitReached(boolean value);

        MatchCreateStart build();
    }

    public interface IIsInFreeLimit {
        IBuild isInFreeLimit(boolean value);
    }

    public interface IIsFinalScoreMatch {
        IIsInFreeLimit isFinalScoreMatch(boolean value);
    }

    public static class Builder implements
            IIsFinalScoreMatch,
            IIsInFreeLimit,
            IBuild {
        public final HashMap properties = new HashMap();

        public IIsInFreeLimit isFinalScoreMatch(boolean value) {
            this.properties.put("isFinalScoreMatch", value);
            return this;
        }

        public IBuild isInFreeLimit(boolean value) {
            this.properties.put("isInFreeLimit", value);
            return this;
        }

        public IBuild isFreeLimitReached(boolean value) {
            this.properties.put("isFreeLimitReached", value);
            return this;
        }

        public  MatchCreateStart build() {
            return new MatchCreateStart(this);
        }
    }

    public static IIsFinalScoreMatch builder() {
        return new Builder();
    }
}
