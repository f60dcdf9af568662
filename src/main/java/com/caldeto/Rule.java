/*
 * Describes how a match is scored. Each public constructor sets matchType to one of five kinds and
 * fills only the fields that kind uses, leaving the rest null or zero. lastSetPlayTieBreak and
 * isMatchTieBreakNow read those fields to decide tie-break behaviour. hasSameContent compares two
 * rules only on the fields their shared kind uses, while equals and hashCode cover every field
 * except updateHistory, name and id included.
 */
package com.caldeto;

import com.google.common.base.Objects;
import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.enums.scoring.LimitTime;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.ServiceFaultsAllowed;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakServiceRotation;

import java.io.Serializable;
import java.util.Collections;

import net.zalvanor.common.persistence.UpdateHistory;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Rule implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long id;

	/**
	 * Left out of equals and hashCode, so two rules that differ only here are equal.
	 */
	public UpdateHistory updateHistory = new UpdateHistory();

	public String name;

	public MatchType matchType;

	/*** LIMITED POINTS ***/
	public int limitPoints;
	public TieBreakServiceRotation limitedPointsServiceRotation;

	/*** REGULAR ***/
	public AmountOfSets amountOfSets;
	public Deuce deuce;
	public FirstToGames firstToGames;
	public TieBreakRegularSet tieBreak;
	public TieBreakPoints tieBreakPoints;
	public LastSet lastSet;

	/*** TIE BREAK MATCH ***/
	public TieBreakPoints tieBreakPointsMTB;
	public TieBreakDeuceType tieBreakDeuceTypeMTB;
	public TieBreakDeuceType tieBreakDeuceType;

	public TieBreakServiceRotation tieBreakServiceRotation;

	public ServiceFaultsAllowed serviceFaultsAllowed;

	/*** LIMITED GAMES ***/
	public LimitGames limitGames;
	public LimitTime limitTime;

	public Rule() {
		super();
	}

	public Rule(final String name, final int limitPoints, final TieBreakServiceRotation limitedPointsServiceRotation) {
		// Zero or a negative limit throws before any field is set; 1 is the smallest accepted
		// value.
		if (limitPoints < 1) {
			throw new IllegalArgumentException("Only positive values are allowed");

		}
		this.name = name;
		this.matchType = MatchType.LIMITED_POINTS;

		this.limitPoints = limitPoints;
		this.limitedPointsServiceRotation = limitedPointsServiceRotation;

		// amountOfSets and deuce get fixed values here, although the caller gives none; the
		// regular-set fields stay null.
		this.amountOfSets = AmountOfSets.BEST_OF_1;
		this.deuce = Deuce.UNDEFINED;

	}

	public Rule(final String name, final AmountOfSets amountOfSets, final FirstToGames firstToGames,
			final TieBreakRegularSet tieBreak, final TieBreakPoints tieBreakPoints, final LastSet lastSet,
			final Deuce deuce, final TieBreakDeuceType tieBreakDeuceTypeMTB,
			final TieBreakServiceRotation tieBreakServiceRotation, final ServiceFaultsAllowed serviceFaultsAllowed) {
		// Only deuce is checked for null; the other arguments are stored as given.
		if (deuce == null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType.REGULAR;

		this.name = name;
		this.amountOfSets = amountOfSets;
		this.firstToGames = firstToGames;
		this.tieBreak = tieBreak;
		this.tieBreakPoints = tieBreakPoints;

		// if only one set - lastSet is the same as the regular set
		this.lastSet = AmountOfSets.BEST_OF_1.equals(amountOfSets) ? LastSet.SAME_AS_REGULAR_SET : lastSet;

		this.deuce = deuce;

		// Reads the lastSet argument, not the adjusted field, so a one-set rule can still carry
		// match tie-break points while lastSet says SAME_AS_REGULAR_SET; a null argument leaves
		// them null.
		this.tieBreakPointsMTB = lastSet != null ? lastSet.matchTBPoints : null;
		this.tieBreakDeuceTypeMTB = tieBreakDeuceTypeMTB;

		// One argument fills both deuce-type fields, so this constructor always leaves them equal.
		this.tieBreakDeuceType = tieBreakDeuceTypeMTB;
		this.tieBreakServiceRotation = tieBreakServiceRotation;
		this.serviceFaultsAllowed = serviceFaultsAllowed;

	}

	public Rule(final String name, final AmountOfSets amountOfSets, final TieBreakPoints tieBreakPointsMTB,
			final TieBreakServiceRotation tieBreakServiceRotation, final TieBreakDeuceType tieBreakDeuceTypeMTB) {
		// No null checks; deuce, firstToGames, tieBreak and lastSet stay null for this kind, which
		// lastSetPlayTieBreak and isMatchTieBreakNow depend on.
		this.matchType = MatchType.TIE_BREAKS;

		this.name = name;
		this.amountOfSets = amountOfSets;

		this.tieBreakPointsMTB = tieBreakPointsMTB;
		this.tieBreakServiceRotation = tieBreakServiceRotation;
		this.tieBreakDeuceTypeMTB = tieBreakDeuceTypeMTB;
		this.tieBreakDeuceType = tieBreakDeuceTypeMTB;
	}

	public Rule(final String name, final LimitGames limitGames, final Deuce deuce) {
		if (deuce == null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType.LIMITED_GAMES;
		this.name = name;
		this.amountOfSets = AmountOfSets.BEST_OF_1;

		this.limitGames = limitGames;
		this.deuce = deuce;
		// Service rotation becomes UNDEFINED here, but the time-limited constructor below leaves
		// it null.
		this.tieBreakServiceRotation = TieBreakServiceRotation.UNDEFINED;
	}

	public Rule(final String name, final LimitTime limitTime, final Deuce deuce) {
		if (deuce == null) {
			throw new IllegalArgumentException("Null value is not allowed");
		}
		this.matchType = MatchType.LIMITED_TIME;
		this.name = name;
		this.amountOfSets = AmountOfSets.BEST_OF_1;

		this.limitTime = limitTime;
		this.deuce = deuce;
	}

	public Rule(final String name, final AmountOfSets amountOfSets, final FirstToGames firstToGames,
			final TieBreakRegularSet tieBreak, final TieBreakPoints tieBreakPoints, final LastSet lastSet,
			final Deuce deuce) {
		// Rules built here and through the full constructor with the same default values have
		// equal content for hasSameContent.
		this(name, amountOfSets, firstToGames, tieBreak, tieBreakPoints, lastSet, deuce, TieBreakDeuceType.REGULAR,
				TieBreakServiceRotation.ODD, ServiceFaultsAllowed.REGULAR);
	}

	/**
	 * With a null lastSet, only TOTAL_OF_2 can make this true. When lastSet is
	 * SAME_AS_REGULAR_SET, tieBreak must be non-null, or isTieBreak() throws.
	 */
	public boolean lastSetPlayTieBreak() {
		return this.lastSetMatchTieBreak()
				// tie break as in the regular set
				|| ((LastSet.SAME_AS_REGULAR_SET.equals(this.lastSet) && this.tieBreak.isTieBreak())
				// total of two sets
				|| AmountOfSets.TOTAL_OF_2.equals(this.amountOfSets)
				// tie break occurs to first to
				|| (this.lastSet != null && TieBreakRegularSet.TB_AT_FIRST_TO.equals(this.lastSet.tbRegular)));
	}

	private boolean lastSetMatchTieBreak() {
		return this.lastSet != null && this.lastSet.matchTiebreak;
	}

	public boolean isMatchTieBreakNow(final boolean isItLastSet) {
		// For any kind other than TIE_BREAKS, a true isItLastSet dereferences lastSet, so the
		// limited kinds, which leave it null, throw NullPointerException.
		return MatchType.TIE_BREAKS.equals(this.matchType) || (isItLastSet && this.lastSet.matchTiebreak);
	}

	public boolean hasSameContent(final Rule secondRule) {
		// Rules of different kinds never match, and this.matchType must be non-null; name, id and
		// fields outside the kind are ignored, e.g. two LIMITED_POINTS rules with equal limits but
		// different rotations match.
		if (this.matchType.equals(secondRule.matchType)) {
			switch (secondRule.matchType) {
				case REGULAR:
					// Guava's Objects.equal treats two nulls as equal; any differing field breaks
					// out of the switch to the final false.
					if (Objects.equal(this.amountOfSets, secondRule.amountOfSets)
							&& Objects.equal(this.firstToGames, secondRule.firstToGames)
							&& Objects.equal(this.tieBreak, secondRule.tieBreak)
							&& Objects.equal(this.tieBreakPoints, secondRule.tieBreakPoints)
							&& Objects.equal(this.lastSet, secondRule.lastSet) && Objects.equal(this.deuce, secondRule.deuce)
							&& Objects.equal(this.serviceFaultsAllowed, secondRule.serviceFaultsAllowed)
							&& Objects.equal(this.tieBreakServiceRotation, secondRule.tieBreakServiceRotation)
							&& Objects.equal(this.tieBreakDeuceType, secondRule.tieBreakDeuceType)
							&& Objects.equal(this.tieBreakDeuceTypeMTB, secondRule.tieBreakDeuceTypeMTB)) {
						return true;
					}
					break;
				case TIE_BREAKS:
					// Only these three fields decide; the deuce-type fields play no part for this
					// kind.
					return Objects.equal(this.amountOfSets, secondRule.amountOfSets)
							&& Objects.equal(this.tieBreakPointsMTB, secondRule.tieBreakPointsMTB)
							&& Objects.equal(this.tieBreakServiceRotation, secondRule.tieBreakServiceRotation);

				case LIMITED_POINTS:
					return Objects.equal(this.limitPoints, secondRule.limitPoints);

				case LIMITED_GAMES:
					return Objects.equal(this.limitGames, secondRule.limitGames)
							&& Objects.equal(this.deuce, secondRule.deuce);

				case LIMITED_TIME:
					return Objects.equal(this.limitTime, secondRule.limitTime)
							&& Objects.equal(this.deuce, secondRule.deuce);

				default:
					return false;
			}

		}

		return false;
	}

	public boolean hasSameContentAndName(final Rule secondRule) {
		// Needs a non-null name on this rule; names are compared case-sensitively, before the
		// content check.
		return this.name.equals(secondRule.name) && this.hasSameContent(secondRule);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	@Override
	public int hashCode() {
		// Matches equals, so id and name take part; use hasSameContent to compare scoring settings
		// alone.
		return HashCodeBuilder.reflectionHashCode(this, Collections.singleton("updateHistory"));
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof Rule) {
			return EqualsBuilder.reflectionEquals(this, obj, Collections.singleton("updateHistory"));
		}
		return false;
	}

}
