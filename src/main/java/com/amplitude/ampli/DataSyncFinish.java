/*
 * Builds a Data Sync Finish event whose single property is the sync outcome, limited to an enum of
 * three values. builder() exposes only the result setter, and that setter returns IBuild, so an
 * outcome must be given before the event exists.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class DataSyncFinish extends Event {
    public DataSyncFinish(Builder eventOptions) {
        super("Data Sync Finish", eventOptions.properties);
    }

    public enum DataSyncResult {
        SUCCESS("success"),
        FAILURE("failure"),
        CANCELED("canceled");

        public final String value;

        private DataSyncResult(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public static IDataSyncResult builder() {
        return new Builder();
    }

    public interface IBuild {
        DataSyncFinish build();
    }

    public interface IDataSyncResult {
        IBuild dataSyncResult(DataSyncResult dataSyncResult);
    }

    public static class Builder implements IDataSyncResult, IBuild {
        public final HashMap properties = new HashMap();

        @Override
        public IBuild dataSyncResult(DataSyncResult value) {
            // Stores the enum's lowercase string, for example CANCELED becomes "canceled"; a null
            // result throws NullPointerException at the getValue call.
            this.properties.put("dataSyncResult", value.getValue());
            return this;
        }

        @Override
        public DataSyncFinish build() {
            return new DataSyncFinish(this);
        }
    }
}
