/*
 * Builds the "Plans Show" event, the longest chain here: twelve required properties that must be
 * set in a fixed order before build() is reachable. builder() returns the Builder typed as
 * IFinalScoresCreatedCount. Each setter puts one value into the properties map and returns the
 * same object typed as the next step interface. Eleven values are Integer counts and one, plans,
 * is a String array, and the finished map goes to Event with the event name.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class PlansShow extends Event {
    public PlansShow(Builder builder) {
        super("Plans Show", builder.properties);
    }

    public interface IBuild {
        PlansShow build();
    }

    public interface ITrackedMatchesDeletedCount {
        IBuild trackedMatchesDeletedCount(Integer value);
    }

    public interface ITrackedMatchesCurrentCount {
        ITrackedMatchesDeletedCount trackedMatchesCurrentCount(Integer value);
    }

    public interface ITrackedMatchesCreatedCount {
        ITrackedMatchesCurrentCount trackedMatchesCreatedCount(Integer value);
    }

    public interface ITotalDeletedCount {
        ITrackedMatchesCreatedCount totalDeletedCount(Integer value);
    }

    public interface ITotalCurrentCount {
        ITotalDeletedCount totalCurrentCount(Integer value);
    }

    public interface ITotalCreatedCount {
        ITotalCurrentCount totalCreatedCount(Integer value);
    }

    public interface IRulesCount {
        ITotalCreatedCount rulesCount(Integer value);
    }

    public interface IPlayersCount {
        IRulesCount playersCount(Integer value);
    }

    /**
     * plans sits between the final-score counts and playersCount, so callers must supply it
     * fourth.
     */
    public interface IPlans {
        IPlayersCount plans(String[] values);
    }

    public interface IFinalScoresDeletedCount {
        IPlans finalScoresDeletedCount(Integer value);
    }

    public interface IFinalScoresCurrentCount {
        IFinalScoresDeletedCount finalScoresCurrentCount(Integer value);
    }

    public interface IFinalScoresCreatedCount {
        IFinalScoresCurrentCount finalScoresCreatedCount(Integer value);
    }

    /**
     * Implements every step interface, so one object serves the whole chain. Code holding the
     * concrete Builder type can call setters in any order or skip them; only callers going through
     * builder() get the enforced sequence.
     */
    public static class Builder implements
            IFinalScoresCreatedCount,
            IFinalScoresCurrentCount,
            IFinalScoresDeletedCount,
            IPlans,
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
         * Holds Integer values for the counts and the String array for plans. null is accepted for
         * any of them.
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

        public IPlans finalScoresDeletedCount(Integer value) {
            this.properties.put("finalScoresDeletedCount", value);
            return this;
        }

        public IPlayersCount plans(String[] values) {
            // Stores the array reference itself, so later changes to the caller's array are
            // visible through this map.
            this.properties.put("plans", values);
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

        public  PlansShow build() {
            return new PlansShow(this);
        }
    }

    /**
     * The call order is finalScoresCreatedCount, finalScoresCurrentCount, finalScoresDeletedCount,
     * plans, playersCount, rulesCount, totalCreatedCount, totalCurrentCount, totalDeletedCount,
     * trackedMatchesCreatedCount, trackedMatchesCurrentCount, trackedMatchesDeletedCount, then
     * build.
     */
    public static IFinalScoresCreatedCount builder() {
        return new Builder();
    }
}
