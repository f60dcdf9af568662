/*
 * Keeps a tennis-style match score: each point is applied to the current game, the set's game
 * tally is then rebuilt from its completed games, and the match result is derived from completed
 * sets. initializeScore replaces the score, seeds sets from the configured initial score, then
 * replays every recorded point through updateScore with append true. updateScore also removes a
 * point when append is false, dropping games and sets that become empty. The predicates isSetOver,
 * isGameOver and calculateMatchWinner are not pure: they write completion flags, tallies, state
 * and result back into the score objects and the match.
 */
package com.caldeto.service.impl;

import com.caldeto.InitialScore_ver_2_2;
import com.caldeto.Match_ver_1_1;
import com.caldeto.Pair_ver_2_2;
import com.caldeto.Player_ver_1_1;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_1;
import com.caldeto.enums.MatchResult_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.scoring.TieBreakConfig_ver_1_2;
import com.caldeto.score.GameScore_ver_1_1;
import com.caldeto.score.MatchScore_ver_1_1;
import com.caldeto.score.SetScore_ver_1_1;
import com.caldeto.service.IScoreManager_ver_1_1;

import java.util.List;

@Deprecated
public class ScoreManager_ver_1_1 implements IScoreManager_ver_1_1 {

    @Override
    public boolean isBreakPointNow(GameScore_ver_1_1 gameScore) {

        // A tie-break game never has a break point, whatever the score.
        if (gameScore.isTieBreak) return false;

        // The server is whoever started serving this game, so T1's points are the server's when
        // the flag is true.
        boolean fl = gameScore.isP1StartToServe;

        int selfScore = fl ? gameScore.scoreT1 : gameScore.scoreT2;
        int oppoScore = fl ? gameScore.scoreT2 : gameScore.scoreT1;

        final int diff = oppoScore - selfScore;
        // mptw is one less than the points a regular game needs, so the receiver is either on game
        // point while leading, or past that mark and exactly one point up, which is the advantage
        // case after deuce.
        final int mptw = TieBreakConfig_ver_1_2.NO_TIEBREAK.minPointsToWin - 1;

        // the receiver is one point away from winning the server's game
        boolean ret = ((oppoScore == mptw) && (diff >= 1))
                ||    ((oppoScore > mptw) && (diff == 1));

        return ret;
    }

    /**
     * Throws once maxSets sets already exist; for maxSets 3, two existing sets make the new one
     * the ultimate set and three existing sets throw. Outside the ultimate set a six-all tie-break
     * is always played; in it, only if lastSetPlayTieBreak is set.
     */
    private SetScore_ver_1_1 startNewSet(Match_ver_1_1 match_ver11) {
        Rule_ver_1_1 configOfMatch = match_ver11.getConfig();

        int setsScoresCount = match_ver11.getScore().setsScores.size();
        if (setsScoresCount > (configOfMatch.maxSets - 1)) {
            throw new IllegalArgumentException("Can't start more sets");
        }

        final boolean isUltimateSet = setsScoresCount == (configOfMatch.maxSets - 1);

        final boolean matchTieBreak =
                configOfMatch.matchTieBreak ||
                isUltimateSet && configOfMatch.lastSetMatchTieBreak;

        final boolean tieBreakUponSixAllToBePlayed =
                !isUltimateSet || configOfMatch.lastSetPlayTieBreak;

        SetScore_ver_1_1 newSetScore = new SetScore_ver_1_1(matchTieBreak, tieBreakUponSixAllToBePlayed);
        match_ver11.getScore().setsScores.add(newSetScore);
        return newSetScore;
    }

