/*
 * Keeps a match's score tree of match, sets and games in step with its list of points.
 * initializeScore rebuilds that tree from the initial set scores and then replays each recorded
 * point through updateScore; when only the final score is kept, it builds sets from the initial
 * scores and decides the result directly. updateScore applies or undoes one point, recounts the
 * game and set totals, and re-evaluates the winner. It then opens the next set or game and rotates
 * service as needed. The set and game types and their point targets come from the match rule.
 */
package com.caldeto.managers.impl;

import com.caldeto.Match_ver_2_2_5;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_2_2_5;
import com.caldeto.Team_ver_2_2;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.MatchType_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;
import com.caldeto.enums.scoring.TieBreakServiceRotation_ver_2_2;
import com.caldeto.managers.IScoreManager_ver_2_2_5;
import com.caldeto.score.AbstractScore_ver_2_2;
import com.caldeto.score.GameScore_ver_2_2;
import com.caldeto.score.MatchScore_ver_2_2;
import com.caldeto.score.SetScoreLimitGames_ver_2_2;
import com.caldeto.score.SetScoreLimitTime_ver_2_2;
import com.caldeto.score.SetScoreMTB_ver_2_2;
import com.caldeto.score.SetScoreRegular_ver_2_2;
import com.caldeto.score.SetScoreSaved_ver_2_2;
import com.caldeto.score.SetScore_ver_2_2;
import com.caldeto.ui.util.ScoreRenderer_ver_2_2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ScoreManager_ver_2_2_5 implements IScoreManager_ver_2_2_5 {

	/**
	 * Creates a set score whose type follows rule.matchType and appends it to the match; with no
	 * rule a saved set is used. In REGULAR play the final set may be a match tie-break. Otherwise
	 * the set's tie-break becomes NO_TB when it is the last set and the rule says the last set
	 * plays no tie-break, while NO_TB_PLAY_GAME is kept as it is.
	 */
	private SetScore_ver_2_2 startNewSet(Match_ver_2_2_5 match) {
		SetScore_ver_2_2 longestSetScore = null;
		Rule_ver_2_2_5 rule = match.rule;
		
		if (rule != null) {
            switch (rule.matchType) {
                case REGULAR: {
                    boolean lastSet = isLastSetNow(match);
                    if (rule.isMatchTieBreakNow(lastSet)) {
                        longestSetScore = new SetScoreMTB_ver_2_2(rule.tieBreakPointsMTB);
                    } else {
                        TieBreakRegularSet_ver_2_2 setTieBreak = rule.tieBreak;
                        if (!TieBreakRegularSet_ver_2_2.NO_TB_PLAY_GAME.equals(setTieBreak)) {
                            if (lastSet && !rule.lastSetPlayTieBreak()) {
                                setTieBreak = TieBreakRegularSet_ver_2_2.NO_TB;
                            } else {
                                setTieBreak = rule.tieBreak;
                            }
                        }
                        longestSetScore = new SetScoreRegular_ver_2_2(rule.firstToGames, setTieBreak, rule.tieBreakPoints);
                    }
                    break;
                }

                case TIE_BREAKS:
                    longestSetScore = new SetScoreMTB_ver_2_2(rule.tieBreakPointsMTB);
                    break;

                case LIMITED_GAMES:
                    longestSetScore = new SetScoreLimitGames_ver_2_2(rule.limitGames, match.initialScore);
                    break;

                case LIMITED_TIME:
                    longestSetScore = new SetScoreLimitTime_ver_2_2(rule.limitTime, match.points);
                    break;

                default:
                    throw new IllegalArgumentException("Cannot start set for " + rule.matchType);
            }
        } else {
			longestSetScore = new SetScoreSaved_ver_2_2();
		}

		match.score.setsScores.add(longestSetScore);
		return longestSetScore;
	}

	/**
	 * The set about to start has an index equal to the number of sets already stored. For example,
	 * with bestOfSets.max of 3 and two sets stored, index 2 is the last set. A third stored set
	 * would give index 3, which exceeds 2 and throws.
	 */
	private static boolean isLastSetNow(Match_ver_2_2_5 match) {
		Rule_ver_2_2_5 rule = match.rule;
		int nextSetNumber = match.score.setsScores.size();
		if (nextSetNumber > rule.bestOfSets.max - 1) {
			throw new IllegalArgumentException("Can't start more sets");
		}
		return nextSetNumber == (rule.bestOfSets.max - 1);
	}
	
	/**
	 * Chooses the game's points target: tie-break points when a regular set is in its tie-break,
	 * match tie-break points for an MTB set, and rule.deuce otherwise. The game is appended to the
	 * current set, so a current set must already exist.
	 */
	private GameScore_ver_2_2 startNewGame(Match_ver_2_2_5 match, boolean t1serves) {
		GameScore_ver_2_2 newGameScore;
		SetScore_ver_2_2 setScore = match.score.getCurrentSetScore();
		if (setScore instanceof SetScoreRegular_ver_2_2) {
			if (((SetScoreRegular_ver_2_2)setScore).isTieBreakScoreNow()) {
				newGameScore = new GameScore_ver_2_2(t1serves, match.rule.tieBreakPoints);
			} else {
				newGameScore = new GameScore_ver_2_2(t1serves, match.rule.deuce);
			}
		} else if (setScore instanceof SetScoreMTB_ver_2_2) {
			newGameScore = new GameScore_ver_2_2(t1serves, match.rule.tieBreakPointsMTB);
		} else {			
			newGameScore = new GameScore_ver_2_2(t1serves, match.rule.deuce);
		}
		setScore.gameScores.add(newGameScore);
		return newGameScore;
	}

	@Override
	public void initializeScore(Match_ver_2_2_5 match, boolean t1serves) {
		match.t1servesNow = t1serves;
			
		if (!StatsDeepness.FINAL_SCORE.equals(match.statsDeepness)) {
			// In detailed mode the score is rebuilt from scratch, so earlier set and game objects
			// are discarded.
			match.score = new MatchScore_ver_2_2 (match.rule.bestOfSets, match.rule.matchType);
			SetScore_ver_2_2 setScore = null;
			if (match.initialScore != null) {
				// Each initial pair becomes a pre-filled set. Only an incomplete one is kept for
				// play, so an initial score made only of finished sets leaves setScore null until
				// points are replayed.
				for (Pair_ver_2_2 setScoreFromInitial : match.initialScore.setScores) {
					SetScore_ver_2_2 newSetScore = startNewSet(match);
					newSetScore.scoreT1 = setScoreFromInitial.first;
					newSetScore.scoreT2 = setScoreFromInitial.second;
					// remember the last set that is still in progress
					if (!newSetScore.isComplete()) {
						setScore = newSetScore;
					}
				}
			}
					
			ArrayList<Point_ver_2_2> points = match.points;
			Point_ver_2_2 currentPoint;
			// Replays stored points in order, skipping any point without a result. The loop stops
			// with a console warning if the match completes while points remain.
			for (int i = 0, size = points.size(); i < size; i++) {
				currentPoint = points.get(i);
				if (match.score.isComplete()) {
					System.out.println("Match_ver_2_2_5 is finished, but there are some unresolved points. Scoring rule may be inconsistent.");
					break;
				}
				if (currentPoint.pointResult != null) {
					updateScore(match, currentPoint, true);
				}
				setScore = match.score.getCurrentSetScore();
			}
					
			// While there is no winner and no draw, makes sure a current set and game exist so the
			// next point has somewhere to be recorded.
			if (calculateMatchWinner(match) == null &&
					!MatchResult_ver_2_2.DRAW.equals(match.result)) {
				if (setScore == null) {
					setScore = startNewSet(match);
				}
				if (setScore.getCurrentGameScore() == null) {
					startNewGame(match, t1serves);
				}
			}
		} else {
			// Final-score mode keeps no rule-based structure; each initial set is credited to
			// whoever won more games, and a level set counts for neither. For example, 6-4, 3-6,
			// 7-7 gives 1-1 and a draw.
			match.score = new MatchScore_ver_2_2 (AmountOfSets_ver_2_2.UNDEFINED, MatchType_ver_2_2.UNDEFINED);
			SetScore_ver_2_2 setScore = null;
			if (match.initialScore != null) {
				for (Pair_ver_2_2 setScoreFromInitial : match.initialScore.setScores) {
					setScore = startNewSet(match);
					setScore.scoreT1 = setScoreFromInitial.first;
					setScore.scoreT2 = setScoreFromInitial.second;
					
					if (setScoreFromInitial.first > setScoreFromInitial.second) {
						match.score.scoreT1++;
					} else if (setScoreFromInitial.second > setScoreFromInitial.first) {
						match.score.scoreT2++;
					}
				}
			}
			calculateMatchWinnerOnlySavedScore(match);
		}
		// The rendered strings for both teams are refreshed after either branch, so callers can
		// read them without rendering again.
		match.scoreCachedT1 = ScoreRenderer_ver_2_2.render(match.score, true, true);
		match.scoreCachedT2 = ScoreRenderer_ver_2_2.render(match.score, false, true);
	}
	
	/**
	 * Always marks the match finished and decides only on set counts, with no time-limit
	 * tie-break.
	 */
	private void calculateMatchWinnerOnlySavedScore(Match_ver_2_2_5 match) {
		match.state = MatchStatus_ver_2_2.FINISHED;
		
		AbstractScore_ver_2_2 score = match.score;
		Team_ver_2_2 winner = null;
		int diff = score.scoreT1 - score.scoreT2;
		
		if (diff != 0) {
			if (diff > 0) {
				winner = match.t1;
			} else {
				winner = match.t2;
			}
		}
		
		if (winner == null) {
			match.result = MatchResult_ver_2_2.DRAW;
		} else {
			if (winner.equals(match.t1)) {
				match.result = MatchResult_ver_2_2.T1_WON;
			} else {
				match.result = MatchResult_ver_2_2.T2_WON;
			}
		}
	}

	@Override
	public Team_ver_2_2 calculateMatchWinner (Match_ver_2_2_5 match) {
		AbstractScore_ver_2_2 score = match.score;
		score.invalidate();
		Team_ver_2_2 winner = null;
		boolean draw = false;
		boolean over = score.isComplete();
		if (over) {
			int diff = score.scoreT1 - score.scoreT2;
			if (diff != 0) {
				if (diff > 0) {
					winner = match.t1;
				} else {
					winner = match.t2;
				}
			} else {
				if (MatchType_ver_2_2.LIMITED_TIME.equals(match.rule.matchType)) {
					winner = calculateTimeLimitedMatchWinner(match);
					draw = winner == null;
				} else {
					draw = true;
				}
			}
		}
		
		// NEW when there is neither an initial score nor any point, FINISHED when the score is
		// complete, and PLAY otherwise. An unfinished match gets NO_RESULT.
		match.state = (match.initialScore == null || match.initialScore.empty()) && match.points.isEmpty() ? 
					   MatchStatus_ver_2_2.NEW :
					      over ? 
				              MatchStatus_ver_2_2.FINISHED :
				              MatchStatus_ver_2_2.PLAY;
		
		if (winner == null) {
			match.result = draw ?
						  MatchResult_ver_2_2.DRAW :
						  MatchResult_ver_2_2.NO_RESULT;
		} else {
			match.result = winner.equals(match.t1) ?
						  MatchResult_ver_2_2.T1_WON : 
						  MatchResult_ver_2_2.T2_WON;
		}
		
		return winner;
	}

	/**
	 * Compares the last set's games first and falls back to the points of its current game. For
	 * example, a set at 3-3 with the game at 2-1 returns t1; a missing set or game, or an equal
	 * game, returns null.
	 */
	private Team_ver_2_2 calculateTimeLimitedMatchWinner(Match_ver_2_2_5 match) {
		SetScore_ver_2_2 lastSetScore = match.score.getLastSetScore();
		if (lastSetScore == null) {
			return null;
		}
		lastSetScore.invalidate();
		
		int value = lastSetScore.scoreT1 - lastSetScore.scoreT2;
		if (value == 0) {
			AbstractScore_ver_2_2 lastGameScore = lastSetScore.getCurrentGameScore();
			if (lastGameScore == null) {
				return null;
			}
			lastGameScore.invalidate();
			
			value = lastGameScore.scoreT1 - lastGameScore.scoreT2;
			
			if (value == 0) {
				return null;
			} else {
				if (value > 0) {
					return match.t1;
				} else {
					return match.t2;
				}
			}
		} else {
			if (value > 0) {
				return match.t1;
			} else {
				return match.t2;
			}
		}
	}

	@Override
	public void updateScore(Match_ver_2_2_5 match, Point_ver_2_2 point, boolean forward) {

		// Going forward with no current set, a new set is opened. Going backward, the last stored
		// set is used instead.
		SetScore_ver_2_2 setScore = match.score.getCurrentSetScore();
		List<SetScore_ver_2_2> setsScores = match.score.setsScores;
		if (setScore == null) {
			if (forward) {
				setScore = startNewSet(match);
			} else {
				setScore = setsScores.get(setsScores.size() - 1);
			}
		}

		GameScore_ver_2_2 gameScore = setScore.getCurrentGameScore();
		
		if (point.isPlayed()) {
			if (forward) {
				if (gameScore == null) {
					gameScore = startNewGame(match, point.t1serves);
				}
			} else {
				// An empty game while undoing is the one opened automatically after the previous
				// point finished a game. It is dropped, or its whole set if the set holds only
				// that game, so the subtraction applies to the game that point actually belonged
				// to.
				if (gameScore.scoreT1 == 0 && gameScore.scoreT2 == 0) {
					//gameScore was only one
					if (setScore.gameScores.size() == 1) {
						setsScores.remove(setScore);
						setScore = setsScores.get(setsScores.size() - 1);
					} else {
						setScore.gameScores.remove(setScore.gameScores.size() - 1);
					}
					gameScore = setScore.getCurrentGameScore();
				}
			}
						
			calculateGameScore(gameScore, point, forward);
			calculateSetScore(match, setScore);
			
			calculateMatchWinner(match);
		}
		
		// A finished game either ends the match or, when its set is also finished, opens the next
		// set before the next game is started.
		if (gameScore.isComplete()) {
			if (setScore.isComplete()) {		
				if (match.score.isComplete()) {
					match.state = MatchStatus_ver_2_2.FINISHED;
				} else {
					// Starting new set automatically
					startNewSet(match);
				}
			}
			
			if (!MatchStatus_ver_2_2.FINISHED.equals(match.state)) {
				// Starting new game automatically
				match.t1servesNow = !gameScore.isT1StartsToServe;
				startNewGame(match, match.t1servesNow);
			}
			
		} else if (!forward) {
			// Undoing a point restores the server who served that point.
			match.t1servesNow = point.t1serves;
		} else {
			// Continue to play existing game
			if (gameScore.isTieBreak) {
				// in a tie-break, serve is changed every 2nd point
				int sum = gameScore.scoreT1 + gameScore.scoreT2;
				// The swap parity depends on rotation: by default the server swaps when the point
				// total is odd, and with EVEN rotation when it is even. Because this branch runs
				// only going forward, serve starts as true. For example, after the first tie-break
				// point the sum is 1, so the default rotation swaps the server.
				boolean serve = forward;
				if (TieBreakServiceRotation_ver_2_2.EVEN.equals(match.rule.tieBreakServiceRotation)) {
					serve = !forward;
				}

				if (((sum + 2) % 2) == (serve ? 1 : 0)) {
					match.swapServer();
				}
			}
		}

	}
	
	/**
	 * Counts the completed games, giving any complete game not won by T1 on points to T2. It then
	 * adds the initial score stored at the same set index, so replayed points continue from the
	 * pre-filled games; for example, an initial 4-3 plus two games won by T1 gives 6-3.
	 */
	private void calculateSetScore(Match_ver_2_2_5 match,
			                       SetScore_ver_2_2 setScore) {
		int scoreT1 = 0;
		int scoreT2 = 0;
		
		for (GameScore_ver_2_2 game : setScore.gameScores) {
			if (game.isComplete()) {
				if (game.scoreT1 > game.scoreT2) {
					scoreT1++;
				} else {
					scoreT2++;
				}
			}
		}
		
		int indexOfSetScore = match.score.setsScores.indexOf(setScore);
		int scoreFromInitialT1 = 0;
		int scoreFromInitialT2 = 0;
		if (match.initialScore != null && indexOfSetScore < match.initialScore.setScores.length) {
			Pair_ver_2_2 pairFromInit = match.initialScore.setScores[indexOfSetScore];
			scoreFromInitialT1 = pairFromInit.first;
			scoreFromInitialT2 = pairFromInit.second;
		}
		
		setScore.scoreT1 = scoreT1 + scoreFromInitialT1;
		setScore.scoreT2 = scoreT2 + scoreFromInitialT2;
		setScore.invalidate();
	}
	
	/**
	 * The point goes to the server when serverWon is true and to the receiver otherwise. Going
	 * backward subtracts one instead of adding, which undoes exactly what a forward call added.
	 */
	private void calculateGameScore(GameScore_ver_2_2 gameScore,
			                        Point_ver_2_2 point,
			                        boolean forward) {
		
		int plusMinus = forward ? 1 : -1;
		
		if (point.serverWon()) {
			if (point.t1serves)  {
				gameScore.scoreT1 += plusMinus;
			} else {
				gameScore.scoreT2 += plusMinus;
			}
		} else {
			if (point.t1serves) {
				gameScore.scoreT2 += plusMinus;
			} else {
				gameScore.scoreT1 += plusMinus;
			}
		}
		gameScore.invalidate();
	}
}
