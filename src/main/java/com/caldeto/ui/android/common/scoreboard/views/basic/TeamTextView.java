/*
 * Adds a team state, T1 or T2, on top of the winner or loser state that ScoreTextView already
 * sets. Both states end up in one drawable state array, and setTeamState refreshes it only when
 * the value changes.
 */
package com.caldeto.ui.android.common.scoreboard.views.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeto.ui.android.R;

/**
 * This important thing about this class is its ability to change based
 * on its team state
 *
 */
public class TeamTextView extends ScoreTextView {
	
	/**
	 * Only one team state is merged at a time. ScoreTextView also adds its own two slots, so a
	 * call with extraSpace 0 asks the base view for 4 extra slots.
	 */
	private static final int CUSTOM_ATTRS_NUMBER = 2;

	private static final int[] STATE_T1 = {R.attr.state_t1};
	private static final int[] STATE_T2 = {R.attr.state_t2};
	
	public static enum TeamState {
		T1, T2;
		
		/**
		 * Statically resolves a boolean into one of these states
		 * 
		 * @param bool
		 * @return
		 */
		public static TeamState getStateByBoolean (boolean bool) {
			return (bool ? T1 : T2);
		}
	}
	
	private TeamState teamState;
	
	public TeamTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TeamTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TeamTextView(Context context) {
		super(context);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
		
		// A null teamState, which is the value before the first setter call, matches neither
		// branch and adds no team state.
		if (teamState == TeamState.T1) {
			mergeDrawableStates(drawableState, STATE_T1);
		} else if (teamState == TeamState.T2) {
			mergeDrawableStates(drawableState, STATE_T2);
		}
		
		return drawableState;
	}
	
	public void setTeamState(TeamState newTeamState) {
		if (teamState != newTeamState) {
			teamState = newTeamState;
			refreshDrawableState();
		};
	}
}
