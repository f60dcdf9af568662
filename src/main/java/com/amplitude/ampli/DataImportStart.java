/*
 * Builds a Data Import Start event with the same five Integer counts as the export start event,
 * set in a fixed order. Each stage interface offers one setter returning the next stage, so
 * build() is reachable only after trackedMatchesCurrentCount. The Builder returns itself from each
 * setter, so all values collect in one shared map.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DataImportStart extends Event {
    public DataImportStart(Builder eventOptions) {
        super("Data Import Start", eventOptions.properties);
    }

    public static IFinalScoresCurrentCount builder() {
        return new Builder();
    }

    public interface IBuild {
        DataImportStart build();
    }

    public interface IFinalScoresCurrentCount {
        IPlayersCount finalScoresCurrentCount(Integer value);
    }

    public interface IPlayersCount {
        IRulesCount playersCount(Integer value);
    }

    public interface IRulesCount {
        ITotalCurrentCount rulesCount(Integer value);
    }

    public interface ITotalCurrentCount {
        ITrackedMatchesCurrentCount totalCurrentCount(Integer value);
    }

    public interface ITrackedMatchesCurrentCount {
        IBuild trackedMatchesCurrentCount(Integer value);
    }

    /**
     * A caller using the public Builder type directly bypasses the order, and setting a key twice
     * keeps only the last value.
     */
    public static class Builder implements IFinalScoresCurrentCount, IPlayersCount, IRulesCount, ITotalCurrentCount, ITrackedMatchesCurrentCount, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IPlayersCount finalScoresCurrentCount(Integer value) {
            // HashMap accepts a null Integer, so an unset count can still be stored as a null
            // value.
            this.properties.put("finalScoresCurrentCount", value);
            return this;
        }

        @Override
        public IRulesCount playersCount(Integer value) {
            this.properties.put("playersCount", value);
            return this;
        }

        @Override
        public ITotalCurrentCount rulesCount(Integer value) {
            this.properties.put("rulesCount", value);
            return this;
        }

        @Override
        public ITrackedMatchesCurrentCount totalCurrentCount(Integer value) {
            this.properties.put("totalCurrentCount", value);
            return this;
        }

        @Override
        public IBuild trackedMatchesCurrentCount(Integer value) {
            this.properties.put("trackedMatchesCurrentCount", value);
            return this;
        }

        @Override
        public DataImportStart build() {
            return new DataImportStart(this);
        }
    }
}
