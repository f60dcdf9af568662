package com.caldeto.lorvevan.system;

import com.caldeto.score.snapshot.MatchScoreSnapshot;

/**
 * Match info variant that adds an initial score to the shared fields.
 */
public class MatchInfoFinalScoreRaw extends MatchInfoRaw {

	private static final long serialVersionUID = 1L;

	/**
	 * The initial score of the match.
	 */
	public MatchScoreSnapshot initialScore;

}
