package com.caldeto;

import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.FirstToGames_ver_2_2;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.LastSet_ver_2_2;
import com.caldeto.enums.scoring.LimitGames_ver_2_2;
import com.caldeto.enums.scoring.LimitTime_ver_2_2;
import com.caldeto.enums.scoring.MatchType_ver_2_2;
import com.caldeto.enums.scoring.TieBreakPoints_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Contains all the options you can customize for a match.<br/>
 * @deprecated
 */
@Deprecated
public class Rule_ver_2_2 implements Serializable{
	private static final long serialVersionUID = 1L;

	public Long id;

	public MatchType_ver_2_2 matchType;

	public AmountOfSets_ver_2_2 bestOfSets;

	public String name;

	/**
	 * Games needed to win a regular set.
	 */
	public FirstToGames_ver_2_2 firstToGames;
	
	/**
	 * When a tie-break is played in a regular set.
	 */
	public TieBreakRegularSet_ver_2_2 tieBreak;
	
	/**
	 * Points needed to win a regular tie-break.
	 */
	public TieBreakPoints_ver_2_2 tieBreakPoints;

	/**
	 * How the last set is played. Always {@code SAME_AS_REGULAR_SET} for best of 1 regular matches.
	 */
	public LastSet_ver_2_2 lastSet;

	/**
	 * Deuce handling of games, e.g. regular advantage or no-ad.
	 */
	public Deuce_ver_2_2 deuce;

	/**
	 * Points needed to win a match tie-break.
	 */
	public TieBreakPoints_ver_2_2 tieBreakPointsMTB;

	/**
	 * If set, the number of games which make the rule to end.
	 */
	public LimitGames_ver_2_2 limitGames;
	
	/**
	 * If set, the time which make the rule to end.
	 */
	public LimitTime_ver_2_2 limitTime;

	/**
	 * The no-arg form gives limited games and best of 1, with every other field null.
	 */
	public Rule_ver_2_2(){
		this.matchType = MatchType_ver_2_2.LIMITED_GAMES;
		this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
	}

