package com.caldeto.services.player;

/** A {@link PlayerStatsData} provider. */
public interface IPlayerStatsDataService {

  /** Get the player stats data. */
  PlayerStatsData getPlayerStatsData(Long playerId);

  /** Refresh the player statistics */
  void refresh();
}
