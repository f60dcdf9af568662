/*
 * Defines the "Sign In" event. Its twelve required properties are set through a staged builder in
 * a fixed order, from finalScoresCreatedCount to trackedMatchesDeletedCount, and after the last
 * one only build() is available. There are no optional properties, so every SignIn carries all
 * twelve keys, including those given null Integer arguments.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class SignIn extends Event {
    public SignIn(Builder builder) {
        // The event type string is the name the client logs; the map is shared with the builder,
        // not copied.
        super("Sign In", builder.properties);
    }

    public interface IBuild {
        SignIn build();
    }

    public interface IFinalScoresCreatedCount {
        IFinalScoresCurrentCount finalScoresCreatedCount(Integer value);
    }

    public interface IFinalScoresCurrentCount {
        IFinalScoresDeletedCount finalScoresCurrentCount(Integer value);
    }

    public interface IFinalScoresDeletedCount {
        IIsNewUser finalScoresDeletedCount(Integer value);
    }

    /**
     * isNewUser takes a primitive boolean, so unlike the Integer counts it can never be null.
     */
    public interface IIsNewUser {
        IPlayersCount isNewUser(boolean value);
    }

    public interface IPlayersCount {
        IRulesCount playersCount(Integer value);
    }

    public interface IRulesCount {
        ITotalCreatedCount rulesCount(Integer value);
    }

    public interface ITotalCreatedCount {
        ITotalCurrentCount totalCreatedCount(Integer value);
    }

    public interface ITotalCurrentCount {
        ITotalDeletedCount totalCurrentCount(Integer value);
    }

    public interface ITotalDeletedCount {
        ITrackedMatchesCreatedCount totalDeletedCount(Integer value);
    }

    public interface ITrackedMatchesCreatedCount {
        ITrackedMatchesCurrentCount trackedMatchesCreatedCount(Integer value);
    }

    public interface ITrackedMatchesCurrentCount {
        ITrackedMatchesDeletedCount trackedMatchesCurrentCount(Integer value);
    }

    public interface ITrackedMatchesDeletedCount {
        IBuild trackedMatchesDeletedCount(Integer value);
    }

    public static class Builder implements
            IFinalScoresCreatedCount,
            IFinalScoresCurrentCount,
            IFinalScoresDeletedCount,
            IIsNewUser,
            IPlayersCount,
            IRulesCount,
            ITotalCreatedCount,
            ITotalCurrentCount,
            ITotalDeletedCount,
            ITrackedMatchesCreatedCount,
            ITrackedMatchesCurrentCount,
            ITrackedMatchesDeletedCount,
            IBuild {
        /**
         * Filled in builder order; Event keeps this same instance as the event's properties.
         */
        public final HashMap properties = new HashMap();

        public IFinalScoresCurrentCount finalScoresCreatedCount(Integer value) {
            this.properties.put("finalScoresCreatedCount", value);
            return this;
        }

        public IFinalScoresDeletedCount finalScoresCurrentCount(Integer value) {
            this.properties.put("finalScoresCurrentCount", value);
            return this;
        }

        public IIsNewUser finalScoresDeletedCount(Integer value) {
            this.properties.put("finalScoresDeletedCount", value);
            return this;
        }

        public IPlayersCount isNewUser(boolean value) {
            // Boxed explicitly before it goes into the raw map.
            this.properties.put("isNewUser", Boolean.valueOf(value));
            return this;
        }

        public IRulesCount playersCount(Integer value) {
            this.properties.put("playersCount", value);
            return this;
        }

        public ITotalCreatedCount rulesCount(Integer value) {
            this.properties.put("rulesCount", value);
            return this;
        }

        public ITotalCurrentCount totalCreatedCount(Integer value) {
            this.properties.put("totalCreatedCount", value);
            return this;
        }

        public ITotalDeletedCount totalCurrentCount(Integer value) {
            this.properties.put("totalCurrentCount", value);
            return this;
        }

        public ITrackedMatchesCreatedCount totalDeletedCount(Integer value) {
            this.properties.put("totalDeletedCount", value);
            return this;
        }

        public ITrackedMatchesCurrentCount trackedMatchesCreatedCount(Integer value) {
            this.properties.put("trackedMatchesCreatedCount", value);
            return this;
        }

        public ITrackedMatchesDeletedCount trackedMatchesCurrentCount(Integer value) {
            this.properties.put("trackedMatchesCurrentCount", value);
            return this;
        }

        public IBuild trackedMatchesDeletedCount(Integer value) {
            this.properties.put("trackedMatchesDeletedCount", value);
            return this;
        }

        public  SignIn build() {
            return new SignIn(this);
        }
    }

    /**
     * The chain starts at finalScoresCreatedCount; the next stage is reached only through the
     * returned interface.
     */
    public static IFinalScoresCreatedCount builder() {
        return new Builder();
    }
}
