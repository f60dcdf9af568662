package com.caldeto.score;

/**
 * The Class SetScoreSaved is used when a match is saved and not all scores are available for all set
 */
@Deprecated
public class SetScoreSaved_ver_2_2 extends SetScore_ver_2_2 {	

	private static final long serialVersionUID = 1L;

	public SetScoreSaved_ver_2_2() {
		super();
	}

	@Override
	public boolean isOver() {
		// Only a tied score, including 0-0, is not over; any difference, even 1-0, ends the set.
		return scoreT1 != scoreT2;
	}
}
