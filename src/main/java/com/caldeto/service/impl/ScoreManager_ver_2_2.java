/*
 * Keeps a match's score as a list of sets, each holding a list of games, and derives the match
 * status and result from it. initializeScore rebuilds the score from the match's initial set
 * scores and then replays each point through updateScore. updateScore adds a point to the current
 * game, or takes it back, then recounts the set and checks again for a winner. All state is kept
 * on the Match object: score, state, result, t1servesNow and the two cached score strings. New
 * sets and games are always added to the end of their lists and are later found as the "current"
 * ones, so points must be applied in the order they were played.
 */
package com.caldeto.service.impl;

import com.caldeto.InitialScore_ver_2_2;
import com.caldeto.Match_ver_2_2;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_2_2;
import com.caldeto.Team_ver_2_2;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.enums.scoring.AmountOfSets_ver_2_2;
import com.caldeto.enums.scoring.MatchType_ver_2_2;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakRegularSet_ver_2_2;
import com.caldeto.score.AbstractScore_ver_2_2;
import com.caldeto.score.GameScore_ver_2_2;
import com.caldeto.score.MatchScore_ver_2_2;
import com.caldeto.score.SetScoreLimitGames_ver_2_2;
import com.caldeto.score.SetScoreLimitTime_ver_2_2;
import com.caldeto.score.SetScoreMTB_ver_2_2;
import com.caldeto.score.SetScoreRegular_ver_2_2;
import com.caldeto.score.SetScoreSaved_ver_2_2;
import com.caldeto.score.SetScore_ver_2_2;
import com.caldeto.service.IScoreManager_ver_2_2;
import com.caldeto.ui.util.ScoreRenderer_ver_2_2;

