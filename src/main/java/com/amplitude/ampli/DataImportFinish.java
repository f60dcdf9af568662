/*
 * Builds a Data Import Finish event with six properties: five Integer counts plus the boolean
 * isSuccessful, which comes second in the chain. builder() returns the first stage, and each
 * setter's return type names the next one, ending in IBuild. The single Builder object implements
 * every stage and returns itself, so every setter writes into the same map that build passes on.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DataImportFinish extends Event {
    public DataImportFinish(Builder eventOptions) {
        super("Data Import Finish", eventOptions.properties);
    }

    public static IFinalScoresCurrentCount builder() {
        return new Builder();
    }

    public interface IBuild {
        DataImportFinish build();
    }

    public interface IFinalScoresCurrentCount {
        IIsSuccessful finalScoresCurrentCount(Integer value);
    }

    public interface IIsSuccessful {
        IPlayersCount isSuccessful(boolean value);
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
     * Code holding the public Builder type can skip stages or call a setter twice, and a repeated
     * key overwrites the earlier value in the map.
     */
    public static class Builder implements IFinalScoresCurrentCount, IIsSuccessful, IPlayersCount, IRulesCount, ITotalCurrentCount, ITrackedMatchesCurrentCount, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IIsSuccessful finalScoresCurrentCount(Integer value) {
            // Null Integers are accepted and stored as null values, since HashMap allows them.
            this.properties.put("finalScoresCurrentCount", value);
            return this;
        }

        @Override
        public IPlayersCount isSuccessful(boolean value) {
            // Boxed with Boolean.valueOf, so true is stored as Boolean.TRUE.
            this.properties.put("isSuccessful", Boolean.valueOf(value));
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
        public DataImportFinish build() {
            return new DataImportFinish(this);
        }
    }
}