    private GameScore_ver_1_1 startNewGame(Match_ver_1_1 match, boolean p1serves) {
        int setsScoresCount = match.getScore().setsScores.size();

        Rule_ver_1_1 configOfMatch = match.getConfig();
        SetScore_ver_1_1 currentSetScore = match.getScore().getCurrentSetScore();

        // Unlike startNewSet, the current set is already in the list here, so equality with
        // maxSets marks the ultimate set; for maxSets 3 the third set gives 3 == 3.
        final boolean isUltimateSet = setsScoresCount == configOfMatch.maxSets;
        final boolean tieBreakUponSixAllToBePlayed =
                !isUltimateSet || configOfMatch.lastSetPlayTieBreak;

        final boolean matchTieBreak =
                configOfMatch.matchTieBreak ||
                        isUltimateSet && configOfMatch.lastSetMatchTieBreak;

        // A set whose six-all tie-break is switched off never gets a tie-break game, even when
        // matchTieBreak is true.
        final boolean isTieBreakNow = tieBreakUponSixAllToBePlayed &&
                (
                        matchTieBreak ||
                                isTieBreakScore(currentSetScore)
                );

        GameScore_ver_1_1 newGameScore = new GameScore_ver_1_1(p1serves, isTieBreakNow, matchTieBreak);
        currentSetScore.gameScores.add(newGameScore);
        return newGameScore;
    }

    private boolean isTieBreakScore(SetScore_ver_1_1 setScore) {
        // Six-all is fixed here and not read from the rule.
        return setScore.scoreT1 == 6 && setScore.scoreT2 == 6;
    }

    @Override
    public void initializeScore(Match_ver_1_1 match, boolean p1starts) {

        match.setP1OnServeNow(p1starts);
        match.setScore(new MatchScore_ver_1_1());

        InitialScore_ver_2_2 initialScore = match.getConfig().initialScore;
        // Ends up holding the last seeded set that is not yet over, or null when every seeded set
        // is over or nothing is seeded.
        SetScore_ver_1_1 newSetScore = null;
        if (initialScore != null) {
            for (Pair_ver_2_2 p: initialScore.setScores) {
                SetScore_ver_1_1 setScore = startNewSet(match);
                setScore.scoreT1 = p.first;
                setScore.scoreT2 = p.second;
                if (!isSetOver(setScore)) newSetScore = setScore;
            }
        }

        SetScore_ver_1_1 currentSetScore = newSetScore;

        // Only points with a result are replayed; the current set is re-read after each because a
        // replayed point can close a set and open the next one.
        for (Point_ver_2_2 point: match.getPoints()) {
            if (point.pointResult != null) {
                updateScore(match, point, true);
            }
            currentSetScore = match.getScore().getCurrentSetScore();
        }

        // A decided match gets no new set or game opened.
        Player_ver_1_1 winner = calculateMatchWinner(match);
        if (winner != null) {
            return;
        }

        if (currentSetScore == null) currentSetScore = startNewSet(match);

        GameScore_ver_1_1 currentGameScore = currentSetScore.getCurrentGameScore();
        // Guarantees an open set and game, with the first new game served by the side given in
        // p1starts.
        if (currentGameScore == null) currentGameScore = startNewGame(match, p1starts);
    }

    @Override
    public Player_ver_1_1 calculateMatchWinner(Match_ver_1_1 match) {

        MatchScore_ver_1_1 matchScore = match.getScore();

        // Only completed sets count, and isSetOver also stamps each set's complete flag.
        int scoreT1 = 0;
        int scoreT2 = 0;
        for (SetScore_ver_1_1 ss: matchScore.setsScores) {
            if (isSetOver(ss)) {
                if (ss.scoreT1 > ss.scoreT2) scoreT1++;
                else scoreT2++;
            }
        }

        Player_ver_1_1 winner = null;
        if (scoreT1 != scoreT2) {
            final int diff = scoreT1 - scoreT2;
            // Sets needed to win is half of maxSets rounded: 3 gives round(1.5) = 2, 5 gives 3.
            // With sets at 2-1 and maxSets 3, the maximum equals 2 and diff is positive, so P1
            // wins.
            long victoryScore = Math.round(match.getConfig().maxSets / 2.00);
            if (Math.max(scoreT1, scoreT2) == victoryScore) {
                winner = diff > 0 ? match.getP1() : match.getP2();
            }
        }
        // Written on every call, so removing a point that undid the win puts the match back into
        // PLAY with no result.
        matchScore.scoreT1 = scoreT1;
        matchScore.scoreT2 = scoreT2;
        matchScore.complete = winner != null;
        match.setState(matchScore.complete ? MatchStatus_ver_2_2.FINISHED : MatchStatus_ver_2_2.PLAY);

        if (null == winner) {
            match.setResult(MatchResult_ver_2_2.NO_RESULT);
        } else {
            match.setResult(winner.equals(match.getP1()) ? MatchResult_ver_2_2.T1_WON : MatchResult_ver_2_2.T2_WON);
        }
        return winner;
    }

