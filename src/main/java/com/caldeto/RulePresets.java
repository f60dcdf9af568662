/*
 * Holds the catalogue of named scoring presets as shared public static Rule instances, each built
 * once when the class initializes. The Rule constructor overload is chosen by the argument shape.
 * Full set-based rules take set count, game target, regular-set tie-break, tie-break points,
 * last-set treatment and deuce. Other overloads build tie-break-only matches, point-count matches,
 * and game- or time-limited matches. Two presets are changed after construction by static blocks
 * that write their fields directly, so presets are mutable objects shared by every caller. Static
 * initializers run in textual order, so each static block must stay below the field it changes.
 */
package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.enums.scoring.LimitTime;
import com.caldeto.enums.scoring.ServiceFaultsAllowed;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakServiceRotation;

public final class RulePresets {

    /**
     * The cast picks the Rule(String, LimitGames, Deuce) overload, since a bare null would match
     * both the LimitGames and LimitTime overloads used at the bottom of the class and not compile.
     * The limit itself stays null and deuce is UNDEFINED.
     */
    public static final Rule DUMMY_RULE = new Rule("Undefined", (LimitGames) null, Deuce.UNDEFINED);

    public static final Rule MATCH_ONE_SET = new Rule("Single Set", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.UNDEFINED, Deuce.REGULAR);

    /**
     * Shares every setting with MATCH_ONE_SET except the set count, TOTAL_OF_2 in place of
     * BEST_OF_1.
     */
    public static final Rule MATCH_TWO_SETS = new Rule("Two sets Middlesex", AmountOfSets.TOTAL_OF_2,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.UNDEFINED, Deuce.REGULAR);

    /**
     * With NO_TB for regular sets, tie-break points are passed as UNDEFINED. Each preset here
     * whose regular sets play no tie-break does the same.
     */
    public static final Rule MATCH_TWO_SETS_NO_TIEBREAK = new Rule("Two sets with no tie-break",
            AmountOfSets.TOTAL_OF_2, FirstToGames.FIRST_TO_6, TieBreakRegularSet.NO_TB, TieBreakPoints.UNDEFINED,
            LastSet.UNDEFINED, Deuce.REGULAR);

    /**
     * Differs from MATCH_BEST_OF_3 below only in the last set, MATCH_TIEBREAK_10 against
     * SAME_AS_REGULAR_SET.
     */
    public static final Rule MATCH_BEST_OF_3_WTB = new Rule("Best of 3 with super-TB", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.MATCH_TIEBREAK_10, Deuce.REGULAR);

    public static final Rule MATCH_BEST_OF_3 = new Rule("Classic best of 3", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.SAME_AS_REGULAR_SET, Deuce.REGULAR);

    public static final Rule MATCH_BEST_OF_5 = new Rule("Classic best of 5", AmountOfSets.BEST_OF_5,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.SAME_AS_REGULAR_SET, Deuce.REGULAR);

    /**
     * This preset and the next differ only in LastSet, NO_TIEBREAK here and TIEBREAK_TO_10_ON_TIE
     * there. The two best-of-3 Grand Slam presets below are paired the same way.
     */
    public static final Rule MATCH_BEST_OF_5_GRAND_SLAM = new Rule("Grand Slam men singles", AmountOfSets.BEST_OF_5,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.NO_TIEBREAK, Deuce.REGULAR);

    public static final Rule MATCH_BEST_OF_5_GRAND_SLAM_2022 =
            new Rule("Grand Slam 2022 men singles", AmountOfSets.BEST_OF_5,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.TIEBREAK_TO_10_ON_TIE, Deuce.REGULAR);

    public static final Rule MATCH_BEST_OF_3_GRAND_SLAM_2022 =
            new Rule("Grand Slam 2022 women singles", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.TIEBREAK_TO_10_ON_TIE, Deuce.REGULAR);

    public static final Rule MATCH_BEST_OF_3_GRAND_SLAM = new Rule("Grand Slam women singles", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_7,
            LastSet.NO_TIEBREAK, Deuce.REGULAR);

