/*
 * Mutable win, draw and loss counts for one player, stored as a map from match result to count.
 * The three counts are seeded with zero and the getters read from that map.
 */
package com.caldeto.services.player;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.caldeto.enums.MatchResult;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.EnumMap;

/** Player statistics data. */
public class PlayerStatsData implements Serializable {
  private static final long serialVersionUID = 1L;
  /** An empty player stats data. */
  public static final PlayerStatsData EMPTY_PLAYER_STATS_DATA = new PlayerStatsData();
  /** The match results. */
  public final EnumMap<MatchResult, Integer> matchResults = Maps.newEnumMap(MatchResult.class);

  /**
   * Seeding the three results with zero lets a freshly created record report zero for each count
   * instead of holding no entry.
   */
  public PlayerStatsData() {
    super();
    matchResults.put(MatchResult.DRAW, 0);
    matchResults.put(MatchResult.T1_WON, 0);
    matchResults.put(MatchResult.T2_WON, 0);

  }

  /**
   * Sums every key in the map, treating a null count as zero; for example, 2 wins, 1 draw and 0
   * losses give 3.
   */
  public int getTotalPlayedMatches() {
    int result = 0;
    for (MatchResult mr : matchResults.keySet()) {
      Integer resultValue = matchResults.get(mr);
      result += resultValue != null ? resultValue : 0;
    }
    return result;
  }

  public int getTotalDrewMatches() {
    Integer result = matchResults.get(MatchResult.DRAW);
    return result != null ? result : 0;
  }

  /**
   * Counts are stored from the player's own side, so T1_WON here means the player's side won,
   * whichever team they were on.
   */
  public int getTotalWonMatches() {
    Integer result = matchResults.get(MatchResult.T1_WON);
    return result != null ? result : 0;
  }

  public int getTotalLostMatches() {
    Integer result = matchResults.get(MatchResult.T2_WON);
    return result != null ? result : 0;
  }

  @Override
  public String toString() {
    // Produces text such as "w:2 d:1 l:0"; MessageFormat formats numbers for the locale, so 1000
    // wins can print as "1,000".
    return MessageFormat.format(
        "w:{0} d:{1} l:{2}", MoreObjects.firstNonNull(matchResults.get(MatchResult.T1_WON), 0),
        MoreObjects.firstNonNull(matchResults.get(MatchResult.DRAW), 0),
        MoreObjects.firstNonNull(matchResults.get(MatchResult.T2_WON), 0));
  }
}
