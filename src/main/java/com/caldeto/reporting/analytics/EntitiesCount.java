/*
 * Snapshot of how many matches, final scores, rules, players and tracking depths exist, plus the
 * earliest and latest match by creation time. Every count is passed in ready-made. Only firstMatch
 * and lastMatch are derived, from the match list given to the constructor, and that list is not
 * kept.
 */
package com.caldeto.reporting.analytics;

import com.caldeto.lorvevan.system.MatchInfoRaw;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public class EntitiesCount {
    /**
     * The four created and deleted totals are marked deprecated, unlike the current counts below
     * them.
     */
    @Deprecated
    public final int trackedMatchesCreatedCount;
    @Deprecated
    public final int finalScoresCreatedCount;
    @Deprecated
    public final int trackedMatchesDeletedCount;
    @Deprecated
    public final int finalScoresDeletedCount;
    public final int trackedMatchesCurrentCount;
    public final int finalScoresCurrentCount;
    public final int rulesCount;
    public final int playersCount;
    public final int trackingDepthsCount;
    public final Optional<MatchInfoRaw> lastMatch;
    public final Optional<MatchInfoRaw> firstMatch;

    public EntitiesCount(final List<MatchInfoRaw> matchRaws,
                         final int trackedMatchesCreatedCount,
                         final int finalScoresCreatedCount,
                         final int trackedMatchesDeletedCount,
                         final int finalScoresDeletedCount,
                         final int trackedMatchesCurrentCount,
                         final int finalScoresCurrentCount,
                         final int rulesCount,
                         final int playersCount,
                         final int trackingDepthsCount) {
        this.trackedMatchesCreatedCount = trackedMatchesCreatedCount;
        this.finalScoresCreatedCount = finalScoresCreatedCount;
        this.trackedMatchesDeletedCount = trackedMatchesDeletedCount;
        this.finalScoresDeletedCount = finalScoresDeletedCount;
        this.trackedMatchesCurrentCount = trackedMatchesCurrentCount;
        this.finalScoresCurrentCount = finalScoresCurrentCount;
        this.rulesCount = rulesCount;
        this.playersCount = playersCount;
        this.trackingDepthsCount = trackingDepthsCount;
        // Each stream scans the whole list once, comparing by created. An empty list leaves both
        // Optionals empty, and a null created value makes the comparison throw. Example: matches
        // created on days 3, 1 and 2 give firstMatch the day-1 match and lastMatch the day-3
        // match.
        lastMatch = matchRaws.stream().max(Comparator.comparing(matchRaw -> matchRaw.created));
        firstMatch = matchRaws.stream().min(Comparator.comparing(matchRaw -> matchRaw.created));
    }
}
