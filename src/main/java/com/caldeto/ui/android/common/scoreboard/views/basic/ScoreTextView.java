package com.caldeto.ui.android.common.scoreboard.views.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * This important thing about this class is that is builds on a basic RobotoTextView
 * Given the Score State, its look will change, as specifically called by the super class
 * based on scoreState
 *
 */
public class ScoreTextView extends RobotoTextView {
	
	/**
	 * Reserves drawable-state slots for this class; at most one of the two states is merged at a
	 * time.
	 */
	private static final int CUSTOM_ATTRS_NUMBER = 2;
	private static final int[] STATE_WINNER = {R.attr.state_winner};
	private static final int[] STATE_LOSER = {R.attr.state_loser};
	
	public static enum ScoreState {
		WINNWR, LOSER;
		
		/**
		 * Statically resolves a boolean into one of these states
		 * 
		 * @param bool
		 * @return
		 */
		public static ScoreState getStateByBoolean (boolean bool) {
			return (bool ? WINNWR : LOSER);
		}
	}

	/**
	 * Null until first set. While null, neither winner nor loser state is merged.
	 */
	private ScoreState scoreState;
	
	public ScoreTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ScoreTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ScoreTextView(Context context) {
		super(context);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Subclasses add their own slot count to extraSpace before calling here, so the reserved
		// slots of each level add up.
		int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
		
		if (scoreState == ScoreState.WINNWR) {
			mergeDrawableStates(drawableState, STATE_WINNER);
		} else if (scoreState == ScoreState.LOSER) {
			mergeDrawableStates(drawableState, STATE_LOSER);
		}
		
		return drawableState;
	}

	public void setScoreState(ScoreState newScoreState) {
		// An unchanged state skips the drawable refresh.
		if (scoreState != newScoreState) {
			scoreState = newScoreState;
			refreshDrawableState();
		}
	}
}
