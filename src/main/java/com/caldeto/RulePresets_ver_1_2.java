/*
 * Keeps a deprecated set of presets as Rule_ver_1_2 objects built from set count and tie-break
 * configuration, with no display labels. The fields are public static and not final, so any code
 * can replace a preset and every later reader sees the replacement.
 */
package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.TieBreakConfig_ver_1_2;

@Deprecated
public class RulePresets_ver_1_2 {

    /**
     * The three MATCH_TIEBREAK presets use the five-argument overload with Deuce UNDEFINED, true
     * and null, and differ only in set count. The rest use the two-argument overload.
     */
    public static Rule_ver_1_2 MATCH_TIEBREAK_1SET =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_1, Deuce_ver_2_2.UNDEFINED, TieBreakConfig_ver_1_2.MATCH_TIEBREAK, true, null);

    public static Rule_ver_1_2 MATCH_TIEBREAK_3SETS =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_3, Deuce_ver_2_2.UNDEFINED, TieBreakConfig_ver_1_2.MATCH_TIEBREAK, true, null);

    public static Rule_ver_1_2 MATCH_TIEBREAK_5SETS =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_5, Deuce_ver_2_2.UNDEFINED, TieBreakConfig_ver_1_2.MATCH_TIEBREAK, true, null);

    public static Rule_ver_1_2 ONE_SET_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_1, TieBreakConfig_ver_1_2.REGULAR_TIEBREAK);

    public static Rule_ver_1_2 BEST_OF_3_WTB_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_3, TieBreakConfig_ver_1_2.MATCH_TIEBREAK);

    public static Rule_ver_1_2 BEST_OF_3_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_3, TieBreakConfig_ver_1_2.REGULAR_TIEBREAK);

    public static Rule_ver_1_2 BEST_OF_5_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_5, TieBreakConfig_ver_1_2.REGULAR_TIEBREAK);

    public static Rule_ver_1_2 GRAND_SLAM_GENTS_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_5, TieBreakConfig_ver_1_2.NO_TIEBREAK);

    public static Rule_ver_1_2 GRAND_SLAM_LADIES_MATCH =
            new Rule_ver_1_2(AmountOfSets_ver_2_2.BEST_OF_3, TieBreakConfig_ver_1_2.NO_TIEBREAK);

}
