/*
 * Legacy 2.2 match score holding its sets, a best-of setting and a match type. getCurrentSetScore
 * picks the playable set by match type. isOver counts completed sets into scoreT1 and scoreT2 and
 * then checks the set count or the majority.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.MatchType_ver_2_2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MatchScore_ver_2_2 extends AbstractScore_ver_2_2 {

	private final static long serialVersionUID = 1L;
	
	public AmountOfSets_ver_2_2 bestOfSets;
	public List<SetScore_ver_2_2> setsScores;
	private MatchType_ver_2_2 matchType;
	
	public MatchScore_ver_2_2(final AmountOfSets_ver_2_2 bestOfSets, final MatchType_ver_2_2 matchType) {
		this.bestOfSets = bestOfSets;
		this.matchType = matchType;
		setsScores = new ArrayList<>();
	}
	
	/**
	 * Leaves bestOfSets and matchType null. Switching on a null matchType throws
	 * NullPointerException.
	 */
	public MatchScore_ver_2_2() {
		setsScores = new ArrayList<>();
	}

	public SetScore_ver_2_2 getCurrentSetScore() {
		SetScore_ver_2_2 lastSetScore = getLastSetScore();
		switch(matchType) {
		case LIMITED_TIME:
			// Timed matches keep playing the last set even after it is complete.
			return lastSetScore;
		case LIMITED_GAMES:
		case REGULAR:
		case TIE_BREAKS:
			if (lastSetScore != null && !lastSetScore.isComplete()) return lastSetScore;
			return null;
		default: return null;
		}
	}

	public SetScore_ver_2_2 getLastSetScore() {
		return setsScores.isEmpty() ? null : setsScores.get(setsScores.size()-1);
	}
	
	@Override
	public synchronized boolean isOver() {
		// Synchronized, and the counters are rebuilt as set tallies on each call.
		this.scoreT1 = 0;
		this.scoreT2 = 0;
		if (MatchType_ver_2_2.LIMITED_TIME.equals(matchType)) {
			final AbstractScore_ver_2_2 lastSetScore = getLastSetScore();
			if (lastSetScore != null && lastSetScore.isComplete()) {
				return true;
			}
			return false;
		} else {
			for(SetScore_ver_2_2 set : this.setsScores) {
				if(set.isComplete()) {
					int t1 = set.scoreT1;
					int t2 = set.scoreT2;
					if (t1 > t2)
						this.scoreT1++;
					else if(t1 < t2)
						this.scoreT2++;
				}
			}
			// A drawn completed set adds to neither tally, so it does not count toward setsDone
			// here.
			if (AmountOfSets_ver_2_2.TOTAL_OF_2.equals(this.bestOfSets)) {
				long setsDone = scoreT1 + scoreT2;
				if (this.bestOfSets.max != setsDone) {
					return false;
				}
			} else {
				if (this.scoreT1 == this.scoreT2) {
					return false;
				}
				// For example, a maximum of 3 sets needs 2 to win.
				long setsToWin = Math.round((double)bestOfSets.max / 2);
				if(Math.max(scoreT1, scoreT2) != setsToWin) {
					return false;
				}
			}
		}
		return true;
	}
	
}
