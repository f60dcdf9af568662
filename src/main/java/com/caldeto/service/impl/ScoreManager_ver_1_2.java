/*
 * Keeps a match's score up to date: each point changes a game score, finished games are counted
 * into set scores, and finished sets decide the winner. The score is held in the match as a list
 * of set scores, and each set holds a list of game scores. updateScore adds or removes one point,
 * recalculates the game, set and match totals, and then opens the next game or set when one has
 * ended. initializeScore rebuilds the whole score from the configured initial set scores and then
 * replays the match's points through updateScore. isGameOver and isSetOver also write each score's
 * complete flag, and later steps rely on those flags.
 */
package com.caldeto.service.impl;

import com.caldeto.InitialScore_ver_2_2;
import com.caldeto.Match_ver_1_2;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_2;
import com.caldeto.Team_ver_2_2;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.enums.scoring.Deuce_ver_2_2;
import com.caldeto.enums.scoring.TieBreakConfig_ver_1_2;
import com.caldeto.score.GameScore_ver_1_2;
import com.caldeto.score.MatchScore_ver_1_2;
import com.caldeto.score.ScoreRenderer_ver_1_2;
import com.caldeto.score.SetScore_ver_1_2;
import com.caldeto.service.IScoreManager_ver_1_2;

import java.util.List;

/**
 * The class has no fields, so all state is read from and written to the Match and score objects
 * passed in.
 */
@Deprecated
public class ScoreManager_ver_1_2 implements IScoreManager_ver_1_2 {

	@Override
	public boolean isBreakPointNow(GameScore_ver_1_2 gameScore) {
		// Points in a tiebreak game are never reported as break points.
		if (gameScore.tieBreakConfig.isTieBreak())
			return false;

		// Swap the scores so that scoreT1 belongs to the team that serves first in this game and
		// scoreT2 to the receiving team.
		int scoreT1 = gameScore.isT1StartsToServe ? gameScore.scoreT1 : gameScore.scoreT2;
		int scoreT2 = gameScore.isT1StartsToServe ? gameScore.scoreT2 : gameScore.scoreT1;

		int difference = scoreT2 - scoreT1;
		int gameEnd = TieBreakConfig_ver_1_2.NO_TIEBREAK.minPointsToWin;
		// It is a break point when the receiver is one point short of gameEnd and ahead, or is
		// past that point and leads by exactly one.
		boolean isBreakPoint = scoreT2 == gameEnd- 1 && difference >= 1 || scoreT2 > gameEnd- 1 && difference == 1;

		if (isBreakPoint)
			return isBreakPoint;

		// With NO_AD a level score of 3 all, and with _3RD_DECIDES a level score of 5 all, means
		// the next point decides the game, so it counts as a break point.
		switch (gameScore.deuce) {
			case NO_AD:
				isBreakPoint |= scoreT2 == scoreT1 && scoreT2 == 3;
				break;
			case _3RD_DECIDES:
				isBreakPoint |= scoreT2 == scoreT1 && scoreT2 == 5;
				break;
		}

		return isBreakPoint;
	}

	/**
	 * Appends a set and throws once the list already holds sets.max sets; with max 3, list sizes 0
	 * and 1 give normal sets, size 2 gives the last set, and size 3 throws.
	 */
	private SetScore_ver_1_2 startNewSet(Match_ver_1_2 match) {
		Rule_ver_1_2 scoreConfig = match.scoreConfig;
		int scoreSize = match.score.setsScores.size();
		int maxSets = scoreConfig.sets.max;

		if (scoreSize > maxSets - 1)
			throw new IllegalArgumentException("Can't start more sets");

		boolean isLastSet = scoreSize == maxSets - 1;
		// The new set is played as a match tiebreak if the rules always use one, or if this is the
		// last set and the last-set rule asks for it.
		boolean matchTieBreak = scoreConfig.matchTieBreak || isLastSet && scoreConfig.lastSetMatchTieBreak();
		boolean isTieBreakToBePlayed = !isLastSet || scoreConfig.lastSetPlayTieBreak();

		SetScore_ver_1_2 newSet = new SetScore_ver_1_2(matchTieBreak, isTieBreakToBePlayed);
		match.score.setsScores.add(newSet);
		return newSet;
	}

