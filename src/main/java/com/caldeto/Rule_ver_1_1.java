/*
 * Holds match options as public fields: maxSets and the two last-set flags are final, while
 * initialScore, simpleScoreMode and matchTieBreak can be reassigned. Both shorter constructors
 * delegate to the five-argument one, which replaces a null initialScore with a new
 * InitialScore_ver_2_2.
 */
package com.caldeto;

import java.io.Serializable;

@Deprecated
public class Rule_ver_1_1 implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public final int maxSets;
	public final boolean lastSetMatchTieBreak;

	public final boolean lastSetPlayTieBreak;
	
	/**
	 * Score the match starts from. A new InitialScore_ver_2_2 is used when none is given.
	 */
	public InitialScore_ver_2_2 initialScore;
	
	/**
	 * Defaults to false.
	 */
	public boolean simpleScoreMode = false;
	
	public boolean matchTieBreak;
	
	public Rule_ver_1_1(int maxSets, boolean lastSetMatchTieBreak, boolean lastSetPlayTieBreak, InitialScore_ver_2_2 initialScore, boolean matchTieBreak) {
		this.maxSets = maxSets;
		this.lastSetMatchTieBreak = lastSetMatchTieBreak;
		this.lastSetPlayTieBreak = lastSetPlayTieBreak;
		this.initialScore = (initialScore==null)?new InitialScore_ver_2_2():initialScore;
		this.matchTieBreak = matchTieBreak;
	}

	/**
	 * Leaves matchTieBreak false and creates a fresh initial score.
	 */
	public Rule_ver_1_1(int maxSets, boolean lastSetMatchTieBreak, boolean lastSetPlayTieBreak) {
		this(maxSets, lastSetMatchTieBreak, lastSetPlayTieBreak, null, false);
	}
	
	/**
	 * Sets both last-set flags true. For example, (3, false) gives maxSets 3, a last-set match
	 * tie-break and tie-break, and no matchTieBreak.
	 */
	public Rule_ver_1_1(int maxSets, boolean matchTieBreak) {
		this(maxSets, true, true, null, matchTieBreak);
	}
	
}
