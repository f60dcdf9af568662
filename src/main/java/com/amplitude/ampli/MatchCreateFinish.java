/*
 * Builds the "Match Create Finish" event with one required boolean, isFinalScoreMatch, stored
 * boxed under that key in the properties map passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class MatchCreateFinish extends Event {
    public MatchCreateFinish(Builder builder) {
        super("Match Create Finish", builder.properties);
    }

    public interface IBuild {
        MatchCreateFinish build();
    }

    public interface IIsFinalScoreMatch {
        IBuild isFinalScoreMatch(boolean value);
    }

    public static class Builder implements
            IIsFinalScoreMatch,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild isFinalScoreMatch(boolean value) {
            this.properties.put("isFinalScoreMatch", value);
            return this;
        }

        public  MatchCreateFinish build() {
            return new MatchCreateFinish(this);
        }
    }

    /**
     * Returns the builder typed as IIsFinalScoreMatch, so build() cannot be reached until that
     * flag is set.
     */
    public static IIsFinalScoreMatch builder() {
        return new Builder();
    }
}