	/**
	 * Expects a current set to exist, because the new game is appended to it.
	 */
	private GameScore_ver_1_2 startNewGame(Match_ver_1_2 match, boolean t1servesNow) {
		int scoreSize = match.score.setsScores.size();
		Rule_ver_1_2 scoreConfig = match.scoreConfig;
		SetScore_ver_1_2 currentSetScore = match.score.getCurrentSetScore();
		int maxSets = scoreConfig.sets.max;
		// The current set is already in the list here, so size == max marks the last set, which
		// matches the size == max - 1 check made before the append in startNewSet.
		boolean isLastSet = scoreSize == maxSets;
		boolean isTieBreakToBePlayed = !isLastSet || scoreConfig.lastSetPlayTieBreak();
		boolean isMatchTieBreak = scoreConfig.matchTieBreak || isLastSet && scoreConfig.lastSetMatchTieBreak();

		TieBreakConfig_ver_1_2 tieBreakConfig;

		// A match tiebreak takes priority, a regular tiebreak is used only at 6 games all, and
		// either kind is used only when tiebreaks are allowed in this set.
		if (isTieBreakToBePlayed && (isMatchTieBreak || isTieBreakScore(currentSetScore))) {
			if (isMatchTieBreak)
				tieBreakConfig = TieBreakConfig_ver_1_2.MATCH_TIEBREAK;
			else
				tieBreakConfig = TieBreakConfig_ver_1_2.REGULAR_TIEBREAK;
		} else
			tieBreakConfig = TieBreakConfig_ver_1_2.NO_TIEBREAK;

		// Tiebreak games get UNDEFINED deuce, so isGameOver applies only its plain win-by-two rule
		// to them.
		Deuce_ver_2_2 deuce = tieBreakConfig.isTieBreak() ? Deuce_ver_2_2.UNDEFINED : match.scoreConfig.deuce;

		GameScore_ver_1_2 newGame = new GameScore_ver_1_2(t1servesNow, tieBreakConfig, deuce);
		currentSetScore.gameScores.add(newGame);
		return newGame;
	}

	/**
	 * A regular tiebreak starts only at 6 games all.
	 */
	private boolean isTieBreakScore(SetScore_ver_1_2 setScore) {
		return setScore.scoreT1 == 6 && setScore.scoreT2 == 6;
	}

	@Override
	public void initializeScore(Match_ver_1_2 match, boolean t1servesNow) {
		// The score is always rebuilt from scratch, so calling this again discards any earlier
		// progress.
		match.t1servesNow = t1servesNow;
		match.score = new MatchScore_ver_1_2();
		// With FINAL_SCORE only the saved set scores are loaded, no points are replayed, and
		// calculateMatchWinnerOnlySavedScore then marks the match FINISHED.
		if (StatsDeepness.FINAL_SCORE.equals(match.statsDeepness)) {
			InitialScore_ver_2_2 initialScore = match.scoreConfig.initialScore;
			if (initialScore != null) {
				for (Pair_ver_2_2 s : initialScore.setScores) {
					SetScore_ver_1_2 newSet = startNewSet(match);
					newSet.scoreT1 = s.first;
					newSet.scoreT2 = s.second;
				}
			}
			calculateMatchWinnerOnlySavedScore(match);
		} else {
			SetScore_ver_1_2 currentSet = null;
			InitialScore_ver_2_2 initialScore = match.scoreConfig.initialScore;
			if (initialScore != null) {
				for (Pair_ver_2_2 p : initialScore.setScores) {
					SetScore_ver_1_2 newSet = startNewSet(match);
					newSet.scoreT1 = p.first;
					newSet.scoreT2 = p.second;
					// Remember the last initial set that is not finished so that points can
					// continue in it; isSetOver also sets that set's complete flag.
					if (!isSetOver(newSet)) {
						currentSet = newSet;
					}
				}
			}

			// Points with no result are skipped, but currentSet is still refreshed after each
			// point.
			for (Point_ver_2_2 point : match.points) {
				if (point.pointResult != null) {
					updateScore(match, point, true);
				}
				currentSet = match.score.getCurrentSetScore();
			}
			Team_ver_2_2 winner = calculateMatchWinner(match);
			GameScore_ver_1_2 currentGame;

			// While there is no winner, make sure a set and a game exist so that the next point
			// has somewhere to go.
			if (winner == null) {
				if (currentSet == null) {
					currentSet = startNewSet(match);
				}
				currentGame = currentSet.getCurrentGameScore();
				if (currentGame == null) {
					startNewGame(match, t1servesNow);
				}
			}
		}
		match.scoreCachedT1 = ScoreRenderer_ver_1_2.render(match.score, true, true);
		match.scoreCachedT2 = ScoreRenderer_ver_1_2.render(match.score, false, true);
	}

