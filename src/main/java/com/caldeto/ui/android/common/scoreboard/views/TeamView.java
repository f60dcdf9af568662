package com.caldeto.ui.android.common.scoreboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.basic.ScoreTextView;
import com.caldeto.ui.android.common.scoreboard.views.basic.TeamTextView;

/**
 * This View is an object whose layout has the team's name and appropriate colour.
 */
public class TeamView extends FrameLayout {
	private TeamTextView txtSBName;
	
	public TeamView(Context context) {
		super(context);
		doInflate();
	}
	
	public TeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate();
	}
	
	public TeamView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate();
	}
	
	/**
	 * The layout must hold a TeamTextView with id txtSBName, or the cast fails.
	 */
	private void doInflate() {
		inflate(getContext(), R.layout.view_scoreboard_team, this);
		txtSBName = (TeamTextView) findViewById(R.id.txtSBName);
	}
	
	/**
	 * Handles the team's name
	 * @param name
	 */
	public void setName(String name) {
		txtSBName.setText(name);
	}
	
	/**
	 * Handles the team's state
	 * @param teamState
	 */
	public void setTeamState (TeamTextView.TeamState teamState) {
		txtSBName.setTeamState(teamState);
	}
	
	/**
	 * Handles the Team State's score
	 * @param scoreState
	 */
	public void setScoreState (ScoreTextView.ScoreState scoreState) {
		// TeamTextView extends ScoreTextView, so the name takes the winner or loser look alongside
		// its team colour.
		txtSBName.setScoreState(scoreState);
	}
}
