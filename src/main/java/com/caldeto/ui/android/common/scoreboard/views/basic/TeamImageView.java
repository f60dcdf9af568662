/*
 * Adds five independent on/off flags to an image view and exposes each one as a custom drawable
 * state that drawables can react to. Each setter stores its flag and calls refreshDrawableState
 * only when the value changes, which makes the framework run onCreateDrawableState again. That
 * method merges one state for each flag that is true. All flags start false, so a new view reports
 * none of these states.
 */
package com.caldeto.ui.android.common.scoreboard.views.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldeto.ui.android.R;

/**
 * This View adds customized functionality to the basic ImageView.
 * Apart from being able to call RefreshDrawableState(),
 * which is an objective for XML, the view gains Attributes such as
 * 1. Is it Team 1?
 * 
 *
 */
public class TeamImageView extends AppCompatImageView {
	/**
	 * One slot per flag, so there is room even when all five are true; with fewer slots, merging
	 * would not fit in the array the parent returns.
	 */
	private static final int CUSTOM_ATTRS_NUMBER = 5;
	
	private static final int[] IS_TEAM_1 = {R.attr.isTeam1};
	private static final int[] IS_WINNER = {R.attr.isWinner};
	private static final int[] IS_ERROR = {R.attr.isError};
	private static final int[] IS_DEFINER = {R.attr.isDefiner};
	private static final int[] IS_SERVER = {R.attr.isServer};
	
	private boolean isTeam1;
	private boolean isWinner;
	private boolean isError;
	private boolean isDefiner;
	private boolean isServer;
	
	public TeamImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TeamImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TeamImageView(Context context) {
		super(context);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ImageView#onCreateDrawableState(int)
	 */

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// For example, with only isWinner and isServer true, the result holds the base states
		// followed by the winner state and then the server state, in the order the checks run.
		int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
		
		if (isTeam1) {
			mergeDrawableStates(drawableState, IS_TEAM_1);
		}
		if (isWinner) {
			mergeDrawableStates(drawableState, IS_WINNER);
		}
		if (isError) {
			mergeDrawableStates(drawableState, IS_ERROR);
		}
		if (isDefiner) {
			mergeDrawableStates(drawableState, IS_DEFINER);
		}
		if (isServer) {
			mergeDrawableStates(drawableState, IS_SERVER);
		}
		
		return drawableState;
	}
	
	public boolean isTeam1() {
		return isTeam1;
	}

	public void setTeam1(boolean newIsTeam1) {
		// Skipping equal values avoids a needless drawable-state pass, and every setter below uses
		// the same guard.
		if (isTeam1 != newIsTeam1) {
			isTeam1 = newIsTeam1;
			refreshDrawableState();
		}
	}
	
	public boolean isWinner() {
		return isWinner;
	}

	public void setWinner(boolean newIsWinner) {
		if (isWinner != newIsWinner) {
			isWinner = newIsWinner;
			refreshDrawableState();
		}
	}
	
	public boolean isError() {
		return isError;
	}

	public void setError(boolean isError) {
		if (this.isError != isError) {
			this.isError = isError;
			refreshDrawableState();
		}
	}

	public boolean isDefiner() {
		return isDefiner;
	}

	public void setDefiner(boolean newIsDefiner) {
		if (isDefiner != newIsDefiner) {
			isDefiner = newIsDefiner;
			refreshDrawableState();
		}
	}

	public boolean isServer() {
		return isServer;
	}

	public void setServer(boolean newIsServer) {
		if (isServer != newIsServer) {
			isServer = newIsServer;
			refreshDrawableState();
		}
	}	
}