	/**
	 * Counts set wins by comparing raw set scores and ignores level sets; equal counts give
	 * NO_RESULT, yet the state is always FINISHED.
	 */
	private void calculateMatchWinnerOnlySavedScore(Match_ver_1_2 match) {
		MatchScore_ver_1_2 scoreDetails = match.score;
		int scoreTeam1 = 0;
		int scoreTeam2 = 0;
		for (SetScore_ver_1_2 s : scoreDetails.setsScores) {
			int setT1 = s.scoreT1;
			int setT2 = s.scoreT2;
			if (setT1 > setT2) {
				scoreTeam1++;
			} else if (setT1 < setT2) {
				scoreTeam2++;
			}
		}
		Team_ver_2_2 winner;
		if (scoreTeam1 != scoreTeam2) {
			int difference = scoreTeam1 - scoreTeam2;
			if (difference > 0) {
				winner = match.t1;
			} else {
				winner = match.t2;
			}
		} else
			winner = null;

		scoreDetails.scoreT1 = scoreTeam1;
		scoreDetails.scoreT2 = scoreTeam2;
		scoreDetails.complete = winner != null;
		match.state = MatchStatus_ver_2_2.FINISHED;
		match.result = winner == null ? MatchResult_ver_2_2.NO_RESULT : winner.equals(match.t1) ? MatchResult_ver_2_2.T1_WON : MatchResult_ver_2_2.T2_WON;
	}

	@Override
	public Team_ver_2_2 calculateMatchWinner(Match_ver_1_2 match) {
		Team_ver_2_2 winner = null;
		MatchScore_ver_1_2 scoreDetails = match.score;
		int scoreTeam1 = 0;
		int scoreTeam2 = 0;
		// Only sets that isSetOver accepts are counted, so a set still in progress does not count.
		for (SetScore_ver_1_2 s : scoreDetails.setsScores) {
			if (isSetOver(s)) {
				if (s.scoreT1 > s.scoreT2) {
					scoreTeam1++;
				} else {
					scoreTeam2++;
				}
			}
		}

		if (scoreTeam1 != scoreTeam2) {
			int difference = scoreTeam1 - scoreTeam2;
			// Sets needed to win the match: with max 3, 3/2 = 1.5 rounds to 2; with max 5, 2.5
			// rounds to 3.
			int scoreToWinSet = (int) Math.round((double) match.scoreConfig.sets.max / 2);
			int max = Math.max(scoreTeam1, scoreTeam2);
			if (max == scoreToWinSet) {
				if (difference > 0) {
					winner = match.t1;
				} else {
					winner = match.t2;
				}
			}
		}

		scoreDetails.scoreT1 = scoreTeam1;
		scoreDetails.scoreT2 = scoreTeam2;
		scoreDetails.complete = winner != null;
		// Besides returning the winner, this writes the set counts, complete flag, state and
		// result onto the match.
		match.state = winner == null ? MatchStatus_ver_2_2.PLAY : MatchStatus_ver_2_2.FINISHED;
		match.result = winner == null ? MatchResult_ver_2_2.NO_RESULT : winner.equals(match.t1) ? MatchResult_ver_2_2.T1_WON : MatchResult_ver_2_2.T2_WON;


		return winner;
	}

