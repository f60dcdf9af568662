/*
 * Provides ready-made match rules as public static final Rule_ver_2_2_5 constants, each built once
 * when the class is initialised. The constants use three constructor shapes. The first takes a
 * name plus six scoring options: sets, games per set, set tie-break timing, tie-break points, last
 * set and deuce. The second takes a name, sets, tie-break points and a service rotation. The third
 * takes a name, a game or time limit, and deuce. Callers read the constants directly; because the
 * fields are final, the references cannot be reassigned.
 */
package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.FirstToGames_ver_2_2;
import com.caldeto.enums.scoring.LastSet_ver_2_2;
import com.caldeto.enums.scoring.LimitGames_ver_2_2;
import com.caldeto.enums.scoring.LimitTime_ver_2_2;
import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;
import com.caldeto.enums.scoring.TieBreakServiceRotation_ver_2_2;

@Deprecated
public class RulePresets_ver_2_2_5 {

    /**
     * Best of 1 to 6 games with a 7-point tie-break at TB_AT_FIRST_TO. Every best-of-1
     * seven-argument preset here passes LastSet UNDEFINED.
     */
    public static final Rule_ver_2_2_5 MATCH_ONE_SET = new Rule_ver_2_2_5("Single set",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_6,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.REGULAR);

    /**
     * Matches MATCH_BEST_OF_3 in every argument except the last set, which is MATCH_TIEBREAK_10
     * instead of SAME_AS_REGULAR_SET.
     */
    public static final Rule_ver_2_2_5 MATCH_BEST_OF_3_WTB = new Rule_ver_2_2_5("Best of 3 with super-TB",
            AmountOfSets_ver_2_2.BEST_OF_3,
            FirstToGames_ver_2_2.FIRST_TO_6,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.MATCH_TIEBREAK_10,
            Deuce_ver_2_2.REGULAR);

    /**
     * Differs from MATCH_BEST_OF_3_GRAND_SLAM only in its last set: SAME_AS_REGULAR_SET here,
     * NO_TIEBREAK there.
     */
    public static final Rule_ver_2_2_5 MATCH_BEST_OF_3 = new Rule_ver_2_2_5("Classic best of 3",
            AmountOfSets_ver_2_2.BEST_OF_3,
            FirstToGames_ver_2_2.FIRST_TO_6,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.SAME_AS_REGULAR_SET,
            Deuce_ver_2_2.REGULAR);

    /**
     * Best-of-5 counterpart of MATCH_BEST_OF_3; all other arguments are identical.
     */
    public static final Rule_ver_2_2_5 MATCH_BEST_OF_5 = new Rule_ver_2_2_5("Classic best of 5",
            AmountOfSets_ver_2_2.BEST_OF_5,
            FirstToGames_ver_2_2.FIRST_TO_6,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.SAME_AS_REGULAR_SET,
            Deuce_ver_2_2.REGULAR);

    /**
     * Regular sets keep TB_AT_FIRST_TO with TIEBREAK_7, while the last set is NO_TIEBREAK. This is
     * the only best-of-5 preset whose last set differs from its regular sets.
     */
    public static final Rule_ver_2_2_5 MATCH_BEST_OF_5_GRAND_SLAM =
            new Rule_ver_2_2_5("Grand Slam men singles",
                    AmountOfSets_ver_2_2.BEST_OF_5,
                    FirstToGames_ver_2_2.FIRST_TO_6,
                    TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7,
                    LastSet_ver_2_2.NO_TIEBREAK,
                    Deuce_ver_2_2.REGULAR);

    /**
     * Same arguments as MATCH_BEST_OF_5_GRAND_SLAM except BEST_OF_3.
     */
    public static final Rule_ver_2_2_5 MATCH_BEST_OF_3_GRAND_SLAM =
            new Rule_ver_2_2_5("Grand Slam women singles",
                    AmountOfSets_ver_2_2.BEST_OF_3,
                    FirstToGames_ver_2_2.FIRST_TO_6,
                    TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7,
                    LastSet_ver_2_2.NO_TIEBREAK,
                    Deuce_ver_2_2.REGULAR);

    /**
     * One set to 8 games with a TIEBREAK_12 tie-break. These are the only presets using FIRST_TO_8
     * or TIEBREAK_12.
     */
    public static final Rule_ver_2_2_5 MATCH_PRO_SET = new Rule_ver_2_2_5("Pro-set",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_8,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_12,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.REGULAR);

    /**
     * Identical to MATCH_PRO_SET except that deuce is NO_AD.
     */
    public static final Rule_ver_2_2_5 MATCH_PRO_SET_NO_AD = new Rule_ver_2_2_5("Pro-set (no-ad)",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_8,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_12,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.NO_AD);

    /**
     * FIRST_TO_4 paired with TB_AT_FIRST_TO_MINUS_ONE and a 7-point tie-break.
     */
    public static final Rule_ver_2_2_5 MATCH_KIDS = new Rule_ver_2_2_5("Kids tennis",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_4,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO_MINUS_ONE,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.REGULAR);

