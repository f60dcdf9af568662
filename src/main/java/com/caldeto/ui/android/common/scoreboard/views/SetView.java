package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.basic.ScoreTextView;
import com.caldeto.ui.android.common.scoreboard.views.custom.ScoreboardTableLayout;

/**
 * This View corresponds to a set whose layout has the set's State 
 * 
 *
 */
public class SetView extends FrameLayout {	
	private ScoreboardTableLayout scoreboardSetContainer;
	private ScoreTextView txtSetScore;
	private ScoreTextView txtSetTBScore;
	
	public SetView(Context context) {
		super(context);
		doInflate();
	}
	
	public SetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate();
	}
	
	public SetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate();
	}
	
	/**
	 * Handles the layout inflation
	 */
	private void doInflate() {
		inflate(getContext(), R.layout.view_scoreboard_set, this);
		
		scoreboardSetContainer = (ScoreboardTableLayout) findViewById(R.id.scoreboardSetContainer);
		txtSetScore = (ScoreTextView) findViewById(R.id.txtSBScoreSet);
		txtSetTBScore = (ScoreTextView) findViewById(R.id.txtSBSetScoreTB);
	}
	
	/**
	 * Handles the score's refresh
	 * No Tie BRs
	 * 
	 * @param isStateWinner
	 * @param setScore
	 */
	public void refreshScoreSet(boolean isStateWinner, int setScore) {
		// Passing -1 with display off keeps the tie-break text hidden.
		refreshScoreSet(isStateWinner, setScore, false, -1);
	}
	
	/**
	 * Handles the score's REfresh, including Tie Breaks
	 * 
	 * @param isStateWinner
	 * @param setScore
	 * @param showTieBreak
	 */
	public void refreshScoreSet(boolean isStateWinner, int setScore, boolean showTieBreak, int scoreTieBreak) {
		txtSetScore.setText(String.valueOf(setScore));

		// A negative tie-break score means there is none. GONE removes the text from layout, so
		// the set score takes its space.
		if (showTieBreak && scoreTieBreak >= 0) {
			txtSetTBScore.setVisibility(VISIBLE);
			txtSetTBScore.setText(String.valueOf(scoreTieBreak));
		} else {
			txtSetTBScore.setVisibility(GONE);
			txtSetTBScore.setText("");
		}
		
		// Only the set score takes the winner or loser state; the tie-break text keeps its own
		// look.
		ScoreTextView.ScoreState state = ScoreTextView.ScoreState.getStateByBoolean(isStateWinner);
		txtSetScore.setScoreState(state);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setSelected(boolean)
	 */
	@Override
	public void setSelected(boolean isSelected) {
		// Forwards the selection to the container and both texts, so their selected-state
		// drawables update with this view.
		super.setSelected(isSelected);
		selectSet(isSelected);
	}

	/**
	 * This is the method that handles the actual selection
	 */
	public void selectSet(boolean isSelected) {
			scoreboardSetContainer.setSelected(isSelected);
			txtSetScore.setSelected(isSelected);
			txtSetTBScore.setSelected(isSelected);
	}
	
	/**
	 * Handles the fullscreen rospect of this View
	 * @param isFullscreen
	 */
	public void setFullscreen (boolean isFullscreen) {
		scoreboardSetContainer.setFullscreen(isFullscreen);
	}
}