	@Override
	public boolean isSetOver(SetScore_ver_1_2 setScore) {
		int scoreT1 = setScore.scoreT1;
		int scoreT2 = setScore.scoreT2;

		boolean isOver;
		if (setScore.matchTieBreak) {
			// A match tiebreak set holds the result of its single tiebreak game, so any non-zero
			// score means the set is over.
			isOver = scoreT1 > 0 || scoreT2 > 0;
		} else {
			// Needs more than 5 games and a lead of two: 6-4 and 7-5 end the set, but 6-5 does
			// not.
			boolean superiority = Math.max(scoreT1, scoreT2) > 5 && Math.abs(scoreT1 - scoreT2) > 1; //TODO: obtain value (5) from Rules
			if (!setScore.tieBreakToBePlayed) {
				isOver = superiority;
			} else {
				// When a tiebreak is played, 7-6 also ends the set.
				isOver = (Math.max(scoreT1, scoreT2) == 7 && Math.min(scoreT1, scoreT2) == 6) || superiority; //TODO: obtain values from Rules
			}
		}

		setScore.complete = isOver;
		return isOver;
	}

	@Override
	public boolean isGameOver(GameScore_ver_1_2 gameScore) {

		int scoreT1 = gameScore.scoreT1;
		int scoreT2 = gameScore.scoreT2;
		// minPointsToWin comes from the game's tiebreak config, so regular games, tiebreaks and
		// match tiebreaks each use their own target.
		int tiebreakEndSetAt = gameScore.tieBreakConfig.minPointsToWin;

		boolean isGameOver = false;

		switch (gameScore.deuce) {
			case NO_AD:
				// With NO_AD the first side to 4 points wins, so 4-3 ends the game.
				isGameOver = Math.max(scoreT1, scoreT2) >= 4 //TODO: same as above, obtain scores from somewhere
						|| (Math.max(scoreT1, scoreT2) >= tiebreakEndSetAt  && Math.abs(scoreT1 - scoreT2) >= 2);
				break;
			case _3RD_DECIDES:
				// With _3RD_DECIDES the game ends once either side reaches 6 points.
				isGameOver = Math.max(scoreT1, scoreT2) >= 6 //TODO: same as above, obtain scores from somewhere
						|| (Math.max(scoreT1, scoreT2) >= tiebreakEndSetAt  && Math.abs(scoreT1 - scoreT2) >= 2);
				break;
			default:
				isGameOver = Math.max(scoreT1, scoreT2) >= tiebreakEndSetAt  && Math.abs(scoreT1 - scoreT2) >= 2;
				break;
		}

		gameScore.complete = isGameOver;
		return isGameOver;
	}

