/*
 * Declares storage operations for team matches and their points: listing matches overall or by
 * player, loading, creating, updating and deleting matches and points, checking whether a player
 * has matches, and merging two players given as source and destination ids.
 */
package com.caldeto.service;

import com.caldeto.Match_ver_1_2;
import com.caldeto.Point_ver_2_2;

import java.util.List;

@Deprecated
public interface IMatchPersistenceManager_ver_1_2 {
	public List<Match_ver_1_2> enumerateMatches();
	public List<Match_ver_1_2> enumerateByPlayer(long playerId);
	public Match_ver_1_2 loadMatch(long id);
	public boolean deleteMatch(long matchId);
	public long createMatch(Match_ver_1_2 match);
	public Match_ver_1_2 updateMatch(Match_ver_1_2 match);
	public long createPoint(Point_ver_2_2 point);
	public boolean deletePoint(long pointId);
	public List<Point_ver_2_2> enumeratePoints(long matchId);
	public Point_ver_2_2 updatePoint(Point_ver_2_2 point);

	public boolean hasMatches(long playerId);
	void mergePlayers(Long playerIdSource, Long playerIdDestination);
}
