/*
 * Deprecated game score that pairs the inherited point fields with a tie-break configuration and a
 * deuce rule, both checked once in the constructor. isBreakpoint is a plain mutable flag that
 * callers maintain themselves.
 */
package com.caldeto.score;

import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.TieBreakConfig_ver_1_2;

@Deprecated
public class GameScore_ver_1_2 extends AbstractScore_ver_1_1 {

	private static final long serialVersionUID = 1L;

	public final TieBreakConfig_ver_1_2 tieBreakConfig;
	public final Deuce_ver_2_2 deuce;

	public final boolean isT1StartsToServe;
	public boolean isBreakpoint;

	public GameScore_ver_1_2(final boolean isT1StartsToServe, final TieBreakConfig_ver_1_2 tieBreakConfig, final Deuce_ver_2_2 deuce) {

		// A null or UNDEFINED configuration is rejected. A tie-break must also come with deuce
		// UNDEFINED, and a null deuce counts as not UNDEFINED, so it fails too.
		if (tieBreakConfig == null || TieBreakConfig_ver_1_2.UNDEFINED.equals(tieBreakConfig)) {
			throw new IllegalArgumentException("Cant play with such tie-break configuration");
		}
		if (tieBreakConfig.isTieBreak() && !Deuce_ver_2_2.UNDEFINED.equals(deuce)) {
			throw new IllegalArgumentException("Cant play tie-break with defined deuce configuration");
		}

        this.isT1StartsToServe = isT1StartsToServe;
        this.tieBreakConfig = tieBreakConfig;
		this.deuce = deuce;
    }

	/**
	 * True only at 0-0.
	 */
	public boolean isJustBegan() {
		return scoreT1 == 0 && scoreT2 == 0;
	}

    @Override
    public String toString() {
        return ScoreRenderer_ver_1_2.renderFull(this, isT1StartsToServe);
    }

}
