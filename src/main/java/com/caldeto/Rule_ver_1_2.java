/*
 * Describes a match by sets, deuce, last-set option and a matchTieBreak flag. When that flag is
 * true, the constructor rejects any deuce other than UNDEFINED and any last set other than
 * MATCH_TIEBREAK. The two query methods derive last-set behaviour from lastSet alone.
 */
package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.TieBreakConfig_ver_1_2;

import java.io.Serializable;

@Deprecated
public class Rule_ver_1_2 implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public AmountOfSets_ver_2_2 sets;
	
	public Deuce_ver_2_2 deuce;

	/**
	 * How the last set is decided: regular tie-break, match tie-break or otherwise.
	 */
	public TieBreakConfig_ver_1_2 lastSet;

	/**
	 * Score the match starts from. A new InitialScore_ver_2_2 is used when none is given.
	 */
	public InitialScore_ver_2_2 initialScore;

	public boolean matchTieBreak;

	/**
	 * Uses REGULAR deuce, no match tie-break and a fresh initial score.
	 */
	public Rule_ver_1_2(AmountOfSets_ver_2_2 sets, TieBreakConfig_ver_1_2 lastSet) {
		this(sets, Deuce_ver_2_2.REGULAR, lastSet, false, null);
	}
	
	public Rule_ver_1_2(AmountOfSets_ver_2_2 sets, Deuce_ver_2_2 deuce, TieBreakConfig_ver_1_2 lastSet, boolean matchTieBreak, InitialScore_ver_2_2 initialScore) {
		// Checks run only when matchTieBreak is true; otherwise any deuce or lastSet, null
		// included, is accepted. Deuce is checked first, so (REGULAR, MATCH_TIEBREAK, true) fails
		// with the deuce message.
		if(matchTieBreak) {
			if(!Deuce_ver_2_2.UNDEFINED.equals(deuce)) {
				throw new IllegalArgumentException("Deuce must be UNDEFINED if it is a match tie-break");
			} else if(!TieBreakConfig_ver_1_2.MATCH_TIEBREAK.equals(lastSet)) {
				throw new IllegalArgumentException("Last set tie-break be TIEBREAK_10_POINTS if it is a match tie-break");
			}
		}
		this.sets = sets;
		this.deuce = deuce;
		this.lastSet = lastSet;
		this.initialScore = (initialScore==null)?new InitialScore_ver_2_2():initialScore;
		this.matchTieBreak = matchTieBreak;
	}
	
	/**
	 * MATCH_TIEBREAK makes both queries true, and REGULAR_TIEBREAK makes only this one true.
	 * Calling equals on the constant means a null lastSet yields false instead of throwing.
	 */
	public boolean lastSetPlayTieBreak() {
		return lastSetMatchTieBreak() || TieBreakConfig_ver_1_2.REGULAR_TIEBREAK.equals(lastSet);
	}

	public boolean lastSetMatchTieBreak() {
		return TieBreakConfig_ver_1_2.MATCH_TIEBREAK.equals(lastSet);
	}
	
}