	public Rule_ver_2_2(String name, AmountOfSets_ver_2_2 bestOfSets, FirstToGames_ver_2_2 firstToGames, TieBreakRegularSet_ver_2_2 tieBreak, 
			TieBreakPoints_ver_2_2 tieBreakPoints, LastSet_ver_2_2 lastSet, Deuce_ver_2_2 deuce) {
		// Only deuce is null-checked. The other arguments are stored as given.
		if(deuce==null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType_ver_2_2.REGULAR;
		this.name = name;
		this.bestOfSets = bestOfSets;
		this.firstToGames = firstToGames;
		this.tieBreak = tieBreak;
		this.tieBreakPoints = tieBreakPoints;
		// Best of 1 always stores SAME_AS_REGULAR_SET, whatever lastSet was passed.
		this.lastSet = AmountOfSets_ver_2_2.BEST_OF_1.equals(bestOfSets) ? LastSet_ver_2_2.SAME_AS_REGULAR_SET : lastSet;
		this.deuce = deuce;
		// This reads the argument, not the stored field. So a best-of-1 rule still takes
		// matchTBPoints from the lastSet passed in. A null lastSet leaves it null.
		this.tieBreakPointsMTB = (lastSet!=null) ? lastSet.matchTBPoints : null;
	}

	/**
	 * Tie-break match: only tieBreakPointsMTB is set. Deuce, lastSet and firstToGames stay null.
	 */
	public Rule_ver_2_2(String name, AmountOfSets_ver_2_2 bestOfSets, TieBreakPoints_ver_2_2 tieBreakPoints){
		this.matchType = MatchType_ver_2_2.TIE_BREAKS;
		this.name = name;
		this.bestOfSets = bestOfSets;
		this.tieBreakPointsMTB = tieBreakPoints;
	}
	
	/**
	 * Limited-games and limited-time rules are always best of 1.
	 */
	public Rule_ver_2_2(String name, LimitGames_ver_2_2 limitGames, Deuce_ver_2_2 deuce) {
		if(deuce==null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType_ver_2_2.LIMITED_GAMES;
		this.name = name;
		this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
		this.limitGames = limitGames;
		this.deuce = deuce;
	}
	
	public Rule_ver_2_2(String name, LimitTime_ver_2_2 limitTime, Deuce_ver_2_2 deuce) {
		if(deuce==null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType_ver_2_2.LIMITED_TIME;
		this.name = name;
		this.bestOfSets = AmountOfSets_ver_2_2.BEST_OF_1;
		this.limitTime = limitTime;
		this.deuce = deuce;
	}

	/**
	 * True if the last set is a match tie-break, or is played like a regular set that has tie-breaks.
	 */
	public boolean lastSetPlayTieBreak() {
		return lastSetMatchTieBreak() || (LastSet_ver_2_2.SAME_AS_REGULAR_SET.equals(lastSet) && this.tieBreak.isTieBreak());
	}

	/**
	 * A null lastSet means no match tie-break.
	 */
	private boolean lastSetMatchTieBreak() {
		return null!=lastSet && lastSet.matchTiebreak;
	}

	/**
	 * True for tie-break matches, or during the last set when that set is a match tie-break.
	 */
	public boolean isMatchTieBreakNow(boolean isLastSetNow) {
		// The limited and tie-break constructors leave lastSet null, which means no match tie-break.
		return MatchType_ver_2_2.TIE_BREAKS.equals(this.matchType) || (isLastSetNow && lastSetMatchTieBreak());
	}
	
	/**
	 * Compares only the fields that matter for the match type. Name and id are ignored, and
	 * different match types give false. Both this.matchType and rule must be non-null.
	 */
	public boolean isSame(Rule_ver_2_2 rule) {
		if(this.matchType.equals(rule.matchType)) {
			switch (rule.matchType) {
			case REGULAR:
				return bestOf(bestOfSets, rule.bestOfSets) &&
						first(firstToGames, rule.firstToGames) &&
						tiBrSe(tieBreak, rule.tieBreak) &&
						tiBrPo(tieBreakPoints, rule.tieBreakPoints) &&
						lastSt(lastSet, rule.lastSet) &&
						deuce(deuce, rule.deuce);
			case TIE_BREAKS:
				return bestOf(bestOfSets, rule.bestOfSets) && tiBrMTB(tieBreakPointsMTB, rule.tieBreakPointsMTB);
				
			case LIMITED_GAMES:
				 return limGames(limitGames, rule.limitGames) && deuce(deuce, rule.deuce);
				 
			case LIMITED_TIME:
				return limTime(limitTime, rule.limitTime) && deuce(deuce, rule.deuce);

			default:
				break;
			}
			
		}
		return false;
	}
	
	/**
	 * Null-safe equality: two nulls match, but one null does not. The helpers below follow the
	 * same pattern.
	 */
	private static boolean deuce(Deuce_ver_2_2 d1, Deuce_ver_2_2 d2) {
		return (d1==null && d2==null) || (d1!=null && d1.equals(d2));
	}
	
	private static boolean lastSt(LastSet_ver_2_2 lst1, LastSet_ver_2_2 lst2) {
		return (lst1==null && lst2==null) || (lst1!=null && lst1.equals(lst2));
	}
	
	private static boolean bestOf(AmountOfSets_ver_2_2 b1, AmountOfSets_ver_2_2 b2) {
		return (b1==null && b2==null) || (b1!=null && b1.equals(b2));
	}
	
	private static boolean first(FirstToGames_ver_2_2 f1, FirstToGames_ver_2_2 f2) {
		return (f1==null && f2==null) || (f1!=null && f1.equals(f2));
	}
	
	private static boolean tiBrSe(TieBreakRegularSet_ver_2_2 t1, TieBreakRegularSet_ver_2_2 t2) {
		return (t1==null && t2==null) || (t1!=null && t1.equals(t2));
	}
	
	private static boolean tiBrPo(TieBreakPoints_ver_2_2 t1, TieBreakPoints_ver_2_2 t2) {
		return (t1==null && t2==null) || (t1!=null && t1.equals(t2));
	}
	
	private static boolean limGames(LimitGames_ver_2_2 l1, LimitGames_ver_2_2 l2) {
		return (l1==null && l2==null) || (l1!=null && l1.equals(l2));
	}
	
	private static boolean limTime(LimitTime_ver_2_2 l1, LimitTime_ver_2_2 l2) {
		return (l1==null && l2==null) || (l1!=null && l1.equals(l2));
	}
	
	private static boolean tiBrMTB(TieBreakPoints_ver_2_2 t1, TieBreakPoints_ver_2_2 t2) {
		return (t1==null && t2==null) || (t1!=null && t1.equals(t2));
	}
	
	
	/**
	 * Hash and equals use only id. Two rules with the same settings but different ids are unequal,
	 * while two rules with null ids are equal. Use isSame to compare settings.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(this.id)
				.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof Rule_ver_2_2)) {
			return false;
		} else {
			return new EqualsBuilder()
					.append(this.id, ((Rule_ver_2_2)obj).id)
					.isEquals();
		}
	}
	
	@Override
	public String toString() {
		// Null for rules built without a name, such as those from the no-arg constructor.
		return this.name;
	}

}
