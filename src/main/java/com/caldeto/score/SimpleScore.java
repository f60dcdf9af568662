/*
 * Plain pair of team scores whose instances compare equal and hash alike when both scores match,
 * so it works in hash sets and as a map key.
 */
package com.caldeto.score;

import com.google.common.base.Objects;

public class SimpleScore extends AbstractScore{
	
	private static final long serialVersionUID = 1L;

	public SimpleScore() {
		scoreT1 = 0;
		scoreT2 = 0;
	}
	
	public SimpleScore(int score1, int score2) {
		super();
		scoreT1 = score1;
		scoreT2 = score2;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		// instanceof also accepts subclasses and rejects null.
		if (obj instanceof SimpleScore) {
			SimpleScore that = (SimpleScore) obj;
			return Objects.equal(this.scoreT1, that.scoreT1) && Objects.equal(this.scoreT2, that.scoreT2);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		return Objects.hashCode(scoreT1, scoreT2);
	}
}
