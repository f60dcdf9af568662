/*
 * Holds the editable form state of a match and converts it to and from MatchEnumerationEntry. The
 * entry constructor copies MatchInfo field by field along with the stored snapshot. getEntity
 * rebuilds a MatchInfo through the final-score or the tracking factory, depending on the
 * FinalScoreModel chosen at construction. The validation helpers check team names, distinct
 * players, a real rule, and the number of sets against the rule's maximum.
 */
package com.caldeto.ui.android.activity.match;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.MatchInfo;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.MatchEnumerationEntry;

import java.util.Date;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.common.persistence.UpdateHistory;

import org.apache.commons.lang.StringUtils;

public class MatchModel extends AbstractEntityModel<MatchEnumerationEntry> {
	private static final long serialVersionUID = 1L;

	public boolean single = true;
	public boolean isTeamEvent = false;
	/**
	 * The defaults are placeholder values rather than nulls; isRuleExist treats DUMMY_RULE as
	 * meaning no rule has been chosen.
	 */
	public Rule rule = RulePresets.DUMMY_RULE;
	public String t1name = null;
	public Player t1p1 = Player.DUMMY_T1_P1;
	public Player t1p2 = Player.DUMMY_T1_P2;
	public String t2name = null;
	public Player t2p1 = Player.DUMMY_T2_P1;
	public Player t2p2 = Player.DUMMY_T2_P2;
	public CourtSurface surface = CourtSurface.CLAY;
	public String note = "";
	public Date date = new Date();
	public Date created = new Date();
	public UpdateHistory updateHistory;
	public FinalScoreModel finalScoreModel;
	public MatchScoreSnapshot scoreSnapshot;

	public MatchModel(boolean finalScoreMatch) {
		finalScoreModel = new FinalScoreModel(finalScoreMatch);
		// A new model starts from the ZERO_ZERO snapshot, so areKeyPropertiesEditable can call
		// isMatchStarted on it without a null check.
		scoreSnapshot = MatchScoreSnapshot.ZERO_ZERO;
	}

	public MatchModel(long entityId, MatchEnumerationEntry entityValue) {
		super(entityId);

		MatchInfo info = entityValue.info;
		single = info.single;
		isTeamEvent = info.isTeamEvent;
		rule = info.rule;
		t1name = info.t1.name;
		t1p1 = info.t1.p1;
		t1p2 = info.t1.p2;
		t2name = info.t2.name;
		t2p1 = info.t2.p1;
		t2p2 = info.t2.p2;
		surface = info.surface;
		note = info.note;
		date = info.date;
		created = info.created;
		updateHistory = info.updateHistory;

		// The FinalScoreModel built from the loaded info decides whether this model counts as a
		// final-score match.
		finalScoreModel = new FinalScoreModel(info);		
		scoreSnapshot = entityValue.scoreSnapshot; 
	}

	public Team getTeam1() {
		return new Team(t1p1, t1p2, t1name);
	}

	public Team getTeam2() {
		return new Team(t2p1, t2p2, t2name);
	}

	public boolean isFinalScoreMatch() {
		return finalScoreModel.finalScore;
	}

	public boolean isTeamNamesInvalid() {
		return isTeamEvent &&
				(StringUtils.isBlank(t1name) || StringUtils.isBlank(t2name));
	}

	public boolean isPlayersValid() {
		return areAllPlayersDifferent();
	}

	public boolean isRuleExist() {
		return (rule != null && !rule.equals(RulePresets.DUMMY_RULE));
	}

	public boolean isInitialScoreValid() {
		boolean valid = true;
		if (isFinalScoreMatch() && isRuleExist()) {
			int setCount = finalScoreModel.getSnapshot().setScores.size();
			// Example: if rule.amountOfSets.max is 3 and four set scores were entered, the score
			// is invalid. Tracking matches and matches with no real rule always pass.
			if (setCount > rule.amountOfSets.max)
				valid = false;
		}

		return valid;
	}

	public boolean areKeyPropertiesEditable() {
		// Key properties stay editable for a new match, for any final-score match, and for a
		// tracked match whose snapshot shows it has not started.
		return isNew() || this.isFinalScoreMatch() || !scoreSnapshot.isMatchStarted();
	}

	private boolean areAllPlayersDifferent() {
		boolean result = false;
		if (single) {
			result = t1p1 != null &&
					!t1p1.equals(t2p1);
		} else {
			// t1p1 and t1p2 are null-checked before equals is called on them. Example: with A, B,
			// C, A as the four players, the check fails because t1p1 equals t2p2.
			result = t1p1 != null && !t1p1.equals(t1p2) && !t1p1.equals(t2p1) &&
					!t1p1.equals(t2p2) &&
					t1p2 != null && !t1p2.equals(t2p1) && !t1p2.equals(t2p2) &&
					t2p1 != null && !t2p1.equals(t2p2);
		}
		return result;
	}

	@Override
	public MatchEnumerationEntry getEntity() {

		Team t1 = getTeam1();
		Team t2 = getTeam2();
		// The same snapshot goes into both the MatchInfo and the returned entry: from
		// finalScoreModel for final-score matches, otherwise the model's stored one.
		MatchScoreSnapshot scoreSnapshot = isFinalScoreMatch() ?
				finalScoreModel.getSnapshot() : this.scoreSnapshot;

		MatchInfo info;
		if (isFinalScoreMatch()) {
			info = MatchInfo.createForFinalScore(single, t1, t2,
					scoreSnapshot, note, date, surface, created);
			// The final-score factory takes no rule, so the rule is assigned afterwards.
			info.rule = rule;
		} else {
			info = MatchInfo.createForTracking(rule, single, t1, t2, note, date, surface, created);
		}
		
		info.isTeamEvent = isTeamEvent;
		// The id comes from the model, so an unsaved model passes on whatever id its base class
		// holds.
		info.id = id;

		return new MatchEnumerationEntry(info, scoreSnapshot);
	}

	public static MatchModel extractFromBundle(Bundle savedInstanceState) {
		return extractFromBundle(savedInstanceState, MatchModel.class);
	}

	public static MatchModel extractFromIntent(Intent intent) {
		return extractFromIntent(intent, MatchModel.class);
	}
}
