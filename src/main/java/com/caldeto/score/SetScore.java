/*
 * Abstract set score holding its games in order and the match it belongs to. The set's position is
 * looked up in the match's current segment. Duration is the time from the first game's start to
 * the last game's end, less each game's match delay, while the overall delay adds up each game's
 * own delay.
 */
package com.caldeto.score;

import com.google.common.collect.Lists;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.LinkedList;

public abstract class SetScore extends AbstractTennisScore<SetScoreSnapshot> {

	private static final long serialVersionUID = 1L;
    public final LinkedList<GameScore> gameScores;
    protected final MatchScore matchScore;
    public boolean fromInitialScore;
    
    public SetScore(final MatchScore matchScore) {
        this.matchScore = matchScore;
        gameScores = Lists.newLinkedList();
    }
	
    public GameScore getLastGame() {
    	if(gameScores.isEmpty()) return null;
    	return gameScores.getLast();
    }
    
    @Override
	public String toString() {
		return ScoreRenderer.render(getSnapshot(), true).trim();
	}

	public GameScoreSnapshot getLastGameScoreSnapshot() {
		final GameScore lastGame = getLastGame();
		return lastGame != null ? lastGame.getSnapshot() : null;
	}

	public int getSetIndexInMatch() {
		// Position among the current segment's sets. It is -1 when the set is not there, for
		// example a set from an earlier segment.
		return matchScore.getCurrentSets().indexOf(this);
	}
	
	@Override
	public long getOverallDuration() {
		if(!gameScores.isEmpty()) {
			// For example, a first game beginning at 1000 and a last game ending at 5000, with
			// game delays of 300 and 200, give 3500.
			long duration = gameScores.getLast().getEndTime() - gameScores.getFirst().getBeginTime();
			for(GameScore game : gameScores) {
				duration -= game.getOverallMatchDelay(false);
			}
			return duration;
		}
    	else return 0;
	}

	@Override
	public long getOverallDelay() {
		// Zero when the set has no games.
		long delay = 0;
		for(GameScore game : gameScores) {
			delay += game.getOverallDelay();
		}
		return delay;
	}
	
}