    /**
     * The pro-set and its no-ad variant further down differ only in Deuce, REGULAR against NO_AD.
     */
    public static final Rule MATCH_PRO_SET = new Rule("Pro-set", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_8, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_12,
            LastSet.UNDEFINED, Deuce.REGULAR);

    public static final Rule MATCH_MTB_TO_5_POINTS = new Rule("Best of 3 with MTB to 5 points",
            AmountOfSets.BEST_OF_3, FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO,
            TieBreakPoints.TIEBREAK_7, LastSet.MATCH_TIEBREAK_5, Deuce.REGULAR);

    public static final Rule MATCH_PRO_SET_NO_AD = new Rule("Pro-set (no-ad)", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_8, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_12,
            LastSet.UNDEFINED, Deuce.NO_AD);

    /**
     * The two kids presets differ only in the regular-set tie-break. TB_AT_FIRST_TO_MINUS_ONE with
     * seven points here, NO_TB_PLAY_GAME with UNDEFINED points in the next.
     */
    public static final Rule MATCH_KIDS = new Rule("Kids tennis", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE, TieBreakPoints.TIEBREAK_7,
            LastSet.UNDEFINED, Deuce.REGULAR);

    public static final Rule MATCH_KIDS_DUTCH = new Rule("Kids tennis (dutch)", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.NO_TB_PLAY_GAME, TieBreakPoints.UNDEFINED,
            LastSet.UNDEFINED, Deuce.REGULAR);

    public static final Rule MATCH_SHORT_SET = new Rule("Short", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_10,
            LastSet.UNDEFINED, Deuce.REGULAR);

    public static final Rule MATCH_MIXED_DOUBLES = new Rule("Mixed Doubles", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_6, TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE, TieBreakPoints.TIEBREAK_7,
            LastSet.MATCH_TIEBREAK_10, Deuce.NO_AD);

    /**
     * The seven-argument overload has no tie-break deuce type parameter, so both deuce types are
     * set afterwards in the static block below.
     */
    public static final Rule MATCH_JEAN_FRANCOIS_RIOUX = new Rule("Luc-Henri Morel", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE, TieBreakPoints.TIEBREAK_5,
            LastSet.MATCH_TIEBREAK_5, Deuce.NO_AD);

    // Sudden death in regular tie-breaks, regular deuce in the match tie-break
    static {
        // This block must stay below the declaration it uses, because static initializers run in
        // textual order and the preset object has to exist before its fields are overwritten.
        MATCH_JEAN_FRANCOIS_RIOUX.tieBreakDeuceType = TieBreakDeuceType.SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE;
        // Kept separate from tieBreakDeuceType so the deciding match tie-break,
        // LastSet.MATCH_TIEBREAK_5, is scored with its own deuce type.
        MATCH_JEAN_FRANCOIS_RIOUX.tieBreakDeuceTypeMTB = TieBreakDeuceType.REGULAR;
    }

    /**
     * The seven-argument overload takes no service rotation, so EVEN is set in the static block
     * below.
     */
    public static final Rule MATCH_EVEN_ROTATION_TB = new Rule("Even rotation in tie-break", AmountOfSets.BEST_OF_1,
            FirstToGames.FIRST_TO_3, TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE, TieBreakPoints.TIEBREAK_5,
            LastSet.UNDEFINED, Deuce.NO_AD);

    static {
        // Writes straight to a public field of a shared preset. Any code holding
        // MATCH_EVEN_ROTATION_TB sees this value, and a later write elsewhere would change it for
        // every user.
        MATCH_EVEN_ROTATION_TB.tieBreakServiceRotation = TieBreakServiceRotation.EVEN;
    }

    /**
     * Passes tie-break deuce type, service rotation and service faults through the ten-argument
     * overload, so no static block is needed.
     */
    public static final Rule TOUCHTENNIS = new Rule("Touchtennis", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_5,
            LastSet.SAME_AS_REGULAR_SET, Deuce.NO_AD, TieBreakDeuceType.SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE,
            TieBreakServiceRotation.ODD, ServiceFaultsAllowed.NO_FAULT);

