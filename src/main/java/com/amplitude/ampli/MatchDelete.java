/*
 * Builds the "Match Delete" event with the same three-flag chain as the match-creation start
 * event: isFinalScoreMatch, then isInFreeLimit, then optionally isFreeLimitReached. Each flag is
 * put into the properties map under its own name, and the map goes to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class MatchDelete extends Event {
    public MatchDelete(Builder builder) {
        super("Match Delete", builder.properties);
    }

    public interface IBuild {
        /**
         * Declared on IBuild, so it can be called zero or more times; the value from the last call
         * is the one kept.
         */
        IBuild isFreeLimitReached(boolean value);

        MatchDelete build();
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

        public  MatchDelete build() {
            return new MatchDelete(this);
        }
    }

    public static IIsFinalScoreMatch builder() {
        return new Builder();
    }
}
