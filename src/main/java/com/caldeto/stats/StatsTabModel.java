/*
 * Holds a tab title and its section groups, keeping only groups that have counters.
 */
package com.caldeto.stats;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class StatsTabModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public final String title;
    public final List<StatsGroup> groups;

    /**
     * Keeps the given group order and skips any group whose counter list is empty.
     */
    public StatsTabModel(String title, StatsGroup... groups) {
        this.title = title;
        this.groups = Lists.newArrayList();
        for (StatsGroup gr : groups)
            if (!gr.counters.isEmpty())
                this.groups.add(gr);
    }
}