    /**
     * The only seven-argument preset with NO_TB_PLAY_GAME, and so the only one passing
     * TieBreakPoints UNDEFINED.
     */
    public static final Rule_ver_2_2_5 MATCH_KIDS_DUTCH = new Rule_ver_2_2_5("Kids tennis (dutch)",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_4,
            TieBreakRegularSet_ver_2_2.NO_TB_PLAY_GAME,
            TieBreakPoints_ver_2_2.UNDEFINED,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.REGULAR);

    /**
     * Shares FIRST_TO_4 with the kids presets but uses TB_AT_FIRST_TO and TIEBREAK_10.
     */
    public static final Rule_ver_2_2_5 MATCH_SHORT_SET = new Rule_ver_2_2_5("Short",
            AmountOfSets_ver_2_2.BEST_OF_1,
            FirstToGames_ver_2_2.FIRST_TO_4,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
            TieBreakPoints_ver_2_2.TIEBREAK_10,
            LastSet_ver_2_2.UNDEFINED,
            Deuce_ver_2_2.REGULAR);

    /**
     * The only preset combining TB_AT_FIRST_TO_MINUS_ONE, a MATCH_TIEBREAK_10 last set and NO_AD
     * deuce.
     */
    public static final Rule_ver_2_2_5 MATCH_MIXED_DOUBLES = new Rule_ver_2_2_5("Mixed Doubles",
            AmountOfSets_ver_2_2.BEST_OF_3,
            FirstToGames_ver_2_2.FIRST_TO_6,
            TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO_MINUS_ONE,
            TieBreakPoints_ver_2_2.TIEBREAK_7,
            LastSet_ver_2_2.MATCH_TIEBREAK_10,
            Deuce_ver_2_2.NO_AD);

    /**
     * Four-argument form with no games, deuce or last-set option. Every such preset uses ODD
     * service rotation except TBM_LTA_MINI_TENNIS.
     */
    public static final Rule_ver_2_2_5 TBM_SUPER_TIEBREAK_1SET =
            new Rule_ver_2_2_5("Single super tie-break", AmountOfSets_ver_2_2.BEST_OF_1,
                    TieBreakPoints_ver_2_2.TIEBREAK_10, TieBreakServiceRotation_ver_2_2.ODD);

    public static final Rule_ver_2_2_5 TBM_SUPER_TIEBREAK_3SETS =
            new Rule_ver_2_2_5("Best of 3 super tie-breaks", AmountOfSets_ver_2_2.BEST_OF_3,
                    TieBreakPoints_ver_2_2.TIEBREAK_10, TieBreakServiceRotation_ver_2_2.ODD);

    public static final Rule_ver_2_2_5 TBM_SUPER_TIEBREAK_5SETS =
            new Rule_ver_2_2_5("Best of 5 super tie-breaks", AmountOfSets_ver_2_2.BEST_OF_5,
                    TieBreakPoints_ver_2_2.TIEBREAK_10, TieBreakServiceRotation_ver_2_2.ODD);

    /**
     * The only four-argument preset using TIEBREAK_7 instead of TIEBREAK_10.
     */
    public static final Rule_ver_2_2_5 TBM_TIEBREAK_3SETS =
            new Rule_ver_2_2_5("Best of 3 regular tie-breaks", AmountOfSets_ver_2_2.BEST_OF_3,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, TieBreakServiceRotation_ver_2_2.ODD);

    /**
     * Same sets and points as TBM_SUPER_TIEBREAK_3SETS, but with EVEN service rotation.
     */
    public static final Rule_ver_2_2_5 TBM_LTA_MINI_TENNIS =
            new Rule_ver_2_2_5("LTA MiniTennis", AmountOfSets_ver_2_2.BEST_OF_3,
                    TieBreakPoints_ver_2_2.TIEBREAK_10, TieBreakServiceRotation_ver_2_2.EVEN);

    /**
     * Limit forms take only a name, a limit and deuce. All four limit presets pass REGULAR deuce.
     */
    public static final Rule_ver_2_2_5 LIMIT_GAMES_13 = new Rule_ver_2_2_5("13 games match",
            LimitGames_ver_2_2.MAX_13, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2_5 LIMIT_GAMES_5 = new Rule_ver_2_2_5("5 games match",
            LimitGames_ver_2_2.MAX_5, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2_5 LIMIT_TIME_60_MINUTES = new Rule_ver_2_2_5("60 minutes match",
            LimitTime_ver_2_2.MAX_60_MINUTES, Deuce_ver_2_2.REGULAR);

    /**
     * A MAX_1_SEC limit, which the name reserves for tests.
     */
    public static final Rule_ver_2_2_5 LIMIT_TIME_1_SECOND =
            new Rule_ver_2_2_5("1 second match (for tests only)",
                    LimitTime_ver_2_2.MAX_1_SEC, Deuce_ver_2_2.REGULAR);

}
