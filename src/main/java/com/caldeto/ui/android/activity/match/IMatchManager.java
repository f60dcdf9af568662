package com.caldeto.ui.android.activity.match;

import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.activity.IEntityManager;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IMatchManager extends IEntityManager<MatchEnumerationEntry> {

    /**
     * Create new player with specified player name.
     * Get the same player if any exists.
     *
     * @param playerID source player that contains specifications of player that should be created.
     * @return new player instance.
     */
    Player createPlayer(Player playerID) throws InterruptedException, ExecutionException;

    /**
     * Enumerates available rules.
     *
     * @return list of rules.
     */
    List<Rule> enumerateRules();

    /**
     * The same matchId is used by the tracking, report and statistic actions below.
     */
    void openMatchForTracking(long matchId, boolean spectate);

    void shareMatchReport(long matchId);

    void viewMatchStatistic(long matchId);

}
