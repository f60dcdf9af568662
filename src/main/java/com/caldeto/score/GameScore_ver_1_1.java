/*
 * Deprecated game score that records who served first, whether the game is a tie-break or a match
 * tie-break, and a mutable break-point flag, with the points held in the inherited fields.
 * toString renders the score once from each player's side through ScoreRenderer_ver_1_2 and joins
 * the two with a colon.
 */
package com.caldeto.score;

@Deprecated
public class GameScore_ver_1_1 extends AbstractScore_ver_1_1 {
    private static final long serialVersionUID = 1L;

    public static final int MIN_PTS_TO_WIN_GAME = 4;
    /** The min pts to win tie-break. */
    public static final int MIN_PTS_TO_WIN_TB   = 7;
    /** The min pts to win match-tie-break. */
    public static final int MIN_PTS_TO_WIN_MTB  = 10;

    public final boolean    isMatchTieBreak;
    public final boolean    isTieBreak;
    public final boolean    isP1StartToServe;
    public boolean          isBreakpoint;

    public GameScore_ver_1_1(final boolean isP1StartToServe) {

        this(isP1StartToServe, false, false);
    }

    public GameScore_ver_1_1(final boolean isP1StartToServe, final boolean isTieBreak, final boolean isMatchTieBreak) {

        // A match tie-break is a kind of tie-break, so isMatchTieBreak without isTieBreak is
        // rejected before any field is set.
        if (!isTieBreak && isMatchTieBreak) {
            throw new IllegalArgumentException("Cant play match tie-break without tie-break flag");
        }
        this.isP1StartToServe = isP1StartToServe;
        this.isTieBreak = isTieBreak;
        this.isMatchTieBreak = isMatchTieBreak;
    }

    @Override
    public String toString() {
        return ScoreRenderer_ver_1_2.render(this, isP1StartToServe) + ":"
                + ScoreRenderer_ver_1_2.render(this, !isP1StartToServe);
    }

}
