/*
 * Holds per-sync-type counts of entities by EntityState and answers whether anything is left to
 * synchronise. isInSync scans every inner map for pending states, and toString prints one line of
 * counts per type.
 */
package com.caldeto.services.remote.sync;

import java.text.MessageFormat;
import java.util.EnumMap;
import java.util.Map;

public class SyncStatus {

    public final Map<SyncType, EnumMap<EntityState, Integer>> status;

    public SyncStatus(Map<SyncType, EnumMap<EntityState, Integer>> status) {
        this.status = status;
    }

    /**
     * In sync means that, for every type, the LOCAL, SERVER_DELETED, SERVER_NEW and SERVER_STALE
     * counts are zero or absent, while SERVER_IN_SYNC is ignored. Null or empty inner maps pass,
     * so a map such as {LOCAL=0, SERVER_STALE=2} gives false.
     */
    public boolean isInSync() {
        for (EnumMap<EntityState, Integer> m : status.values()) {
            if (m != null
                    && (m.getOrDefault(EntityState.LOCAL, 0) > 0
                    || m.getOrDefault(EntityState.SERVER_DELETED, 0) > 0
                    || m.getOrDefault(EntityState.SERVER_NEW, 0) > 0
                    || m.getOrDefault(EntityState.SERVER_STALE, 0) > 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints one line per type in the form "type : local / deleted / new / stale / in-sync".
        // The counts are turned into strings first, so MessageFormat inserts them without number
        // formatting.
        for (SyncType st : status.keySet()) {
            sb.append(MessageFormat.format("{0} : {1} / {2} / {3} / {4} / {5}\n",
                    st,
                    toString(status.get(st), EntityState.LOCAL),
                    toString(status.get(st), EntityState.SERVER_DELETED),
                    toString(status.get(st), EntityState.SERVER_NEW),
                    toString(status.get(st), EntityState.SERVER_STALE),
                    toString(status.get(st), EntityState.SERVER_IN_SYNC)
            ));
        }
        return sb.toString();
    }

    private String toString(EnumMap<EntityState, Integer> m, EntityState key) {
        // Prints "-" for a missing inner map, and "null" for a state that is absent from a present
        // map.
        return m != null ? String.valueOf(m.get(key)) : "-";
    }
}