	@Override
	public void updateScore(Match_ver_1_2 match, Point_ver_2_2 point, boolean isAdding) {

		SetScore_ver_1_2 currentSetScore = match.score.getCurrentSetScore();
		List<SetScore_ver_1_2> setsScores = match.score.setsScores;

		if (currentSetScore == null) {
			if (isAdding) {
				currentSetScore = startNewSet(match);
			} else {
				// When undoing with no current set, fall back to the last set in the list.
				currentSetScore = setsScores.get(setsScores.size() - 1);
			}
		}

		GameScore_ver_1_2 currentGameScore = currentSetScore.getCurrentGameScore();

		boolean pointPlayed = point.isPlayed();
		if (pointPlayed) {
			if (isAdding) {
				if (currentGameScore == null) {
					currentGameScore = startNewGame(match, point.t1serves);
				}
			} else {
				// An empty 0-0 game was opened after the point being undone, so drop it, or drop
				// the whole set if this is its only game, and go back to the game where that point
				// was scored.
				if (currentGameScore.scoreT1 == 0 && currentGameScore.scoreT2 == 0) {
					if (currentSetScore.gameScores.size() == 1) {
						setsScores.remove(currentSetScore);
						currentSetScore = setsScores.get(setsScores.size() - 1);
					} else {
						List<GameScore_ver_1_2> gameScores = currentSetScore.gameScores;
						gameScores.remove(gameScores.size() - 1);
					}
					currentGameScore = currentSetScore.getCurrentGameScore();
				}
				// Removing a point can reopen a finished set, and isSetOver sets this flag again
				// later.
				currentSetScore.complete = false;
			}

			calculateGameScore(currentGameScore, point, isAdding);
			calculateSetScore(match, currentSetScore);

			// Runs before the game-over check below, because that check reads
			// match.score.complete, which this call sets.
			calculateMatchWinner(match);

		}
		// This check runs even when the point was not played, so the next game or set is still
		// opened as needed.
		if (isGameOver(currentGameScore)) {
			if (isSetOver(currentSetScore)) {
				if (match.score.complete) {
					match.state = MatchStatus_ver_2_2.FINISHED;
				} else {
					startNewSet(match);
				}
			}

			if (!MatchStatus_ver_2_2.FINISHED.equals(match.state)) {
				// Service in the next game goes to the team that did not serve first in the game
				// just finished.
				match.t1servesNow = !currentGameScore.isT1StartsToServe;
				startNewGame(match, match.t1servesNow);
			}
		} else {
			// When undoing, the server is restored from the undone point.
			if (!isAdding)
				match.t1servesNow = point.t1serves;
			else if (currentGameScore.tieBreakConfig.isTieBreak()
					&& (currentGameScore.scoreT1 + currentGameScore.scoreT2 + 2) % 2 == (isAdding ? 1 : 0)) {
				match.swapServer();
			}
		}

		return;

	}

	/**
	 * Recounts the set from its finished games and adds the configured initial score for the set
	 * at the same index; an initial 3-2 plus two games won by T1 gives 5-2.
	 */
	private void calculateSetScore(Match_ver_1_2 match, SetScore_ver_1_2 setScore) {

		int gameScoreT1 = 0;
		int gameScoreT2 = 0;

		for (GameScore_ver_1_2 ga : setScore.gameScores) {
			if (isGameOver(ga)) {
				if (ga.scoreT1 > ga.scoreT2) {
					gameScoreT1++;
				} else {
					gameScoreT2++;
				}
			}
		}

		int index = match.score.setsScores.indexOf(setScore);
		int t1InitialSetScore = 0;
		int t2InitialSetScore = 0;
		InitialScore_ver_2_2 initialScore = match.scoreConfig.initialScore;
		if (initialScore != null && index < initialScore.setScores.length) {
			t1InitialSetScore = initialScore.setScores[index].first;
			t2InitialSetScore = initialScore.setScores[index].second;
		}

		setScore.scoreT1 = gameScoreT1 + t1InitialSetScore;
		setScore.scoreT2 = gameScoreT2 + t2InitialSetScore;

		return;

	}

	private void calculateGameScore(GameScore_ver_1_2 gameScore, Point_ver_2_2 point, boolean isAdding) {

		// Adding gives +1 and undoing gives -1 to the team that won the point.
		int value = isAdding ? 1 : -1;

		// The point winner is the server if serverWon is true and the receiver otherwise; t1serves
		// decides which team that is.
		boolean serverWon = point.serverWon();
		if (serverWon) {
			if (point.t1serves) {
				gameScore.scoreT1 += value;
			} else {
				gameScore.scoreT2 += value;
			}
		} else {
			if (point.t1serves) {
				gameScore.scoreT2 += value;
			} else {
				gameScore.scoreT1 += value;
			}
		}

		// The break point flag is recalculated after every change, including an undo.
		boolean isBreakPoint = isBreakPointNow(gameScore);
		gameScore.isBreakpoint = isBreakPoint;

		return;
	}

}
