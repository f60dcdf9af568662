/*
 * Builds and caches each player's win, draw and loss counts from the match list supplied by the
 * injected match service. refresh runs asynchronously on the inherited executorSync: it clears the
 * cache and recounts every enumerated match while holding the cache's lock. getPlayerStatsData
 * takes the same lock, so a reader waits for a running rebuild to finish and never sees a
 * half-built cache. Until the first refresh completes, every player gets the shared empty record.
 */
package com.caldeto.services.player;

import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.caldeto.Player;
import com.caldeto.Team;
import com.caldeto.enums.MatchResult;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;

import java.util.Map;
import java.util.concurrent.Callable;

/** Local, caching {@link IPlayerStatsDataService} implementation */
@Singleton
public class PlayerStatsDataServiceImpl extends AbstractExecutorService
    implements IPlayerStatsDataService {

  /**
   * Supplies the match entries that refresh counts.
   */
  @Inject IMatchService serviceMatches;

  /** Cache */
  private final Map<Long, PlayerStatsData> playersData = Maps.newHashMap();

  @Override
  public void refresh() {
    // The returned value is discarded, so refresh returns before any counting is done.
    executorSync.submit(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            // The lock is held for the whole rebuild, including the blocking wait for matches, so
            // readers stay blocked until the new counts are complete.
            synchronized (playersData) {
              playersData.clear();

              // get() blocks this executor task until the enumeration is available.
              for (MatchEnumerationEntry entry : serviceMatches.enumerateMatches().get()) {
                // Each match adds one result for each player on either team.
                refreshTeamData(entry.info.t1, entry);
                refreshTeamData(entry.info.t2, entry);
              }
            }

            return null;
          }
        });
  }

  /**
   * A null team contributes nothing.
   */
  private void refreshTeamData(Team team, MatchEnumerationEntry entry) {
    if (team != null) {
      refreshPlayerData(team.p1, entry);
      refreshPlayerData(team.p2, entry);
    }
  }

  private void refreshPlayerData(Player player, MatchEnumerationEntry entry) {
    if (player != null) {
      // Records are keyed by player id and created on a player's first match.
      PlayerStatsData psd = playersData.get(player.id);
      if (psd == null) {
        psd = new PlayerStatsData();
        playersData.put(player.id, psd);
      }

      // The result is stored from the player's side, so a T2_WON match for a team 2 player is
      // counted as T1_WON and reported as a win.
      MatchResult matchResult = calculatePlayerResult(player.id, entry);

      Integer oldCount = psd.matchResults.get(matchResult);
      oldCount = (oldCount == null ? 0 : oldCount) + 1;

      psd.matchResults.put(matchResult, oldCount);
    }
  }

  @Override
  public PlayerStatsData getPlayerStatsData(Long playerId) {
    PlayerStatsData playerStatsData;
    synchronized (playersData) {
      playerStatsData = playersData.get(playerId);
    }
    return playerStatsData == null ? PlayerStatsData.EMPTY_PLAYER_STATS_DATA : playerStatsData;
  }

  /** Translates the match result into the result seen from the given player's side. */
  private MatchResult calculatePlayerResult(Long playerId, MatchEnumerationEntry entry) {
    // Starts from the raw match result, so a draw, or a player found on neither team, keeps that
    // result unchanged. Second players are checked only when the match is not single.
    MatchResult matchResult = entry.scoreSnapshot.matchResult;

    switch (entry.scoreSnapshot.matchResult) {
      case T1_WON:
        {
          // A team 1 player in a T1_WON match keeps T1_WON; a team 2 player is flipped to T2_WON,
          // which PlayerStatsData reports as a loss.
          if (entry.info.t1.p1.id.equals(playerId)) {
            matchResult = MatchResult.T1_WON;
          } else if (!entry.info.single && entry.info.t1.p2.id.equals(playerId)) {
            matchResult = MatchResult.T1_WON;
          } else if (entry.info.t2.p1.id.equals(playerId)) {
            matchResult = MatchResult.T2_WON;
          } else if (!entry.info.single && entry.info.t2.p2.id.equals(playerId)) {
            matchResult = MatchResult.T2_WON;
          }
        }
        break;

      case T2_WON:
        {
          // This mirrors the case above: a team 1 player in a T2_WON match gets T2_WON, a loss,
          // and a team 2 player gets T1_WON, a win.
          if (entry.info.t1.p1.id.equals(playerId)) {
            matchResult = MatchResult.T2_WON;
          } else if (!entry.info.single && entry.info.t1.p2.id.equals(playerId)) {
            matchResult = MatchResult.T2_WON;
          } else if (entry.info.t2.p1.id.equals(playerId)) {
            matchResult = MatchResult.T1_WON;
          } else if (!entry.info.single && entry.info.t2.p2.id.equals(playerId)) {
            matchResult = MatchResult.T1_WON;
          }
        }
        break;

      // Draws and any other results need no translation.
      default:
        {
        }
    }

    return matchResult;
  }
}
