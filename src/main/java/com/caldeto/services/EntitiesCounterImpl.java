/*
 * Counts stored matches, rules, players and tracking depths by enumerating each local service, and
 * packs the totals into an EntitiesCount. The four service fields must be injected before count is
 * called. The three enumerate futures are awaited one after another with blocking get().
 */
package com.caldeto.services;

import com.caldeto.lorvevan.system.MatchInfoFinalScoreRaw;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.reporting.analytics.EntitiesCount;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EntitiesCounterImpl implements EntitiesCounter {

    IRuleLocalService ruleService;
    IMatchLocalService matchService;
    IPlayerLocalService playerService;
    ITrackingDepthLocalService depthService;

    @Override
    public EntitiesCount count() {
        try {
            final List<MatchInfoRaw> matchInfoRaws = matchService.enumerateRawMatches();
            // Matches are split by runtime subclass. With 5 raw matches of which 3 are
            // MatchInfoTrackingRaw and 2 are MatchInfoFinalScoreRaw, ms is 3 and mf is 2. A match
            // of neither subclass is counted in neither.
            final int ms = (int) matchInfoRaws.stream().filter(m -> m instanceof MatchInfoTrackingRaw).count();
            final int mf = (int) matchInfoRaws.stream().filter(m -> m instanceof MatchInfoFinalScoreRaw).count();
            final int rules = ruleService.enumerate().get().size();
            final int players = playerService.enumerate().get().size();
            final int td = depthService.enumerate().get().size();
            // ms and mf are each passed twice, two slots get -1, and the raw match list itself is
            // handed on.
            return new EntitiesCount(matchInfoRaws, ms, mf, -1, -1, ms, mf, rules, players, td);
        } catch (ExecutionException e) {
            // A failed future gives an empty list with -1 in every count, including counts already
            // computed.
            return new EntitiesCount(Collections.EMPTY_LIST, -1, -1,-1, -1, -1, -1, -1, -1, -1);
        } catch (InterruptedException e) {
            // Interruption while waiting is rethrown unchecked instead of being reported as -1.
            throw new RuntimeException(e);
        }
    }
}
