/*
 * Builds the user-property set that Ampli.identify() sends, using a staged builder. builder()
 * returns the first stage, and each required setter returns the interface of the next stage, so
 * the compiler only offers build() after all twelve required properties have been set in their
 * fixed order. The final IBuild stage adds optional counters in any order, and repeating a setter
 * replaces the earlier value. Every stage is the same Builder object filling one map, keyed by the
 * names the client receives.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class Identify extends Event {
    public Identify(Builder builder) {
        // The builder's map is passed on without being copied, so setters called on the same
        // builder after build() also change this event's properties.
        super("Identify", builder.properties);
    }

    /**
     * Values sent for buildEnvironment: the lower-case strings reach the client, not the constant
     * names.
     */
    public enum BuildEnvironment {
        BETA("beta"),
        DEVELOPMENT("development"),
        PRODUCTION("production");

        public final String value;

        public String getValue() {
            return value;
        }

        private BuildEnvironment(String value) {
            this.value = value;
        }
    }

    public enum Cohort40Transition {
        OLD("old"),
        FRESH("fresh"),
        ILLEGAL("illegal");

        public final String value;

        public String getValue() {
            return value;
        }

        private Cohort40Transition(String value) {
            this.value = value;
        }
    }

    public enum SubscriptionStatus {
        FREE("FREE"),
        PREMIUM("PREMIUM"),
        TRIAL("TRIAL");

        public final String value;

        public String getValue() {
            return value;
        }

        private SubscriptionStatus(String value) {
            this.value = value;
        }
    }

    /**
     * Final stage. Every setter here returns this same stage, so optional properties can be
     * chained in any order and then build() called.
     */
    public interface IBuild {
        IBuild daysSinceFirstGame(Integer value);

        IBuild daysSinceLastGame(Integer value);

        IBuild finalScoresCurrentCount(Integer value);

        IBuild playersCount(Integer value);

        IBuild rulesCount(Integer value);

        IBuild totalCreatedCount(Integer value);

        IBuild totalCurrentCount(Integer value);

        IBuild totalDeletedCount(Integer value);

        IBuild trackedMatchesCurrentCount(Integer value);

        IBuild trackingDepthsCount(Integer value);

        Identify build();
    }

    /**
     * Entry stage returned by builder(); the chain of single-method interfaces that follows fixes
     * the order of the required properties.
     */
    public interface IAndroidApi {
        IAppLanguage androidApi(Integer value);
    }

    public interface IAppLanguage {
        IBuildEnvironment appLanguage(String value);
    }

    /**
     * Takes the enum, so buildEnvironment can only be one of the three listed strings.
     */
    public interface IBuildEnvironment {
        IBuildVersionCode buildEnvironment(BuildEnvironment value);
    }

    public interface IBuildVersionCode {
        IBuildVersionName buildVersionCode(Double value);
    }

    public interface IBuildVersionName {
        IDaysActive buildVersionName(String value);
    }

    public interface IDaysActive {
        IFinalScoresFreeLimit daysActive(Integer value);
    }

    public interface IFinalScoresFreeLimit {
        IScreenDpi finalScoresFreeLimit(Integer value);
    }

    public interface IScreenDpi {
        IScreenHeight screenDpi(Integer value);
    }

    public interface IScreenHeight {
        IScreenWidth screenHeight(Integer value);
    }

    public interface IScreenWidth {
        ITimezone screenWidth(Integer value);
    }

    public interface ITimezone {
        ITrackedMatchesFreeLimit timezone(String value);
    }

    public interface ITrackedMatchesFreeLimit {
        IBuild trackedMatchesFreeLimit(Integer value);
    }

    public static class Builder implements
            IAndroidApi,
            IAppLanguage,
            IBuildEnvironment,
            IBuildVersionCode,
            IBuildVersionName,
            IDaysActive,
            IFinalScoresFreeLimit,
            IScreenDpi,
            IScreenHeight,
            IScreenWidth,
            ITimezone,
            ITrackedMatchesFreeLimit,
            IBuild {
        /**
         * One map shared by all stages. Null arguments are stored as null values, which Ampli
         * turns into JSON null, so every required key is present.
         */
        public final HashMap properties = new HashMap();

        public IAppLanguage androidApi(Integer value) {
            this.properties.put("androidApi", value);
            return this;
        }

        public IBuildEnvironment appLanguage(String value) {
            this.properties.put("appLanguage", value);
            return this;
        }

        public IBuildVersionCode buildEnvironment(BuildEnvironment value) {
            // A null BuildEnvironment throws NullPointerException here, because getValue() is
            // called on it.
            this.properties.put("buildEnvironment", value.getValue());
            return this;
        }

        public IBuildVersionName buildVersionCode(Double value) {
            this.properties.put("buildVersionCode", value);
            return this;
        }

        public IDaysActive buildVersionName(String value) {
            this.properties.put("buildVersionName", value);
            return this;
        }

        public IFinalScoresFreeLimit daysActive(Integer value) {
            this.properties.put("daysActive", value);
            return this;
        }

        public IScreenDpi finalScoresFreeLimit(Integer value) {
            this.properties.put("finalScoresFreeLimit", value);
            return this;
        }

        public IScreenHeight screenDpi(Integer value) {
            this.properties.put("screenDpi", value);
            return this;
        }

        public IScreenWidth screenHeight(Integer value) {
            this.properties.put("screenHeight", value);
            return this;
        }

        public ITimezone screenWidth(Integer value) {
            this.properties.put("screenWidth", value);
            return this;
        }

        public ITrackedMatchesFreeLimit timezone(String value) {
            this.properties.put("timezone", value);
            return this;
        }

        /**
         * Last required stage; its IBuild return type unlocks the optional counters and build().
         */
        public IBuild trackedMatchesFreeLimit(Integer value) {
            this.properties.put("trackedMatchesFreeLimit", value);
            return this;
        }

        public IBuild daysSinceFirstGame(Integer value) {
            this.properties.put("daysSinceFirstGame", value);
            return this;
        }

        public IBuild daysSinceLastGame(Integer value) {
            this.properties.put("daysSinceLastGame", value);
            return this;
        }

        public IBuild finalScoresCurrentCount(Integer value) {
            this.properties.put("finalScoresCurrentCount", value);
            return this;
        }

        public IBuild playersCount(Integer value) {
            this.properties.put("playersCount", value);
            return this;
        }

        public IBuild rulesCount(Integer value) {
            this.properties.put("rulesCount", value);
            return this;
        }

        public IBuild totalCreatedCount(Integer value) {
            this.properties.put("totalCreatedCount", value);
            return this;
        }

        public IBuild totalCurrentCount(Integer value) {
            this.properties.put("totalCurrentCount", value);
            return this;
        }

        public IBuild totalDeletedCount(Integer value) {
            this.properties.put("totalDeletedCount", value);
            return this;
        }

        public IBuild trackedMatchesCurrentCount(Integer value) {
            this.properties.put("trackedMatchesCurrentCount", value);
            return this;
        }

        public IBuild trackingDepthsCount(Integer value) {
            this.properties.put("trackingDepthsCount", value);
            return this;
        }

        /**
         * Each call makes a new Identify over the same map, so two events built from one builder
         * share their properties.
         */
        public  Identify build() {
            return new Identify(this);
        }
    }

    /**
     * Returns the concrete Builder typed as the first stage, which hides every setter except
     * androidApi.
     */
    public static IAndroidApi builder() {
        return new Builder();
    }
}
