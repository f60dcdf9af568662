/*
 * Keeps a deprecated catalogue of named presets as Rule_ver_2_2 objects built from the _ver_2_2
 * enum types. Every field has a namesake in RulePresets with matching set, game, tie-break and
 * deuce values. RulePresets adds further presets and options for tie-break deuce type, service
 * rotation and service faults. The fields are final references created once at class
 * initialization through three constructor shapes: full set-based rules, tie-break-only matches,
 * and game- or time-limited matches.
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

@Deprecated
public class RulePresets_ver_2_2 {

    /**
     * Set-based presets use the seven-argument overload: label, set count, game target,
     * regular-set tie-break, tie-break points, last set and deuce. The label here is "Single set",
     * while RulePresets writes "Single Set".
     */
    public static final Rule_ver_2_2 MATCH_ONE_SET =
            new Rule_ver_2_2("Single set", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.REGULAR);

    /**
     * Differs from MATCH_BEST_OF_3 only in LastSet, MATCH_TIEBREAK_10 instead of
     * SAME_AS_REGULAR_SET.
     */
    public static final Rule_ver_2_2 MATCH_BEST_OF_3_WTB =
            new Rule_ver_2_2("Best of 3 with super-TB", AmountOfSets_ver_2_2.BEST_OF_3,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.MATCH_TIEBREAK_10, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2 MATCH_BEST_OF_3 =
            new Rule_ver_2_2("Classic best of 3", AmountOfSets_ver_2_2.BEST_OF_3,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.SAME_AS_REGULAR_SET, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2 MATCH_BEST_OF_5 =
            new Rule_ver_2_2("Classic best of 5", AmountOfSets_ver_2_2.BEST_OF_5,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.SAME_AS_REGULAR_SET, Deuce_ver_2_2.REGULAR);

    //Grand Slam men's singles matches:
    public static final Rule_ver_2_2 MATCH_BEST_OF_5_GRAND_SLAM =
            new Rule_ver_2_2("Grand Slam men singles", AmountOfSets_ver_2_2.BEST_OF_5,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.NO_TIEBREAK, Deuce_ver_2_2.REGULAR);

    //Grand Slam women's singles matches:
    public static final Rule_ver_2_2 MATCH_BEST_OF_3_GRAND_SLAM =
            new Rule_ver_2_2("Grand Slam women singles", AmountOfSets_ver_2_2.BEST_OF_3,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.NO_TIEBREAK, Deuce_ver_2_2.REGULAR);

    /**
     * MATCH_PRO_SET and MATCH_PRO_SET_NO_AD differ only in Deuce, REGULAR against NO_AD.
     */
    public static final Rule_ver_2_2 MATCH_PRO_SET =
            new Rule_ver_2_2("Pro-set", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_8, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_12, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2 MATCH_PRO_SET_NO_AD =
            new Rule_ver_2_2("Pro-set (no-ad)", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_8, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_12, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.NO_AD);

    public static final Rule_ver_2_2 MATCH_KIDS =
            new Rule_ver_2_2("Kids tennis", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_4, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO_MINUS_ONE,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.REGULAR);

    /**
     * Regular sets here use NO_TB_PLAY_GAME, so TieBreakPoints is passed as UNDEFINED.
     */
    public static final Rule_ver_2_2 MATCH_KIDS_DUTCH =
            new Rule_ver_2_2("Kids tennis (dutch)", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_4, TieBreakRegularSet_ver_2_2.NO_TB_PLAY_GAME,
                    TieBreakPoints_ver_2_2.UNDEFINED, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2 MATCH_SHORT_SET =
            new Rule_ver_2_2("Short", AmountOfSets_ver_2_2.BEST_OF_1,
                    FirstToGames_ver_2_2.FIRST_TO_4, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO,
                    TieBreakPoints_ver_2_2.TIEBREAK_10, LastSet_ver_2_2.UNDEFINED, Deuce_ver_2_2.REGULAR);

    /**
     * Combines the first-to-minus-one regular-set tie-break, a MATCH_TIEBREAK_10 last set and
     * NO_AD deuce.
     */
    public static final Rule_ver_2_2 MATCH_MIXED_DOUBLES =
            new Rule_ver_2_2("Mixed Doubles", AmountOfSets_ver_2_2.BEST_OF_3,
                    FirstToGames_ver_2_2.FIRST_TO_6, TieBreakRegularSet_ver_2_2.TB_AT_FIRST_TO_MINUS_ONE,
                    TieBreakPoints_ver_2_2.TIEBREAK_7, LastSet_ver_2_2.MATCH_TIEBREAK_10, Deuce_ver_2_2.NO_AD);

    /**
     * The tie-break-only overload takes just label, set count and points. Unlike RulePresets, no
     * service rotation or tie-break deuce type can be passed.
     */
    public static final Rule_ver_2_2 TBM_SUPER_TIEBREAK_1SET =
            new Rule_ver_2_2("Single super tie-break", AmountOfSets_ver_2_2.BEST_OF_1, TieBreakPoints_ver_2_2.TIEBREAK_10);

    public static final Rule_ver_2_2 TBM_SUPER_TIEBREAK_3SETS =
            new Rule_ver_2_2("Best of 3 super tie-breaks", AmountOfSets_ver_2_2.BEST_OF_3, TieBreakPoints_ver_2_2.TIEBREAK_10);
    public static final Rule_ver_2_2 TBM_SUPER_TIEBREAK_5SETS =
            new Rule_ver_2_2("Best of 5 super tie-breaks", AmountOfSets_ver_2_2.BEST_OF_5, TieBreakPoints_ver_2_2.TIEBREAK_10);

    public static final Rule_ver_2_2 TBM_TIEBREAK_3SETS =
            new Rule_ver_2_2("Best of 3 regular tie-breaks", AmountOfSets_ver_2_2.BEST_OF_3, TieBreakPoints_ver_2_2.TIEBREAK_7);

    /**
     * Game-limited and time-limited presets select their overload by the LimitGames_ver_2_2 or
     * LimitTime_ver_2_2 argument type.
     */
    public static final Rule_ver_2_2 LIMIT_GAMES_13 = new Rule_ver_2_2("13 games match", LimitGames_ver_2_2.MAX_13, Deuce_ver_2_2.REGULAR);
    public static final Rule_ver_2_2 LIMIT_GAMES_5 = new Rule_ver_2_2("5 games match", LimitGames_ver_2_2.MAX_5, Deuce_ver_2_2.REGULAR);

    public static final Rule_ver_2_2 LIMIT_TIME_60_MINUTES = new Rule_ver_2_2("60 minutes match", LimitTime_ver_2_2.MAX_60_MINUTES, Deuce_ver_2_2.REGULAR);
    /**
     * The label marks this one-second preset as meant only for tests.
     */
    public static final Rule_ver_2_2 LIMIT_TIME_1_SECOND = new Rule_ver_2_2("1 second match (for tests only)", LimitTime_ver_2_2.MAX_1_SEC, Deuce_ver_2_2.REGULAR);
}
