/*
 * Lists the five kinds of data a sync covers, each with a readable lower-case title.
 */
package com.caldeto.services.remote.sync;

public enum SyncType {
    RULES("rules"), PLAYERS("players"), DEPTHS("tracking depths"), MATCHES(
            "matches"), MATCH_EVENTS("match events");

    /**
     * Same order as values(), but one shared array, so a change by any caller is seen by all.
     */
    public static final SyncType[] ALL = new SyncType[] { RULES, PLAYERS, DEPTHS, MATCHES, MATCH_EVENTS };

    public final String title;

    SyncType(String title) {
        this.title = title;
    }
}
