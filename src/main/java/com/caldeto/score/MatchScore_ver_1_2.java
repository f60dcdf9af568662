/*
 * Legacy match score kept as an ordered list of sets. The current set is the last one, and only
 * while it is not marked complete.
 */
package com.caldeto.score;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MatchScore_ver_1_2 extends AbstractScore_ver_1_1 {

	private static final long serialVersionUID = 1L;
	
	public final List<SetScore_ver_1_2> setsScores = new ArrayList<>();

	public SetScore_ver_1_2 getCurrentSetScore() {
		// Null on no sets or a finished last set, so a new set is needed.
		SetScore_ver_1_2 currentSetScore = setsScores.isEmpty() ? null : setsScores.get(setsScores.size()-1);
		if(currentSetScore == null || currentSetScore.complete) return null;
		return currentSetScore;
	}

}