import java.util.ArrayList;
import java.util.List;

 @Deprecated
 public class ScoreManager_ver_2_2 implements IScoreManager_ver_2_2 {

     /**
      * Picks the set type from the match rule and adds the new set to match.score.setsScores, so
      * match.score must already exist. With no rule, a SetScoreSaved holds plain set numbers; an
      * unknown match type throws.
      */
     private SetScore_ver_2_2 startNewSet(Match_ver_2_2 match) {
         SetScore_ver_2_2 setScore;

         Rule_ver_2_2 scoringRule = match.rule;
         if (scoringRule == null) {
             setScore = new SetScoreSaved_ver_2_2();
         } else {
             switch (scoringRule.matchType) {
                 case LIMITED_TIME:
                     setScore = new SetScoreLimitTime_ver_2_2(scoringRule.limitTime, match.points);
                     break;
                 case LIMITED_GAMES:
                     setScore = new SetScoreLimitGames_ver_2_2(scoringRule.limitGames, match.initialScore);
                     break;
                 case REGULAR:
                     // Evaluated before the new set is added, because isLastSetNow counts the sets
                     // already in the list.
                     boolean thisIsLastSetNow = isLastSetNow(match);
                     if (scoringRule.isMatchTieBreakNow(thisIsLastSetNow)) {
                         setScore = new SetScoreMTB_ver_2_2(scoringRule.tieBreakPointsMTB);
                     } else {
                         //no tie break if they just play till win in a game
                         TieBreakRegularSet_ver_2_2 tieBreak = scoringRule.tieBreak;
                         // NO_TB_PLAY_GAME is kept for every set; any other tie-break rule becomes
                         // NO_TB in the final set when the rule says that set is played without a
                         // tie-break.
                         if (!TieBreakRegularSet_ver_2_2.NO_TB_PLAY_GAME.equals(tieBreak)) {
                             //if last set is played till someone in a game wins, tie-break attached to the current set doesn't take effect
                             if (thisIsLastSetNow && !scoringRule.lastSetPlayTieBreak()) {
                                 tieBreak = TieBreakRegularSet_ver_2_2.NO_TB;
                             } else {
                                 tieBreak = scoringRule.tieBreak;
                             }
                         }
                         setScore = new SetScoreRegular_ver_2_2(scoringRule.firstToGames, tieBreak, scoringRule.tieBreakPoints);
                     }
                     break;
                 case TIE_BREAKS:
                     setScore = new SetScoreMTB_ver_2_2(scoringRule.tieBreakPointsMTB);
                     break;
                 default:
                     throw new IllegalArgumentException("Cannot start set for " + scoringRule.matchType);
             }
         }

         match.score.setsScores.add(setScore);

         return setScore;
     }

     /**
      * Tells whether the set about to be started is the last possible one;
      * throws if no more sets can be started.
      */
     private static boolean isLastSetNow(Match_ver_2_2 match) {
         Rule_ver_2_2 scoringRule = match.rule;
         int setsAlreadyStarted = match.score.setsScores.size();
         int amountOfSets = scoringRule.bestOfSets.max;
         // Example with bestOfSets.max = 3: with 2 sets started, 2 == 3 - 1, so the new set is the
         // last; with 3 started, 3 > 2 and it throws.
         if (setsAlreadyStarted > amountOfSets - 1) {
             throw new IllegalArgumentException("Can't start more sets");
         }
         boolean thisIsLastSetNow = setsAlreadyStarted == amountOfSets - 1;
         return thisIsLastSetNow;
     }

     /**
      * The point target of the new game comes from the current set type: tieBreakPoints during a
      * regular set's tie-break, tieBreakPointsMTB in a match tie-break set, otherwise the deuce
      * setting. A current set must exist.
      */
     private GameScore_ver_2_2 startNewGame(Match_ver_2_2 match, boolean d1serves) {
         SetScore_ver_2_2 currentSetScore = match.score.getCurrentSetScore();

         GameScore_ver_2_2 gameScore;
         if (currentSetScore instanceof SetScoreRegular_ver_2_2) {
             if (((SetScoreRegular_ver_2_2) currentSetScore).isTieBreakScoreNow()) {
                 gameScore = new GameScore_ver_2_2(d1serves, match.rule.tieBreakPoints);
             } else {
                 gameScore = new GameScore_ver_2_2(d1serves, match.rule.deuce);
             }
         } else if (currentSetScore instanceof SetScoreMTB_ver_2_2) {
             gameScore = new GameScore_ver_2_2(d1serves, match.rule.tieBreakPointsMTB);
         } else {
             gameScore = new GameScore_ver_2_2(d1serves, match.rule.deuce);
         }

         currentSetScore.gameScores.add(gameScore);

         return gameScore;
     }

     /**
      * Builds the match score from the initial set scores and the played points.
      * With final-score-only statistics, only the saved set scores are used.
      */
     @Override
     public void initializeScore(Match_ver_2_2 match, boolean team1ServesNext) {
         // Recorded first so that both branches below, and the rendered strings, see the server
         // for the next point.
         match.t1servesNow = team1ServesNext;
         // Every depth except FINAL_SCORE rebuilds the full set and game structure by replaying
         // the points.
         if (false == StatsDeepness.FINAL_SCORE.equals(match.statsDeepness)) {
             Rule_ver_2_2 scoringRule = match.rule;
             match.score = new MatchScore_ver_2_2(scoringRule.bestOfSets, scoringRule.matchType);
             SetScore_ver_2_2 currentSetScore = null;
             if (match.initialScore != null) {
                 // Each initial pair becomes a real set with preset numbers; the last incomplete
                 // one is remembered as the set where play continues.
                 for (Pair_ver_2_2<Integer, Integer> setScoreSimplePair : match.initialScore.setScores) {
                     SetScore_ver_2_2 setScore = startNewSet(match);
                     setScore.scoreT1 = setScoreSimplePair.first;
                     setScore.scoreT2 = setScoreSimplePair.second;
                     if (false == setScore.isComplete()) {
                         currentSetScore = setScore;
                     }
                 }
             }
             ArrayList<Point_ver_2_2> points = match.points;
             for (Point_ver_2_2 point : points) {
                 // Replay stops at the first point that arrives after the match is already
                 // complete; the rest are ignored.
                 if (match.score.isComplete()) {
                     System.out.println("Match is finished, but there are some unresolved points. Scoring rule may be inconsistent.");
                     break;
                 }
                 // Points with no result do not change the score, but the current set is still
                 // read again after each one.
                 if (point.pointResult != null) {
                     this.updateScore(match, point, true);
                 }
                 currentSetScore = match.score.getCurrentSetScore();
             }

             Team_ver_2_2 winner = calculateMatchWinner(match);
             // For an unfinished match that is not a draw, this makes sure an open set and game
             // exist, so the next updateScore call has somewhere to add its point.
             if ((winner == null) && (false == MatchResult_ver_2_2.DRAW.equals(match.result))) {
                 if (currentSetScore == null) {
                     currentSetScore = startNewSet(match);
                 }
                 GameScore_ver_2_2 gameScore = currentSetScore.getCurrentGameScore();
                 if (gameScore == null) {
                     startNewGame(match, team1ServesNext); // no check if match is finished
                 }

             }
         } else {
             // With final scores only, sets and match type are undefined and each saved pair
             // counts as one set won. For example, (6,4) adds to scoreT1, while an equal pair such
             // as (5,5) adds to neither side.
             match.score = new MatchScore_ver_2_2(AmountOfSets_ver_2_2.UNDEFINED, MatchType_ver_2_2.UNDEFINED);

             if (match.initialScore != null) {
                 for (Pair_ver_2_2<Integer, Integer> setScoreSimplePair : match.initialScore.setScores) {
                     SetScore_ver_2_2 setScore = startNewSet(match);
                     setScore.scoreT1 = setScoreSimplePair.first;
                     setScore.scoreT2 = setScoreSimplePair.second;
                     if (setScoreSimplePair.first.intValue() > setScoreSimplePair.second.intValue()) {
                         match.score.scoreT1++;
                     } else if (setScoreSimplePair.second.intValue() > setScoreSimplePair.first.intValue()) {
                         match.score.scoreT2++;
                     }
                 }
             }
             calculateMatchWinnerOnlySavedScore(match);
         }
         // Both branches end here, so the cached strings are refreshed for T1 and for T2 after
         // every initialization.
         match.scoreCachedT1 = ScoreRenderer_ver_2_2.render(match.score, true, true);
         match.scoreCachedT2 = ScoreRenderer_ver_2_2.render(match.score, false, true);
     }

     /**
      * Marks the match FINISHED whatever the set counts are; equal counts give DRAW, otherwise the
      * team with more sets wins.
      */
     private void calculateMatchWinnerOnlySavedScore(Match_ver_2_2 match) {
         match.state = MatchStatus_ver_2_2.FINISHED;
         Team_ver_2_2 winner = null;
         if (match.score.scoreT1 - match.score.scoreT2 != 0) {
             winner = (match.score.scoreT1 - match.score.scoreT2 > 0) ? match.t1 : match.t2;
         }
         if (winner == null) {
             match.result = MatchResult_ver_2_2.DRAW;
         } else {
             match.result = winner.equals(match.t1) ? MatchResult_ver_2_2.T1_WON : MatchResult_ver_2_2.T2_WON;
         }
     }

     /**
      * Status: NEW when there is no initial score (or it is empty) and no points, FINISHED when
      * the score is complete, otherwise PLAY. Result: T1_WON or T2_WON for a winner, DRAW only
      * when the match is complete but tied, and NO_RESULT while it is still open.
      */
     @Override
     public Team_ver_2_2 calculateMatchWinner(Match_ver_2_2 match) {
         AbstractScore_ver_2_2 score = match.score;
         score.invalidate();
         Team_ver_2_2 winner = null;

         boolean matchIsOverVacuum = score.isComplete();
         boolean drawWhenFinished = false;
         if (matchIsOverVacuum) {
             int scoreDiff = score.scoreT1 - score.scoreT2;
             if (scoreDiff == 0) {
                 // In a time-limited match, tied totals are broken by the last set and then by its
                 // current game.
                 if (MatchType_ver_2_2.LIMITED_TIME.equals(match.rule.matchType)) { //Examine the very last game score as a winner
                     winner = calculateTimeLimitedMatchWinner(match);
                     if (winner == null) {
                         drawWhenFinished = true;
                     }
                 } else {
                     drawWhenFinished = true;
                 }
             } else {
                 winner = (scoreDiff > 0) ? match.t1 : match.t2;
             }
         }
         boolean notStarted = (match.initialScore == null || match.initialScore.empty()) && match.points.isEmpty();
         match.state = notStarted ?
                 MatchStatus_ver_2_2.NEW : matchIsOverVacuum ?
                 MatchStatus_ver_2_2.FINISHED : MatchStatus_ver_2_2.PLAY;

         if (winner == null) {
             match.result = (drawWhenFinished) ? MatchResult_ver_2_2.DRAW : MatchResult_ver_2_2.NO_RESULT;
         } else {
             match.result = winner.equals(match.t1) ? MatchResult_ver_2_2.T1_WON : MatchResult_ver_2_2.T2_WON;
         }
         return winner;
     }

     /**
      * Returns null when there is no set, or when both the set and its current game are level.
      * Example: last set 3-3 and current game 2-1 gives t1; with 3-3 and 1-1 it returns null.
      */
     private Team_ver_2_2 calculateTimeLimitedMatchWinner(Match_ver_2_2 match) {
         Team_ver_2_2 winner;
         SetScore_ver_2_2 setScore = match.score.getLastSetScore();
         if (setScore == null) {
             return null;
         }
         setScore.invalidate();
         int scoreDiff = setScore.scoreT1 - setScore.scoreT2;
         if (scoreDiff != 0) {
             winner = (scoreDiff > 0) ? match.t1 : match.t2;
         } else {
             AbstractScore_ver_2_2 gameScore = setScore.getCurrentGameScore();
             if (gameScore == null) {
                 return null;
             }
             gameScore.invalidate();
             scoreDiff = gameScore.scoreT1 - gameScore.scoreT2;
             if (scoreDiff == 0) {
                 return null;
             }
             winner = (scoreDiff > 0) ? match.t1 : match.t2;
         }
         return winner;
     }

     /**
      * Applies a point to the score (forward) or takes it back (not forward).
      */
     @Override
     public void updateScore(Match_ver_2_2 match, Point_ver_2_2 point, boolean forward) {
         SetScore_ver_2_2 setScore = match.score.getCurrentSetScore();

         List<SetScore_ver_2_2> completeSets = match.score.setsScores;

         // With no current set, going forward opens a new set, while taking a point back works on
         // the last set in the list.
         if (setScore == null) {
             if (forward) {
                 setScore = startNewSet(match);
             } else {
                 setScore = completeSets.get(completeSets.size() - 1);
             }
         }
         GameScore_ver_2_2 gameScore = setScore.getCurrentGameScore();

         // Only played points change the score; the completion and serve handling below runs
         // either way.
         if (point.isPlayed()) {
             if (forward) {
                 if (gameScore == null) {
                     gameScore = startNewGame(match, point.t1serves);
                 }
             } else {
                 // Taking a point back at 0-0 means the point belonged to the previous game. The
                 // empty game is removed, or the whole set if it is that set's only game, and the
                 // previous game becomes the target.
                 if (gameScore.scoreT1 == 0 && gameScore.scoreT2 == 0) {
                     //NAIVE CLEARING HISTORY
                     if (setScore.gameScores.size() == 1) {
                         completeSets.remove(setScore);
                         setScore = completeSets.get(completeSets.size() - 1);
                     } else {
                         List<GameScore_ver_2_2> gameScores = setScore.gameScores;
                         gameScores.remove(gameScores.size() - 1);
                     }
                     gameScore = setScore.getCurrentGameScore();
                 }
             }


             // The order matters: the game changes first, then the set is recounted from its
             // completed games, then status and result are derived from the new set totals.
             calculateGameScore(gameScore, point, forward);
             calculateSetScore(match, setScore);
             calculateMatchWinner(match);
         }

         // A completed game opens a new set when its set is complete and the match is not. Unless
         // the match is finished, it then opens a new game served by the side that did not start
         // the completed game.
         boolean isGameScoreComplete = gameScore.isComplete();
         if (isGameScoreComplete) {
             if (setScore.isComplete()) {
                 if (match.score.isComplete()) {
                     match.state = MatchStatus_ver_2_2.FINISHED;
                 } else {
                     startNewSet(match);
                 }
             }
             if (false == MatchStatus_ver_2_2.FINISHED.equals(match.state)) {
                 match.t1servesNow = !gameScore.isT1StartsToServe;
                 startNewGame(match, match.t1servesNow);
             }
         } else {
             if (forward) {
                 // in a tie-break the server changes after every odd number of points played
                 if (gameScore.isTieBreak) {
                     // Because forward is true here, the sum is points played plus 2. After the
                     // first point of a tie-break this is 3, which is odd, so the server swaps;
                     // after the second it is 4, with no swap; after the third it is 5, swap
                     // again.
                     int servesSoFarOfTheGiven = gameScore.scoreT1 + gameScore.scoreT2 + (forward ? 2 : 0);
                     if ((servesSoFarOfTheGiven) % 2 == (forward ? 1 : 0)) {
                         match.swapServer();
                     }
                 }
             } else {
                 // When a point is taken back, the server is reset to whoever served that point.
                 match.t1servesNow = point.t1serves;
             }
         }

     }

     /**
      * Recalculates the set score from its completed games plus the initial score of that set.
      */
     private void calculateSetScore(Match_ver_2_2 match, SetScore_ver_2_2 setScore) {
         int setScoreT1 = 0, setScoreT2 = 0;
         // Only completed games count, each one going to the side with more points.
         for (GameScore_ver_2_2 gameScr : setScore.gameScores) {
             if (gameScr.isComplete()) {
                 if (gameScr.scoreT1 > gameScr.scoreT2) {
                     setScoreT1++;
                 } else {
                     setScoreT2++;
                 }
             }
         }
         int indexOfTheLastSet = match.score.setsScores.indexOf(setScore);
         InitialScore_ver_2_2 initialScore = match.initialScore;
         int addToT1 = 0, addToT2 = 0;
         // An initial pair is matched to a set by its position in the list. Example: initial set 0
         // at 3-2, plus two completed games won by T1, gives 5-2.
         if ((initialScore != null) && (indexOfTheLastSet < initialScore.setScores.length)) {
             Pair_ver_2_2<Integer, Integer> initialSetScore = initialScore.setScores[indexOfTheLastSet];
             addToT1 = initialSetScore.first;
             addToT2 = initialSetScore.second;
         }
         setScore.scoreT1 = setScoreT1 + addToT1;
         setScore.scoreT2 = setScoreT2 + addToT2;
         setScore.invalidate();
     }

     /**
      * Credits the point to the server when serverWon() is true and to the receiver otherwise.
      * Going back subtracts 1 from the same side instead of adding it.
      */
     private void calculateGameScore(GameScore_ver_2_2 gameScore, Point_ver_2_2 point, boolean forward) {
         int increment = forward ? 1 : -1;
         if (point.serverWon()) {
             if (point.t1serves) {
                 gameScore.scoreT1 += increment;
             } else {
                 gameScore.scoreT2 += increment;
             }
         } else {
             if (point.t1serves) {
                 gameScore.scoreT2 += increment;
             } else {
                 gameScore.scoreT1 += increment;
             }
         }
         gameScore.invalidate();
     }
 }
