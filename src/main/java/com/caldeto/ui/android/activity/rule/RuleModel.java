/*
 * Holds a scoring rule as a mutable, serializable model for the rule screens and converts it to
 * and from a stored Rule. The one-argument constructor fills defaults for a new rule, the
 * two-argument constructor copies each field of an existing Rule together with its id, and
 * getEntity builds a Rule back. Settings for every match type sit side by side, so changing
 * matchType keeps the other values, while getEntity passes on only the fields the chosen type
 * uses. The static extract methods read an instance back from a Bundle or Intent through
 * AbstractEntityModel.
 */
package com.caldeto.ui.android.activity.rule;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.Rule;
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

import net.zalvanor.android.entitymanager.AbstractEntityModel;

public class RuleModel extends AbstractEntityModel<Rule> {

	/**
	 * Fixes the serialized form, because the detail fragment stores this model with
	 * putSerializable in its saved state.
	 */
	private static final long serialVersionUID = 1L;

	public String name;

	public MatchType matchType;

	public AmountOfSets amountOfSets;

	public FirstToGames firstToGames;

	public TieBreakRegularSet tieBreak;

	public TieBreakPoints tieBreakPoints;
	
	public TieBreakDeuceType tieBreakDeuceType;
	
	/**
	 * Deuce type for the match tie-break; getEntity copies it into the Rule only in the REGULAR
	 * case.
	 */
	public TieBreakDeuceType tieBreakDeuceTypeMTB;

	public Deuce deuce;

	public LastSet lastSet;

	/**
	 * Filled from the Rule's tieBreakPointsMTB, and used as the points value when a TIE_BREAKS
	 * rule is built.
	 */
	public TieBreakPoints matchTieBreakPoints;

	public TieBreakServiceRotation tieBreakServiceRotation;

	/**
	 * Filled from the Rule's limitedPointsServiceRotation, and read only for LIMITED_POINTS rules.
	 */
	public TieBreakServiceRotation limitPointsServiceRotation;

	public LimitGames limitGames;

	public LimitTime limitTime;

	/**
	 * Primitive count of points for LIMITED_POINTS rules; the default constructor sets 32.
	 */
	public int limitPoints;
	
	/**
	 * Defaults for a new rule with no id: a regular best-of-3 match of sets to 6 games, a 7-point
	 * tie-break at the set's game target, and a 10-point match tie-break. Limited-points,
	 * limited-games and limited-time values are also set, so switching matchType later starts from
	 * usable values.
	 */
	public RuleModel(String ruleName) {
		super();
		this.name = ruleName;
		this.matchType = MatchType.REGULAR;
		this.amountOfSets = AmountOfSets.BEST_OF_3;
		this.firstToGames = FirstToGames.FIRST_TO_6;
		this.tieBreak = TieBreakRegularSet.TB_AT_FIRST_TO;
		this.tieBreakPoints = TieBreakPoints.TIEBREAK_7;
		this.tieBreakDeuceType = TieBreakDeuceType.REGULAR;
		this.tieBreakDeuceTypeMTB = TieBreakDeuceType.REGULAR;
		this.deuce = Deuce.REGULAR;
		this.lastSet = LastSet.SAME_AS_REGULAR_SET;
		this.matchTieBreakPoints = TieBreakPoints.TIEBREAK_10;
		this.tieBreakServiceRotation = TieBreakServiceRotation.ODD;
		this.limitPointsServiceRotation = TieBreakServiceRotation.EVEN_4;
		this.limitPoints = 32;
		this.limitGames = LimitGames.MAX_13;
		this.limitTime = LimitTime.MAX_60_MINUTES;
	}

	/**
	 * The rule must be non-null because every field is read from it directly, and the id goes to
	 * the base model so getEntity can write it back.
	 */
	public RuleModel(long id, Rule rule) {
		super( id );
		this.name = rule.name;
		this.matchType = rule.matchType;
		this.amountOfSets = rule.amountOfSets;
		this.firstToGames = rule.firstToGames;
		this.tieBreak = rule.tieBreak;
		this.tieBreakPoints = rule.tieBreakPoints;
		this.tieBreakDeuceType = rule.tieBreakDeuceType;
		this.tieBreakDeuceTypeMTB = rule.tieBreakDeuceTypeMTB;
		this.deuce = rule.deuce;
		this.lastSet = rule.lastSet;
		this.matchTieBreakPoints = rule.tieBreakPointsMTB;
		this.tieBreakServiceRotation = rule.tieBreakServiceRotation;
		this.limitPointsServiceRotation = rule.limitedPointsServiceRotation;
		this.limitGames = rule.limitGames;
		this.limitTime = rule.limitTime;
		this.limitPoints = rule.limitPoints;
	}

	/**
	 * Chooses a Rule constructor by matchType and passes only the fields that type needs. For
	 * example LIMITED_POINTS with the defaults gives Rule(name, 32, EVEN_4) and ignores the set
	 * and tie-break fields. matchType must not be null, because a switch on a null enum throws
	 * NullPointerException.
	 */
	public Rule getEntity() {

		Rule rule;

		switch ( this.matchType ) {
		case REGULAR: {
			// copy values defines at creation
			rule = new Rule( this.name,
			                 this.amountOfSets,
			                 this.firstToGames,
			                 this.tieBreak,
			                 this.tieBreakPoints,
			                 this.lastSet,
			                 this.deuce,
			                 this.tieBreakDeuceType,
			                 this.tieBreakServiceRotation,
			                 ServiceFaultsAllowed.REGULAR
			);
			// copy values from model
			rule.tieBreakDeuceTypeMTB = this.tieBreakDeuceTypeMTB;
			break;
		}
		// Uses matchTieBreakPoints, not tieBreakPoints, as the points value of each tie-break.
		case TIE_BREAKS: {
			rule = new Rule( this.name,
			                 this.amountOfSets,
			                 this.matchTieBreakPoints,
			                 this.tieBreakServiceRotation,
			                 this.tieBreakDeuceType
			);
			break;
		}
		case LIMITED_POINTS: {
			rule = new Rule( this.name,
			                 this.limitPoints,
			                 this.limitPointsServiceRotation
			);
			break;
		}
		case LIMITED_GAMES: {
			rule = new Rule( this.name,
			                 this.limitGames,
			                 this.deuce
			);
			break;
		}
		// Any match type not listed above builds a time-limited Rule from limitTime and deuce.
		default: {
			rule = new Rule( this.name,
			                 this.limitTime,
			                 this.deuce
			);
		}
		}

		// set entity id
		rule.id = this.id;

		// The id is copied after the switch, so the returned Rule carries the model's id whichever
		// branch built it.
		return rule;
	}

	/**
	 * Creates a new RuleModel from te bundle.
	 *
	 * @param data bundle with data
	 * @return newly created instance
	 */
	public static RuleModel extractFromBundle( Bundle data ) {
		// The cast holds because the base helper is given RuleModel.class to read.
		return (RuleModel)AbstractEntityModel.extractFromBundle( data,
		                                                         RuleModel.class
		);
	}

	public static RuleModel extractFromIntent( Intent intent ) {
		return (RuleModel)AbstractEntityModel.extractFromIntent( intent,
		                                                         RuleModel.class
		);
	}

}
