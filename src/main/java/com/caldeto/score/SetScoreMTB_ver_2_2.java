/*
 * Legacy match tie-break set that is over once either side's score is above zero; the no-argument
 * constructor leaves the tie-break points null.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;

@Deprecated
public class SetScoreMTB_ver_2_2 extends SetScore_ver_2_2 {

	private static final long serialVersionUID = 1L;
	public TieBreakPoints_ver_2_2 tieBreakPointsMTB;

	public SetScoreMTB_ver_2_2(TieBreakPoints_ver_2_2 tieBreakPointsMTB) {
		super();
		this.tieBreakPointsMTB = tieBreakPointsMTB;
	}
	
	public SetScoreMTB_ver_2_2() {
		super();
	}
	
	@Override
	public boolean isOver() {
		return scoreT1 > 0 || scoreT2 > 0;
	}
}