    /**
     * Identical to TOUCHTENNIS except the tie-break service rotation, ALTERNATING in place of ODD.
     */
    public static final Rule TOUCHTENNIS_MITKO = new Rule("Touchtennis Boris", AmountOfSets.BEST_OF_3,
            FirstToGames.FIRST_TO_4, TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_5,
            LastSet.SAME_AS_REGULAR_SET, Deuce.NO_AD, TieBreakDeuceType.SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE,
            TieBreakServiceRotation.ALTERNATING, ServiceFaultsAllowed.NO_FAULT);

    /**
     * Uses the overload taking a label, an int and a tie-break service rotation. The int equals
     * the number in each preset's label, 32, 4 and 25, and only the 32 preset gets EVEN_4
     * rotation.
     */
    public static final Rule AMERICANO_32 = new Rule("Americano 32", 32,
                TieBreakServiceRotation.EVEN_4);
    public static final Rule AMERICANO_4 = new Rule("Americano 4", 4,
            TieBreakServiceRotation.ODD);
    public static final Rule AMERICANO_25 = new Rule("Americano 25", 25,
            TieBreakServiceRotation.ODD);

    /**
     * Tie-break-only presets pass set count, tie-break points, rotation and deuce type, with no
     * game target or regular-set options. They differ only in set count and points, except
     * TBM_LTA_MINI_TENNIS, which switches to EVEN rotation.
     */
    public static final Rule TBM_SUPER_TIEBREAK_1SET = new Rule("Single super tie-break", AmountOfSets.BEST_OF_1,
            TieBreakPoints.TIEBREAK_10, TieBreakServiceRotation.ODD, TieBreakDeuceType.REGULAR);

    public static final Rule TBM_SUPER_TIEBREAK_3SETS = new Rule("Best of 3 super tie-breaks", AmountOfSets.BEST_OF_3,
            TieBreakPoints.TIEBREAK_10, TieBreakServiceRotation.ODD, TieBreakDeuceType.REGULAR);
    public static final Rule TBM_SUPER_TIEBREAK_5SETS = new Rule("Best of 5 super tie-breaks", AmountOfSets.BEST_OF_5,
            TieBreakPoints.TIEBREAK_10, TieBreakServiceRotation.ODD, TieBreakDeuceType.REGULAR);

    public static final Rule TBM_TIEBREAK_3SETS = new Rule("Best of 3 regular tie-breaks", AmountOfSets.BEST_OF_3,
            TieBreakPoints.TIEBREAK_7, TieBreakServiceRotation.ODD, TieBreakDeuceType.REGULAR);

    /**
     * Uses TOTAL_OF_3 rather than a best-of count, first to 8 games with NO_TB_PLAY_GAME, and a
     * last set played like the others.
     */
    public static final Rule AUSTRALIAN_LADIES = new Rule("Australian ladies", AmountOfSets.TOTAL_OF_3,
            FirstToGames.FIRST_TO_8, TieBreakRegularSet.NO_TB_PLAY_GAME, TieBreakPoints.UNDEFINED,
            LastSet.SAME_AS_REGULAR_SET, Deuce.REGULAR);

    public static final Rule TBM_LTA_MINI_TENNIS = new Rule("LTA MiniTennis", AmountOfSets.BEST_OF_3,
            TieBreakPoints.TIEBREAK_10, TieBreakServiceRotation.EVEN, TieBreakDeuceType.REGULAR);

    /**
     * Game-limited presets use the LimitGames overload, giving only the limit and deuce.
     */
    public static final Rule LIMIT_GAMES_13 = new Rule("13 games match", LimitGames.MAX_13, Deuce.REGULAR);
    public static final Rule LIMIT_GAMES_5 = new Rule("5 games match", LimitGames.MAX_5, Deuce.REGULAR);

    /**
     * Time-limited presets go through the LimitTime overload. The one-second preset is labelled
     * for tests.
     */
    public static final Rule LIMIT_TIME_60_MINUTES = new Rule("60 minutes match", LimitTime.MAX_60_MINUTES, Deuce.REGULAR);
    public static final Rule LIMIT_TIME_1_SECOND = new Rule("1 second match (for tests)", LimitTime.MAX_1_SEC, Deuce.REGULAR);
}
