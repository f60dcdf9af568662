package com.caldeto.util;

import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.TemporalAmount;

/**
 * This cache can be used when the information should be cache a short period of time
 *
 * @param <K> Type of the key
 * @param <V> Type of the value
 */
public class ExpiringHashMap<K, V> {

    private final ConcurrentHashMap<K, ExpiringHashMap<K, V>.DataHolder> map;
    private final TemporalAmount expiringIn;

    public ExpiringHashMap(TemporalAmount expiringIn) {
        this.expiringIn = expiringIn;
        map = new ConcurrentHashMap<>();
    }

    public void put(K key, V value) {
        map.put(key, new DataHolder(value));
    }

    /**
     * Returns null for a missing key, an expired key or a stored null value alike.
     */
    public V get(K key) {
        DataHolder dataHolder = map.get(key);
        if (dataHolder != null) {
            if (!dataHolder.isExpired()) {
                return dataHolder.data;
            } else {
                // Expired entries are removed only when read. Keys never read again stay in the
                // map.
                map.remove(key);
            }
        }
        return null;
    }

    public class DataHolder {

        final V data;
        final Instant expiringAt;

        public DataHolder(V data) {
            this.data = data;
            // Expiry is fixed when the entry is stored. Putting the same key again restarts it.
            this.expiringAt = Instant.now().plus(expiringIn);
        }

        public boolean isExpired() {
            return expiringAt.isBefore(Instant.now());
        }
    }

}