    @Override
    public boolean isSetOver(SetScore_ver_1_1 setScore) {
        final int s1 = setScore.scoreT1;
        final int s2 = setScore.scoreT2;

        boolean ret;
        // A match tie-break set holds a single game, so it is over once either side has any game
        // in its tally.
        if (setScore.matchTieBreak) {
              ret = s1 > 0 || s2 > 0;
        }
        else {
            // Needs six or more games and a two-game lead: 6-4 and 7-5 end the set, 6-5 does not.
            // With a tie-break 7-6 also ends it; without one play goes on, for example to 8-6.
            boolean regularSetVictory = ((Math.max(s1, s2) > 5) && (Math.abs(s1-s2) > 1));
            if (setScore.tieBreakToBePlayed) {
                 ret = (Math.max(s1, s2) == 7) && (Math.min(s1, s2) == 6) || regularSetVictory;
            }
            else {
                ret = regularSetVictory;
            }
        }

        setScore.complete = ret;
        return ret;
    }

    @Override
    public boolean isGameOver(GameScore_ver_1_1 gameScore) {
        int s1 = gameScore.scoreT1;
        int s2 = gameScore.scoreT2;

        int winnerScoreAtLeast = gameScore.isTieBreak ? (
                                           gameScore.isMatchTieBreak
                                           ? TieBreakConfig_ver_1_2.MATCH_TIEBREAK.minPointsToWin
                                           : TieBreakConfig_ver_1_2.REGULAR_TIEBREAK.minPointsToWin
                                         )
                                         : TieBreakConfig_ver_1_2.NO_TIEBREAK.minPointsToWin;

        // Every game type also needs a two-point lead, so play continues past the threshold until
        // one side is two clear.
        boolean gameOver = Math.max(s1, s2) >= winnerScoreAtLeast && Math.abs(s1-s2) >= 2;
        gameScore.complete = gameOver;
        return gameOver;
    }

