/*
 * Groups counters into general ones keyed by class, rally-length counters, and per-shot-type and
 * per-spin maps keyed by class. It then gathers them all into one set, or into one map keyed by
 * getKey.
 */
package com.caldeto.stats;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.stats.pace.RallyLengthDuration;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StatsCountersHolder {
    public final Map<Class<? extends AbstractCounter>, AbstractCounter> regular = Maps.newHashMap(); 
    public final List<RallyLengthDuration> countersDuration = Lists.newArrayList();
    public final Map<ShotType, Map<Class<? extends AbstractCounter>, AbstractCounter>> countersByShot = Maps.newHashMap();
    public final Map<ShotSpin, Map<Class<? extends AbstractCounter>, AbstractCounter>> countersBySpin = Maps.newHashMap();
    
    public Set<AbstractCounter> getAllAsSet() {
        // A hash set, so the same instance placed in two groups is listed only once.
        Set<AbstractCounter> all = Sets.newHashSet();
        all.addAll(regular.values());
        all.addAll(countersDuration);
        all.addAll(StatsCountersHolder.flatten(countersByShot));
        all.addAll(StatsCountersHolder.flatten(countersBySpin));
        return all;
    }

    public Map<String, AbstractCounter> getAllAsMap() {
        Map<String, AbstractCounter> map = Maps.newHashMap();
        Set<AbstractCounter> all = this.getAllAsSet();
        for (AbstractCounter ac : all) {
            String key = ac.getKey();
            // Because getKey defaults to the simple class name, the same counter class under two
            // shot types, or two rally-length counters, would collide and throw here unless getKey
            // is overridden.
            if (map.containsKey(key)) {
                throw new IllegalStateException("Already have a counter with key: " + key);
            }
            map.put(key, ac);
        }
        return map;
    }
    
    private static Collection<AbstractCounter> flatten(Map<?, Map<Class<? extends AbstractCounter>, AbstractCounter>> map) {
        List<AbstractCounter> list = Lists.newArrayList();
        // Concatenates the values of each inner map, so every inner map must be non-null.
        for (Object j : map.keySet()) {
            list.addAll(map.get(j).values());
        }
        return list;
    }
}
