/*
 * Builds the "Data Sync Start" event from six required properties that must be set in a fixed
 * order. builder() returns a Builder typed as the first step interface. Each setter stores one
 * entry in the properties map and returns the same Builder typed as the next step. build() can
 * only be reached once trackedMatchesCurrentCount is set, and the constructor hands the event name
 * and the filled map to the Event superclass.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DataSyncStart extends Event {
    /**
     * Passes the builder's map to Event, so whatever keys the setters put there become this
     * event's properties.
     */
    public DataSyncStart(Builder builder) {
        super("Data Sync Start", builder.properties);
    }

    public interface IBuild {
        DataSyncStart build();
    }

    public interface ITrackedMatchesCurrentCount {
        IBuild trackedMatchesCurrentCount(Integer value);
    }

    public interface ITotalCurrentCount {
        ITrackedMatchesCurrentCount totalCurrentCount(Integer value);
    }

    public interface IRulesCount {
        ITotalCurrentCount rulesCount(Integer value);
    }

    public interface IPlayersCount {
        IRulesCount playersCount(Integer value);
    }

    public interface IIsManual {
        IPlayersCount isManual(boolean value);
    }

    public interface IFinalScoresCurrentCount {
        IIsManual finalScoresCurrentCount(Integer value);
    }

    public static class Builder implements
            IFinalScoresCurrentCount,
            IIsManual,
            IPlayersCount,
            IRulesCount,
            ITotalCurrentCount,
            ITrackedMatchesCurrentCount,
            IBuild {
        /**
         * Raw map from property name to value. Setters put Integer counts, which may be null
         * because HashMap accepts null values, and a Boolean for isManual.
         */
        public final HashMap properties = new HashMap();

        public IIsManual finalScoresCurrentCount(Integer value) {
            this.properties.put("finalScoresCurrentCount", value);
            return this;
        }

        /**
         * The primitive boolean is autoboxed to Boolean when it is stored.
         */
        public IPlayersCount isManual(boolean value) {
            this.properties.put("isManual", value);
            return this;
        }

        public IRulesCount playersCount(Integer value) {
            this.properties.put("playersCount", value);
            return this;
        }

        public ITotalCurrentCount rulesCount(Integer value) {
            this.properties.put("rulesCount", value);
            return this;
        }

        public ITrackedMatchesCurrentCount totalCurrentCount(Integer value) {
            this.properties.put("totalCurrentCount", value);
            return this;
        }

        public IBuild trackedMatchesCurrentCount(Integer value) {
            this.properties.put("trackedMatchesCurrentCount", value);
            return this;
        }

        public  DataSyncStart build() {
            return new DataSyncStart(this);
        }
    }

    /**
     * Starts the chain. The order is finalScoresCurrentCount, isManual, playersCount, rulesCount,
     * totalCurrentCount, trackedMatchesCurrentCount, then build.
     */
    public static IFinalScoresCurrentCount builder() {
        return new Builder();
    }
}
