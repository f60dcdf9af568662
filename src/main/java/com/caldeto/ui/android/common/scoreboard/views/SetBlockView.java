package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldeto.score.AbstractScore;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * This Class corresponds to a set display on the scoreboards
 * Contains duration and scores
 *
 */
public class SetBlockView extends FrameLayout {

	private static final String EMPTY = "";
	private RobotoTextView txtDuration;
	private SetView viewScoreT1;
	private SetView viewScoreT2;
	
	public SetBlockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}
	
	public SetBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}
	
	public SetBlockView(Context context) {
		super(context);
		doInflate(context);
	}
	
	/**
	 * Inflates the layout and binds the duration and score views
	 * @param context
	 */
	private void doInflate(Context context) {
		inflate(context, R.layout.view_scoreboard_set_block, this);
		
		txtDuration = (RobotoTextView) findViewById(R.id.txtSBSetDuration);
		viewScoreT1 = (SetView) findViewById(R.id.txtSBSetScoreT1);
		viewScoreT2 = (SetView) findViewById(R.id.txtSBSetScoreT2);
	}
	
	/**
	 * Recomputes the duration text. If set to null, hide the duration.
	 */
	public void refreshDuration(String duration) {
		if (duration == null) {
			// INVISIBLE keeps the duration's layout space, so the block keeps its size when no
			// duration is shown.
			txtDuration.setVisibility(INVISIBLE);
		} else {
			txtDuration.setText(duration);
			txtDuration.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * If applicable, reprocesses the Tring of the score
	 */
	public void refreshScore(SetScoreSnapshot setSnapShot, boolean showScoreTieBreak) {
		// Makes the block visible again in case it was hidden before this refresh.
		setVisibility(VISIBLE);
		
		boolean isT1Winner = false;
		boolean isT2Winner = false;
		
		int scoreT1;
		int scoreT2;
		// -1 means no tie-break score; SetView hides the tie-break text for any negative value.
		int scoreTieBreakT1 = -1;
		int scoreTieBreakT2 = -1;
		
		AbstractScore gameScore = setSnapShot.gameScore;
				
		// display the Tiebreak Score on the revealer ONLY if display Enabled
		// MATCH TIEBREAK is always displayed
		// MATCH: we have the MATCH TIE BREAK scores
		if (setSnapShot.isMatchTieBreak && setSnapShot.isComplete && gameScore != null) {
			scoreT1 = gameScore.scoreT1;
			scoreT2 = gameScore.scoreT2;
			
		} else {
			// DEFAULT: we have the set Score that was definitely set (by itself of by the Tie Break)
			scoreT1 = setSnapShot.scoreT1;
			scoreT2 = setSnapShot.scoreT2;

			// compute the tie Break Score
			if (showScoreTieBreak && setSnapShot.isComplete && setSnapShot.tieBreakHasBeenPlayed
					&& gameScore != null) {
				scoreTieBreakT1 = gameScore.scoreT1;
				scoreTieBreakT2 = gameScore.scoreT2;
			}
		}
		
		// The winner is marked only once the set is complete; equal scores on a complete set mark
		// team 2 as winner.
		if (setSnapShot.isComplete) {
			if (scoreT1 > scoreT2) {
				isT1Winner = true;
				isT2Winner = false;
			} else {
				isT1Winner = false;
				isT2Winner = true;
			}
		}
		
		// display the score on the views
		viewScoreT1.refreshScoreSet(isT1Winner, scoreT1, showScoreTieBreak, scoreTieBreakT1);
		viewScoreT2.refreshScoreSet(isT2Winner, scoreT2, showScoreTieBreak, scoreTieBreakT2);
	}
	
	/**
	 * Handles the case when a score is given, whether to the current set score,
	 * or the initial sore 
	 * @param scoreT1
	 * @param scoreT2
	 */
	public void refreshInitialScore(int scoreT1, int scoreT2) {
		setVisibility(VISIBLE);
		
		// no duration
		txtDuration.setText(EMPTY);
		
		// handle score
		viewScoreT1.refreshScoreSet(scoreT1 > scoreT2, scoreT1);
		// The comparison is strict, so equal scores mark neither team as winner.
		viewScoreT2.refreshScoreSet(scoreT2 > scoreT1, scoreT2);	
	}
	
	/**
	 * Clears the views
	 */
	public void clearScore() {
		// Resets both scores to 0 in the loser state and hides the tie-break; the block's
		// visibility and the duration are left as they were.
		viewScoreT1.refreshScoreSet(false, 0);
		viewScoreT2.refreshScoreSet(false, 0);	
	}
	
	/**
	 * Passes the fullscreen mode on to both score views
	 * @param isFullscreen
	 */
	public void setFullscreen (boolean isFullscreen) {
		viewScoreT1.setFullscreen(isFullscreen);
		viewScoreT2.setFullscreen(isFullscreen);	
	}
	
	/**
	 * Handles the actual selection of the Scores
	 * @param isSelected
	 */
	public void select (boolean isSelected) {
		viewScoreT1.setSelected(isSelected);
		viewScoreT2.setSelected(isSelected);
	}
}
