/*
 * Represents a match scoring rule in the older *_ver_2_2 enum types and converts it to and from
 * the current Rule. Each constructor builds one match type and sets only the fields that type
 * uses, leaving the rest null. isSame compares only those per-type fields, while equals and
 * hashCode look at id alone. upgrade maps each field through its enum's upgrade(), or through a
 * fixed default when the field is null, and the static downgrade goes the other way through the
 * matching constructor.
 */
package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.FirstToGames_ver_2_2;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.LastSet_ver_2_2;
import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.enums.scoring.LimitGames_ver_2_2;
import com.caldeto.enums.scoring.LimitTime;
import com.caldeto.enums.scoring.LimitTime_ver_2_2;
import com.caldeto.enums.scoring.MatchType_ver_2_2;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.enums.scoring.TieBreakServiceRotation_ver_2_2;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Callers must read matchType before trusting any field, since for example a TIE_BREAKS rule
 * leaves deuce, firstToGames and lastSet null.
 */
@Deprecated
public class Rule_ver_2_2_5 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is the only input to equals and hashCode, so two rules that both have a null id compare
     * equal whatever their settings.
     */
    public Long id;

    public MatchType_ver_2_2 matchType;

    public String name;

    public AmountOfSets_ver_2_2 bestOfSets;
    
    public FirstToGames_ver_2_2 firstToGames;
    public TieBreakRegularSet_ver_2_2 tieBreak;
    public TieBreakPoints_ver_2_2 tieBreakPoints;
    public LastSet_ver_2_2 lastSet;

    public Deuce_ver_2_2 deuce;

    /**
     * Match tie-break points. The regular constructor takes these from the last-set value, and the
     * tie-breaks constructor sets them directly.
     */
    public TieBreakPoints_ver_2_2 tieBreakPointsMTB;
    public TieBreakServiceRotation_ver_2_2 tieBreakServiceRotation;

    public LimitGames_ver_2_2 limitGames;
    public LimitTime_ver_2_2 limitTime;

    /**
     * Builds a REGULAR rule. Only deuce is checked for null; every other argument is stored as
     * given.
     */
    public Rule_ver_2_2_5(String name, AmountOfSets_ver_2_2 bestOfSets, FirstToGames_ver_2_2 firstToGames,
                          TieBreakRegularSet_ver_2_2 tieBreak, TieBreakPoints_ver_2_2 tieBreakPoints,
                          LastSet_ver_2_2 lastSetValue, Deuce_ver_2_2 deuce) {
        if (deuce == null) {
            throw new IllegalArgumentException("Null value is not allowed");
        }

        this.matchType = MatchType_ver_2_2.REGULAR;

        this.name = name;

        this.bestOfSets = bestOfSets;
        
        this.firstToGames = firstToGames;
        this.tieBreak = tieBreak;
        this.tieBreakPoints = tieBreakPoints;
        // With one set there is no separate last set, so BEST_OF_1 forces SAME_AS_REGULAR_SET and
        // ignores lastSetValue here.
        this.lastSet = AmountOfSets_ver_2_2.BEST_OF_1.equals(bestOfSets) ?
                LastSet_ver_2_2.SAME_AS_REGULAR_SET : lastSetValue;

        this.deuce = deuce;

        // This reads the lastSetValue argument, not the field set above. A BEST_OF_1 rule given a
        // match-tiebreak last set therefore still records that value's matchTBPoints.
        this.tieBreakPointsMTB = lastSetValue != null ? lastSetValue.matchTBPoints : null;
        this.tieBreakServiceRotation = TieBreakServiceRotation_ver_2_2.ODD;
    }

    /**
     * Builds a TIE_BREAKS rule with no null checks. deuce stays null, and upgrade substitutes
     * defaults for any null argument.
     */
    public Rule_ver_2_2_5(String name, AmountOfSets_ver_2_2 bestOfSets,
                          TieBreakPoints_ver_2_2 tieBreakPointsMTB, TieBreakServiceRotation_ver_2_2 rotation) {
        this.matchType = MatchType_ver_2_2.TIE_BREAKS;

        this.name = name;

        this.bestOfSets = bestOfSets;

        this.tieBreakPointsMTB = tieBreakPointsMTB;
        this.tieBreakServiceRotation = rotation;
    }

    /**
     * Builds a LIMITED_GAMES rule as a single set with UNDEFINED service rotation.
     */
    public Rule_ver_2_2_5(String name, LimitGames_ver_2_2 limitGames, Deuce_ver_2_2 deuce) {
        if (deuce == null) {
            throw new IllegalArgumentException("Null value is not allowed");
        }
        
        this.matchType = MatchType_ver_2_2.LIMITED_GAMES;

        this.name = name;

        this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
        this.limitGames = limitGames;
        
        this.deuce = deuce;

        this.tieBreakServiceRotation = TieBreakServiceRotation_ver_2_2.UNDEFINED;
    }

    /**
     * No-arg form: LIMITED_GAMES with BEST_OF_1 and every other field null. upgrade turns the
     * nulls into MAX_13 games and REGULAR deuce.
     */
    public Rule_ver_2_2_5() {
        this.matchType = MatchType_ver_2_2.LIMITED_GAMES;

        this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
    }

    /**
     * Builds a LIMITED_TIME rule. Unlike the limited-games form, tieBreakServiceRotation stays
     * null here.
     */
    public Rule_ver_2_2_5(String name, LimitTime_ver_2_2 limitTime, Deuce_ver_2_2 deuce) {
        if (deuce == null) {
            throw new IllegalArgumentException("Null value is not allowed");
        }

        this.matchType = MatchType_ver_2_2.LIMITED_TIME;

        this.name = name;

        this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
        this.limitTime = limitTime;

        this.deuce = deuce;
    }

    /**
     * && binds tighter than ||, so this is true for a match-tiebreak last set or for a regular
     * last set whose tieBreak has one. tieBreak must be non-null whenever lastSet is
     * SAME_AS_REGULAR_SET and the first test is false.
     */
    public boolean lastSetPlayTieBreak() {
        return lastSetMatchTieBreak() ||
                LastSet_ver_2_2.SAME_AS_REGULAR_SET.equals(lastSet) && tieBreak.isTieBreak();
    }

    private boolean lastSetMatchTieBreak() {
        return lastSet != null && lastSet.matchTiebreak;
    }

    /**
     * TIE_BREAKS rules return true without touching lastSet. Otherwise lastSet is dereferenced
     * only when checkLastSet is true, and it must then be non-null.
     */
    public boolean isMatchTieBreakNow(boolean checkLastSet) {
        return MatchType_ver_2_2.TIE_BREAKS.equals(matchType) || checkLastSet && lastSet.matchTiebreak;
    }

    /**
     * Compares settings rather than identity: id and name are ignored, unlike in equals. other and
     * both matchType values must be non-null.
     */
    public boolean isSame(Rule_ver_2_2_5 other) {
        if (!this.matchType.equals(other.matchType)) {
            return false;
        }

        // Each branch checks only the fields its constructor fills. Two TIE_BREAKS rules that
        // differ only in deuce or firstToGames are therefore the same.
        switch (other.matchType) {
            case REGULAR:
                return isSame(this.bestOfSets, other.bestOfSets)
                        && isSame(this.firstToGames, other.firstToGames)
                        && isSame(this.tieBreak, other.tieBreak)
                        && isSame(this.tieBreakPoints, other.tieBreakPoints)
                        && isSame(this.lastSet, other.lastSet)
                        && isSame(this.deuce, other.deuce);
            case LIMITED_GAMES:
                return isSame(this.limitGames, other.limitGames)
                        && isSame(this.deuce, other.deuce);
            case LIMITED_TIME:
                return isSame(this.limitTime, other.limitTime)
                        && isSame(this.deuce, other.deuce);
            case TIE_BREAKS:
                return isSame(this.bestOfSets, other.bestOfSets)
                        && isSame(this.tieBreakPointsMTB, other.tieBreakPointsMTB)
                        && isSame(this.tieBreakServiceRotation, other.tieBreakServiceRotation);
            default:
                return false;
        }
    }

    /**
     * Null-safe equality: two nulls match, and one null against a value does not.
     */
    private static boolean isSame(Object obj, Object otherObj) {
        if (obj != null) {
            return obj.equals(otherObj);
        } else {
            return otherObj == null;
        }
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Rule_ver_2_2_5) {
            return new EqualsBuilder()
                    .append(this.id, ((Rule_ver_2_2_5) o).id)
                    .isEquals();
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * A null matchType makes the switch throw NullPointerException. TIE_BREAKS has no legacy deuce
     * field, so it always gets TieBreakDeuceType.REGULAR.
     */
    public Rule upgrade() {
        switch (matchType) {

            case REGULAR:
                return new Rule(name, upgradeAmountOfSets(), upgradeFirstToGames(),
                        upgradeTieBreakRegularSet(), upgradeTieBreakPoints(false),
                        upgradeLastSet(), upgradeDeuce());

            case LIMITED_GAMES:
                return new Rule(name, upgradeLimitGames(), upgradeDeuce());

            case LIMITED_TIME:
                return new Rule(name, upgradeLimitTime(), upgradeDeuce());

            case TIE_BREAKS:
                // upgradeTieBreakPoints(true) reads tieBreakPointsMTB, while the REGULAR branch
                // passes false to read tieBreakPoints.
                return new Rule(name, upgradeAmountOfSets(), upgradeTieBreakPoints(true),
                        upgradeTieBreakServiceRotation(), TieBreakDeuceType.REGULAR);

            default:
                return null;
        }
    }

    private AmountOfSets upgradeAmountOfSets() {
        if (bestOfSets != null) {
            return bestOfSets.upgrade();
        } else {
            return AmountOfSets.BEST_OF_3;
        }
    }

    private FirstToGames upgradeFirstToGames() {
        if (firstToGames != null) {
            return firstToGames.upgrade();
        } else {
            return FirstToGames.FIRST_TO_6;
        }
    }

    private TieBreakRegularSet upgradeTieBreakRegularSet() {
        if (tieBreak != null) {
            return tieBreak.upgrade();
        } else {
            return TieBreakRegularSet.TB_AT_FIRST_TO;
        }
    }

    /**
     * The flag picks both the source field and its default. For example, true with a null
     * tieBreakPointsMTB yields TIEBREAK_10, and false with a null tieBreakPoints yields
     * TIEBREAK_7.
     */
    private TieBreakPoints upgradeTieBreakPoints(boolean matchTieBreak) {
        TieBreakPoints defaultValue = matchTieBreak ? TieBreakPoints.TIEBREAK_10 : TieBreakPoints.TIEBREAK_7;
        TieBreakPoints_ver_2_2 value = matchTieBreak ? tieBreakPointsMTB : tieBreakPoints;
        return value != null ? value.upgrade() : defaultValue;
    }

    private TieBreakServiceRotation upgradeTieBreakServiceRotation() {
        if (tieBreakServiceRotation != null) {
            return tieBreakServiceRotation.upgrade();
        } else {
            return TieBreakServiceRotation.ODD;
        }
    }

    private LastSet upgradeLastSet() {
        if (lastSet != null) {
            return lastSet.upgrade();
        } else {
            return LastSet.SAME_AS_REGULAR_SET;
        }
    }

    private LimitTime upgradeLimitTime() {
        if (limitTime != null) {
            return limitTime.upgrade();
        } else {
            return LimitTime.MAX_60_MINUTES;
        }
    }

    private LimitGames upgradeLimitGames() {
        if (limitGames != null) {
            return limitGames.upgrade();
        } else {
            return LimitGames.MAX_13;
        }
    }

    private Deuce upgradeDeuce() {
        if (deuce != null) {
            return deuce.upgrade();
        } else {
            return Deuce.REGULAR;
        }
    }

    /**
     * Routes each type through the legacy constructors, so their rules apply again. A REGULAR rule
     * always gets ODD rotation, and a BEST_OF_1 one gets SAME_AS_REGULAR_SET as its last set. If
     * Deuce_ver_2_2.downgrade yields null, the REGULAR, LIMITED_GAMES and LIMITED_TIME
     * constructors throw IllegalArgumentException.
     */
    public static Rule_ver_2_2_5 downgrade(Rule rule) {
        switch (rule.matchType) {
            case REGULAR:
                return new Rule_ver_2_2_5(rule.name,
                        AmountOfSets_ver_2_2.downgrade(rule.amountOfSets),
                        FirstToGames_ver_2_2.downgrade(rule.firstToGames),
                        TieBreakRegularSet_ver_2_2.downgrade(rule.tieBreak),
                        TieBreakPoints_ver_2_2.downgrade(rule.tieBreakPoints),
                        LastSet_ver_2_2.downgrade(rule.lastSet),
                        Deuce_ver_2_2.downgrade(rule.deuce));

            case LIMITED_GAMES:
                return new Rule_ver_2_2_5(rule.name,
                        LimitGames_ver_2_2.downgrade(rule.limitGames),
                        Deuce_ver_2_2.downgrade(rule.deuce));

            case LIMITED_TIME:
                return new Rule_ver_2_2_5(rule.name,
                        LimitTime_ver_2_2.downgrade(rule.limitTime),
                        Deuce_ver_2_2.downgrade(rule.deuce));

            case TIE_BREAKS:
                return new Rule_ver_2_2_5(rule.name, AmountOfSets_ver_2_2.downgrade(rule.amountOfSets),
                        TieBreakPoints_ver_2_2.downgrade(rule.tieBreakPointsMTB),
                        TieBreakServiceRotation_ver_2_2.downgrade(rule.tieBreakServiceRotation));

            default:
                return null;
        }
    }

}
