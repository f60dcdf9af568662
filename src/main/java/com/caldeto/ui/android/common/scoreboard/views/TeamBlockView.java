package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.common.scoreboard.views.basic.ScoreTextView;
import com.caldeto.ui.android.common.scoreboard.views.basic.TeamTextView;

/**
 * This class corresponds to a team display on the scoreboards
 * Contains duration, name and score states
 *
 */
public class TeamBlockView extends FrameLayout {

	private RobotoTextView txtSBMatchDuration;
	private TeamView txtSBTeam1;
	private TeamView txtSBTeam2;
	
	public TeamBlockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}
	
	public TeamBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}
	
	public TeamBlockView(Context context) {
		super(context);
		doInflate(context);
	}
	
	/**
	 * Inflates the layout and binds the duration and team views
	 * @param context
	 */
	private void doInflate(Context context) {
		// The layout must hold views with these ids and types, or the casts below fail at
		// inflation.
		inflate(context, R.layout.view_scoreboard_team_block, this);
		
		txtSBMatchDuration = (RobotoTextView) findViewById(R.id.txtSBMatchDuration);
		txtSBTeam1 = (TeamView) findViewById(R.id.txtSBTeam1);
		txtSBTeam2 = (TeamView) findViewById(R.id.txtSBTeam2);
	}
	
	/**
	 * Handles the team 1 name
	 */
	public void setTeam1Name(String name) {
		txtSBTeam1.setName(name);
	}
	
	/**
	 * Handles the team 2 name
	 */
	public void setTeam2Name(String name) {
		txtSBTeam2.setName(name);
	}
	
	/**
	 * Handles the match Duration
	 */
	public void setMatchDuration(String duration) {
		// Only the text changes; whether it is shown is set separately through
		// setMatchDurationVisibility.
		txtSBMatchDuration.setText(duration);
	}
	
	/**
	 * Sets the match duration visibility
	 */
	public void setMatchDurationVisibility(int visibility) {
		// Expects View.VISIBLE, INVISIBLE or GONE, passed straight to the duration text.
		txtSBMatchDuration.setVisibility(visibility);
	}
	
	/**
	 * Handles the team 1 state
	 */
	public void setTeam1State(TeamTextView.TeamState state) {
		// Team state and score state both end up on the same TeamTextView and are merged into one
		// drawable state.
		txtSBTeam1.setTeamState(state);
	}
	
	/**
	 * Handles the team 1 Score State
	 */
	public void setTeam1ScoreState(ScoreTextView.ScoreState state) {
		txtSBTeam1.setScoreState(state);
	}
	
	/**
	 * Handles the team 2 State
	 */
	public void setTeam2State(TeamTextView.TeamState state) {
		txtSBTeam2.setTeamState(state);
	}
	
	/**
	 * Handles the team 2 Score State
	 */
	public void setTeam2ScoreState(ScoreTextView.ScoreState state) {
		txtSBTeam2.setScoreState(state);
	}
}