    @Override
    public void updateScore(Match_ver_1_1 match, Point_ver_2_2 point, boolean append) {
        if (!MatchStatus_ver_2_2.PLAY.equals(match.getState()) &&
            !MatchStatus_ver_2_2.FINISHED.equals(match.getState())
        ) {
            throw new IllegalArgumentException("Only PLAY/FINISHED matches eligable");
        }

        SetScore_ver_1_1 currentSetScore = match.getScore().getCurrentSetScore();
        List<SetScore_ver_1_1> setsScores = match.getScore().setsScores;
        // With no current set, appending opens a new one, while undoing falls back to the last set
        // in the list.
        if ( currentSetScore == null ) {
            currentSetScore = append ? startNewSet(match) : setsScores.get(setsScores.size()-1);
        }

        GameScore_ver_1_1 currentGameScore = currentSetScore.getCurrentGameScore();
        if (point.isPlayed()) {

            if (append) {
                if ( currentGameScore == null ) {
                    currentGameScore = startNewGame(match, point.t1serves);
                }
            }
            else {
                // An empty game means the point being undone belongs to the previous game, so the
                // empty game is dropped; if it was the set's only game the whole set is dropped
                // and the previous set becomes current.
                if (currentGameScore.scoreT1 == 0 && currentGameScore.scoreT2 == 0) {
                    if ( currentSetScore.gameScores.size() == 1 ) {
                        setsScores.remove(currentSetScore);
                        currentSetScore = setsScores.get(setsScores.size()-1);
                    }
                    else {
                        List<GameScore_ver_1_1> gameScores = currentSetScore.gameScores;
                        gameScores.remove(gameScores.size() - 1);
                    }
                    currentGameScore = currentSetScore.getCurrentGameScore();
                }
                // Undoing a point can reverse a set's completion, so the flag is cleared before
                // the recount.
                currentSetScore.complete = false;
            }

            // The order matters: game points first, then the set tally rebuilt from games, then
            // the match result from set completion.
            calculateGameScore(currentGameScore, point, append);
            calculateSetScore(match, currentSetScore);
            calculateMatchWinner(match);
        }

        if ( isGameOver(currentGameScore) ) {
            if (isSetOver(currentSetScore)) {
                if (match.getScore().complete) {
                    match.setState(MatchStatus_ver_2_2.FINISHED);
                }
                else {
                    // next set
                    startNewSet(match);
                }
            }
            // The next server is the opposite of whoever started the finished game, and the new
            // game lands in the set just opened, if one was.
            if (!MatchStatus_ver_2_2.FINISHED.equals(match.getState())) {
                // next game
                match.setP1OnServeNow(!currentGameScore.isP1StartToServe);
                startNewGame(match, match.isP1OnServeNow());
            }
        }
        else {
            // swap serving player only on appending a point
            if (!append) {
                // Undoing restores the server of the removed point.
                match.setP1OnServeNow(point.t1serves);
            }
            else if (
                    currentGameScore.isTieBreak &&
                    (currentGameScore.scoreT1 + currentGameScore.scoreT2 + 2) % 2 == (append ? 1 : 0)
            ) {
                match.swapServer();
            }
        }
    }

    /**
     * Rebuilds the tally from completed games and adds the seeded score for the set at the same
     * index; a seeded 3-2 first set with one completed game won by T1 becomes 4-2.
     */
    private void calculateSetScore(Match_ver_1_1 match, SetScore_ver_1_1 setScore) {
        int scoreT1 = 0;
        int scoreT2 = 0;

        for (GameScore_ver_1_1 gs: setScore.gameScores) {
            if (isGameOver(gs)) {
                if ( gs.scoreT1 > gs.scoreT2 ) scoreT1++;
                else scoreT2++;
            }
        }

        int sOffs1 = 0;
        int sOffs2 = 0;

        int setIdx = match.getScore().setsScores.indexOf(setScore);
        if (match.getConfig().initialScore != null) {
            Pair_ver_2_2[] setsInitial = match.getConfig().initialScore.setScores;
            if ( setIdx < setsInitial.length ) {
                sOffs1 = setsInitial[setIdx].first;
                sOffs2 = setsInitial[setIdx].second;
            }
        }

        setScore.scoreT1 = scoreT1 + sOffs1;
        setScore.scoreT2 = scoreT2 + sOffs2;
    }

    private void calculateGameScore(GameScore_ver_1_1 gameScore, Point_ver_2_2 point, boolean append) {
        // Points are credited to the server's side when the server won and to the other side
        // otherwise; undoing subtracts from the same side.
        final int plusOrMinus = append ? 1 : -1;

        if (point.serverWon()) {
            if (point.t1serves) gameScore.scoreT1 += plusOrMinus;
            else gameScore.scoreT2 += plusOrMinus;
        }
        else {
            if (point.t1serves) gameScore.scoreT2 += plusOrMinus;
            else gameScore.scoreT1 += plusOrMinus;
        }

        gameScore.isBreakpoint = isBreakPointNow(gameScore); // updated on every point scored
    }
}
