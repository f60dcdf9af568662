/*
 * Score of a set played as a match tie-break: complete as soon as either side has any score, and
 * its snapshot sets the flag the other set types leave false.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.score.snapshot.SetScoreSnapshot;

public class SetScoreMTB extends SetScore {

	private static final long serialVersionUID = 1L;
	public TieBreakPoints tieBreakPointsMTB;

	public SetScoreMTB(TieBreakPoints tieBreakPointsMTB, MatchScore matchScore) {
		super(matchScore);
		this.tieBreakPointsMTB = tieBreakPointsMTB;
	}

	@Override
	public boolean isComplete() {
		return scoreT1 > 0 || scoreT2 > 0;
	}
	
	@Override
	public SetScoreSnapshot getSnapshot() {
		return new SetScoreSnapshot(scoreT1, scoreT2, isComplete(), false, true, getCleanDuration(), getLastGameScoreSnapshot());
	}
}
