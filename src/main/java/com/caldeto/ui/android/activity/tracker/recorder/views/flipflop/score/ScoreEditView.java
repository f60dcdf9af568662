/*
 * Lets the user edit a match score as up to five set rows, where only the newest shown row is
 * editable and deletable and earlier rows are read-only. lastSet tracks how many rows are in use,
 * and the add-set button, the per-row delete handlers and displaySetRow move that boundary
 * together. Every row reports changes through onSetScoreChanged, which enables the external dialog
 * OK button and the add-set button using the optional Rule's set-end checks, or looser defaults
 * when no rule is given. getScore reads back rows 1 through lastSet in order.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.caldeto.Rule;
import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.ui.android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ScoreEditView extends FrameLayout implements ISetScoreChangedEventListener {
	
	private final MatchScoreSnapshot initialScore;
	
	private ScoreSetRowView setScore1;
	private ScoreSetRowView setScore2;
	private ScoreSetRowView setScore3;
	private ScoreSetRowView setScore4;
	private ScoreSetRowView setScore5;
	private Button btnAddSet;
	
	private Button dialogOKbutton;
	
	/**
	 * Number of set rows in use, from 1 to 5; row 1 counts even when the initial score has no
	 * sets, and getScore returns exactly this many entries.
	 */
	private int lastSet = 1;

	/**
	 * Null selects the default branch of onSetScoreChanged, where OK is always enabled.
	 */
	private final Rule rule;
	
	public ScoreEditView(Activity context, MatchScoreSnapshot initialScore, Rule rule) {
		super(context);
		this.initialScore = initialScore;
		this.rule = rule;
		doInflate(context);
	}
	
	public ScoreEditView(Activity context, MatchScoreSnapshot initialScore) {
		this(context, initialScore, null);
	}
	
	private void doInflate(Context context) {
		
		inflate(context, R.layout.view_edit_score, this);
		
		setScore1 = (ScoreSetRowView)findViewById(R.id.setScore1);
		setScore2 = (ScoreSetRowView)findViewById(R.id.setScore2);
		setScore3 = (ScoreSetRowView)findViewById(R.id.setScore3);
		setScore4 = (ScoreSetRowView)findViewById(R.id.setScore4);
		setScore5 = (ScoreSetRowView)findViewById(R.id.setScore5);
		btnAddSet = (Button)findViewById(R.id.btnAddSet);
		
		// Listeners are attached before initDefaultValues because ScoreSetRowView.setSetScore
		// notifies its listener without a null check.
		setScore1.setScoreChangedListener(this);
		setScore2.setScoreChangedListener(this);
		setScore3.setScoreChangedListener(this);
		setScore4.setScoreChangedListener(this);
		setScore5.setScoreChangedListener(this);
	
		// Row 1 is never hidden; deleting it only resets its score to 0-0.
		setScore1.setOnDeleteClickListener((v) -> {
			setScore1.setSetScore(0, 0);
		});
		
		// lastSet is lowered first so that the change event fired by setSetScore(0, 0) is judged
		// with the new count. Then the previous row becomes editable and deletable again, and
		// add-set is forced on whatever that event decided.
		setScore2.setOnDeleteClickListener((v) -> {
			lastSet = 1;
			setScore2.setVisibility(View.GONE);
			setScore2.setSetScore(0, 0);
			setScore1.setEditable(true);
			setScore1.setDeleteButtonEnabled(true);
			btnAddSet.setEnabled(true);
		});
		
		setScore3.setOnDeleteClickListener((v) -> {
			lastSet = 2;
			setScore3.setVisibility(View.GONE);
			setScore3.setSetScore(0, 0);
			setScore2.setEditable(true);
			setScore2.setDeleteButtonEnabled(true);
			btnAddSet.setEnabled(true);
		});
		
		setScore4.setOnDeleteClickListener((v) -> {
			lastSet = 3;
			setScore4.setVisibility(View.GONE);
			setScore4.setSetScore(0, 0);
			setScore3.setEditable(true);
			setScore3.setDeleteButtonEnabled(true);
			btnAddSet.setEnabled(true);
		});
		
		setScore5.setOnDeleteClickListener((v) -> {
			lastSet = 4;
			setScore5.setVisibility(View.GONE);
			setScore5.setSetScore(0, 0);
			setScore4.setEditable(true);
			setScore4.setDeleteButtonEnabled(true);
			btnAddSet.setEnabled(true);
		});
		
		btnAddSet.setOnClickListener((v) -> {
			displaySetRow(++lastSet, null); // lastSet increments every time we add a set!
			// The new row is shown without values and fires no change event, so add-set stays off
			// until a score in it changes.
			btnAddSet.setEnabled(false);
		});
		
		initDefaultValues();		
	}
	
	/**	This method is used to display the correct amount of rows for set editing (only the required rows for the score being edited.)
	 *  The caller must check that it hasn't exceeded the rule's max set amount before calling this method.
	 * @param setNum
	 *   	The set number 
	 * @param setScoreSnap
	 * 		The set score values. Null if the set values have not been assigned yet.
	 */
	private void displaySetRow(int setNum, SetScoreSnapshot setScoreSnap) {
		
		// Showing row n locks row n-1 into its read-only text view and moves the delete button to
		// row n, while case 1 only makes row 1 editable. Scores are written only when a snapshot
		// is given, and writing them also fires onSetScoreChanged.
		switch (setNum) {
		
		case 1:
			setScore1.setEditable(true);
			if (setScoreSnap != null) {
				setScore1.setSetScore(setScoreSnap.scoreT1, setScoreSnap.scoreT2);
			}
			break;
		case 2:
			setScore1.setDeleteButtonEnabled(false);
			setScore2.setDeleteButtonEnabled(true);			
			
			setScore1.setEditable(false);
			setScore2.setEditable(true);
			setScore2.setVisibility(View.VISIBLE);
			
			if (setScoreSnap != null) {
				setScore2.setSetScore(setScoreSnap.scoreT1, setScoreSnap.scoreT2);
			}
			break;
		case 3:
			setScore2.setDeleteButtonEnabled(false);
			setScore3.setDeleteButtonEnabled(true);		
			
			setScore2.setEditable(false);
			setScore3.setEditable(true);
			setScore3.setVisibility(View.VISIBLE);
			
			if (setScoreSnap != null) {
				setScore3.setSetScore(setScoreSnap.scoreT1, setScoreSnap.scoreT2);
			}
			break;
		case 4:
			setScore3.setDeleteButtonEnabled(false);
			setScore4.setDeleteButtonEnabled(true);
			
			setScore3.setEditable(false);
			setScore4.setEditable(true);
			setScore4.setVisibility(View.VISIBLE);
			
			if (setScoreSnap != null) {
				setScore4.setSetScore(setScoreSnap.scoreT1, setScoreSnap.scoreT2);
			}
			break;
		case 5:
			setScore4.setDeleteButtonEnabled(false);
			setScore5.setDeleteButtonEnabled(true);
			
			setScore4.setEditable(false);
			setScore5.setEditable(true);
			setScore5.setVisibility(View.VISIBLE);
			
			if (setScoreSnap != null) {
				setScore5.setSetScore(setScoreSnap.scoreT1, setScoreSnap.scoreT2);
			}
			// Row 5 is the last row, so no further set can be added.
			btnAddSet.setEnabled(false);
			break;
		}
		
		// After display the new set, we scroll down to the bottom of the view:
		ScrollView scrl = (ScrollView)findViewById(R.id.score_view_scroller);
		scrl.fullScroll(ScrollView.FOCUS_DOWN);
		scrl.smoothScrollBy(0, 300);
	}
	
	private void initDefaultValues() {
		
		setScore1.setSetNumber(1);
		setScore2.setSetNumber(2);
		setScore3.setSetNumber(3);
		setScore4.setSetNumber(4);
		setScore5.setSetNumber(5);
		
		// Zeroing every row fires onSetScoreChanged five times while lastSet is still 1, which
		// gives the buttons a starting state before the snapshots are applied.
		setScore1.setSetScore(0, 0);
		setScore2.setSetScore(0, 0);
		setScore3.setSetScore(0, 0);
		setScore4.setSetScore(0, 0);
		setScore5.setSetScore(0, 0);
		
		// Each snapshot reveals the next row and locks the one before, so after three sets rows 1
		// and 2 are read-only, row 3 is editable and lastSet is 3. With no sets, setCount stays 0
		// and lastSet falls back to 1, leaving only row 1 shown.
		int setCount = 0;
		for (SetScoreSnapshot snap : initialScore.setScores) {
			lastSet = ++setCount;
			displaySetRow(setCount, snap);
		}
		
		lastSet = Math.max(1, setCount);
	}
	 
	@Override
	public void onSetScoreChanged(SetScoreChangedEvent event) {
		
		boolean okEnabled;
		
		// Only the scores of the row that sent the event are judged, whichever row that is.
		if (this.rule != null) {
			
			okEnabled = isSetScoreSyntaxCorrect(event.scoreT1, event.scoreT2);
						
			// Add-set needs room under rule.amountOfSets.max and a finished set; with firstTo 6,
			// the scores 6-4, 7-5 and 7-6 count as over, while 6-5 does not.
			boolean canAddSet = lastSet < rule.amountOfSets.max && isSetOver(event.scoreT1, event.scoreT2);
					
			setOKbuttonEnabled(okEnabled);
			btnAddSet.setEnabled(canAddSet);
		}
		else { 
			// If no rule is specified, we enable the OK button always and the "add set" button as long as fewer sets than in a best of 5 are shown:
			
			okEnabled = true; // So "OK" button is always enabled and user can validate the score
			
			boolean canAddSet = lastSet < AmountOfSets.BEST_OF_5.max;
			setOKbuttonEnabled(okEnabled);
			btnAddSet.setEnabled(canAddSet);
		}
	}
	
	private void setOKbuttonEnabled(boolean enable) {
		// The OK button is supplied after construction, so the events fired while the constructor
		// fills in the rows arrive while it is still null.
		if (this.dialogOKbutton != null)
			dialogOKbutton.setEnabled(enable);
	}
	
	/**
	 * Match types not listed stay false. For REGULAR any one of three clauses is enough: with
	 * firstTo 6, 9-3 fails all three (the higher score is above 6, it is not 7-6, the gap is 6),
	 * while 8-6 passes through the gap-of-two clause.
	 */
	private boolean isSetScoreSyntaxCorrect(int score1, int score2) {
		
		boolean correctSyntax = false;
		
		switch (rule.matchType) {
		case LIMITED_GAMES:
			correctSyntax = (score1+score2) <= rule.limitGames.max;	
			break;
		case LIMITED_TIME:
			correctSyntax = true;
			break;
		case REGULAR:
			
			int amntToAdvanceByTwo = rule.firstToGames.firstTo;
			
			correctSyntax |= (Math.max(score1, score2) <= amntToAdvanceByTwo);
			correctSyntax |= (Math.max(score1, score2) == (amntToAdvanceByTwo+1) && (Math.min(score1, score2) == amntToAdvanceByTwo));
			correctSyntax |= (Math.abs(score1-score2)<=2);
			break;
			
		case TIE_BREAKS:
			correctSyntax = true;
			break;
		}
		
		return correctSyntax;
	}
	
	private boolean isSetOver(int score1, int score2) {
		
		boolean setOver = false;
		
		// Types not handled here, including LIMITED_TIME, always report the set as unfinished, so
		// add-set stays disabled for them when a rule is set.
		switch (rule.matchType) {
		
		case LIMITED_GAMES:
			// With limitGames.max 10, the set ends at 6-4 or at any other split totalling exactly
			// 10.
			setOver = (score1+score2)==rule.limitGames.max;	
			break;
		case REGULAR:
			
			int amntToAdvanceByTwo = rule.firstToGames.firstTo;
			
			setOver |= (Math.max(score1, score2) == amntToAdvanceByTwo && (Math.abs(score1-score2))>=2);
			setOver |= (Math.max(score1, score2) >= (amntToAdvanceByTwo+1) && Math.abs(score1-score2)==2);
			setOver |= (Math.max(score1, score2) == (amntToAdvanceByTwo+1) && Math.min(score1, score2) == amntToAdvanceByTwo);
						
			break;
			
		case TIE_BREAKS:
			
			// With minPointsToWin 10, the scores 10-8 and 12-10 end the set, but 11-10 does not.
			int minPointsToWin = (rule.tieBreakPointsMTB.minPointsToWin);
			
			setOver |= (Math.max(score1, score2) == minPointsToWin && (Math.abs(score1-score2))>=2);
			setOver |= (Math.max(score1, score2) >= (minPointsToWin+1) && Math.abs(score1-score2)==2);
			break;
		}
		
		return setOver;
	}
		
	public void setDialogOKButton(Button okButton) {
		this.dialogOKbutton = okButton;
	}
	
	public List<SimpleScore> getScore() {
		
		List<SimpleScore> scores = new ArrayList<SimpleScore>();
		
		// Falling through from row lastSet down to row 1, with each score inserted at index 0,
		// yields the sets in ascending order: lastSet 3 gives row 1, row 2, row 3. A lastSet
		// outside 1 to 5 gives an empty list.
		switch(lastSet) {
		case 5:
			scores.add(0, new SimpleScore(setScore5.getT1(), setScore5.getT2()));
			// No break
		case 4:
			scores.add(0, new SimpleScore(setScore4.getT1(), setScore4.getT2()));
			// No break
		case 3:
			scores.add(0, new SimpleScore(setScore3.getT1(), setScore3.getT2()));
			// No break
		case 2:
			scores.add(0, new SimpleScore(setScore2.getT1(), setScore2.getT2()));
			// No break
		case 1:
			scores.add(0, new SimpleScore(setScore1.getT1(), setScore1.getT2()));
			break;
		}
		
		return scores;
	}
}
