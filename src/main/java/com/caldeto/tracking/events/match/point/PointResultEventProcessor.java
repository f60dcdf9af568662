/*
 * Applies a point result: after checking that the current point is open and has a serve, it
 * records the result, moves the game score, recounts the set's games, stores an after-point
 * snapshot and picks the next server. Listeners hear of each point done or undone, and a finished
 * match is closed. restoreScore runs the same recalculation backwards on the last point of the
 * last game and clears its result.
 */
package com.caldeto.tracking.events.match.point;

import com.google.common.base.Optional;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.score.GameScore;
import com.caldeto.score.MatchScore;
import com.caldeto.score.SetScore;
import com.caldeto.score.SimpleScore;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

import java.util.LinkedList;

public class PointResultEventProcessor extends AbstractTennisEventProcessor<PointResultEvent> {

    /**
     * A result is accepted only while a point is being served or is in play.
     */
    private final TrackingStatus[] validStates = new TrackingStatus[] {
            TrackingStatus.PT_1_SERVICE,
            TrackingStatus.PT_2_IN_PLAY,
    };

    public PointResultEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStates;
    }

    @Override
    public PointResultEventProcessor updateTrackingState() {
        state.status = TrackingStatus.PT_0_REST;
        state.firstServeNow = Optional.of(true);
        return this;
    }

    @Override
    public PointResultEventProcessor updateScore() {
        Point lastPoint = score.getLastPoint();   // current point
        // These checks require an unplayed current point that already has at least one service
        // result; otherwise the event is out of order.
        if(lastPoint == null) throw new IllegalStateException("Must have at least one point at this stage");
        if(lastPoint.isPlayed()) throw new IllegalStateException("Can't have point result at this stage");
        if(lastPoint.serviceResults.isEmpty()) throw new IllegalStateException("Can't register point result without serve result");

        // register point result
        lastPoint.events.add(event);
        point = Optional.of(lastPoint);
        lastPoint.pointResult = event.pointResult;

        // Scoring runs before the listener call and the finish check, as both read the updated
        // point; the set index passed is zero-based.
        updateScore(lastPoint, true);
        aggregateTrackingListener.onPointDone(lastPoint, score.getCurrentSets().size() - 1);

        if(lastPoint.getLastScore().isMatchFinished()) {
            finishMatch();
        }

        return this;
    }

    @Override
    public PointResultEventProcessor restoreScore() {
        // Undo takes the last point of the last game as the one this event scored, reverses its
        // game score, nulls its scoreAfter and hands service back to the team that served it.
        Point last = score.getLastGame().points.getLast();
        updateScore(last, false /* backward */);

        int lastSetIndex = score.getCurrentSets().size() - 1;
        aggregateTrackingListener.onPointUndone(last, lastSetIndex);

        last.pointResult = null;    // reset point result
        return this;
    }

    private void updateScore(Point point, boolean forward) {
        SetScore lastSet = score.getLastSet();
        GameScore lastGame = lastSet.getLastGame();

        // Game, then set, then snapshot, so the snapshot sees the updated counts; on undo
        // scoreAfter becomes null instead.
        recalculateGame(lastGame, point, forward);
        recalculateSet(lastSet, score.getInitialScore());
        recalculateMatch(score);
        // set score after
        point.scoreAfter = forward ? calculateMatchScoreSnapshot() : null;
        recalculateServiceOrder(lastSet, lastGame, point, forward);
    }

    private void recalculateServiceOrder(SetScore set, GameScore game, Point point, boolean forward) {
        // Inside an unfinished game, a forward step changes server only in a tie break, while
        // undoing any point returns service to the team that served it.
        if(game == null || !game.isComplete()) {
            if(forward) {
                // in middle of the game or set
                if(game != null && game.isTieBreak && state.t1servesNow.isPresent()) {
                    // in tie break we calculate service rotation in a weird way
                    TieBreakServiceRotation tieBreakServiceRotation = info.rule.matchType == MatchType.LIMITED_POINTS ?
                            info.rule.limitedPointsServiceRotation :
                            info.rule.tieBreakServiceRotation;
                    // Example: with startingServices 1 and stepAfterChange 2, at 1-0 played is 0
                    // and 0 % 2 is 0, so server switches; at 1-1 played is 1, no switch; at 2-1 it
                    // switches again.
                    int tieBreakPointsPlayed = game.scoreT1 + game.scoreT2 - tieBreakServiceRotation.startingServices;
                    if(tieBreakPointsPlayed >= 0 && tieBreakPointsPlayed % tieBreakServiceRotation.stepAfterChange == 0) {
                        setServerTeam(!state.t1servesNow.get());
                    }
                }
            }
            else {
                // undo last point in game
                setServerTeam(point.t1serves);
            }
            return;
        }

        // When the completed game also completes the set and the match, there is no next server,
        // so serving state is cleared.
        if(set.isComplete() && score.isComplete()) {
            // match is finished - reset current server info
            resetServer();
            return;
        }

        // Otherwise the team that did not start this game serves the next one.
        setServerTeam(!game.isT1StartsToServe);
    }

    private static void recalculateMatch(MatchScore matchScore) {
        matchScore.isComplete();
    }

    private static void recalculateSet(SetScore set, LinkedList<SimpleScore> initialScoreInSets) {
        int gamesT1 = 0;
        int gamesT2 = 0;

        // Only complete games count; a complete game with equal scores adds one to both sides.
        for(GameScore game: set.gameScores) {
            if(game.isComplete()) {
                if (game.scoreT1 == game.scoreT2) {
                    gamesT1++;
                    gamesT2++;
                } else if (game.scoreT1 > game.scoreT2) {
                    gamesT1++;
                } else {
                    gamesT2++;
                }
            }
        }

        int setIndexInMatch = set.getSetIndexInMatch();
        int initialGamesT1 = 0, initialGamesT2 = 0;
        // Sets covered by a score correction add its counts to the games played. Example: an
        // initial 3-2 plus games won 2-1 gives 5-3.
        if(setIndexInMatch < initialScoreInSets.size()) {
            SimpleScore initialScore = initialScoreInSets.get(setIndexInMatch);
            initialGamesT1 = initialScore.scoreT1;
            initialGamesT2 = initialScore.scoreT2;
        }

        // A set with no games keeps its existing counts rather than being set to the initial
        // score.
        if(!set.gameScores.isEmpty()) {
            set.scoreT1 = initialGamesT1 + gamesT1;
            set.scoreT2 = initialGamesT2 + gamesT2;
        }
    }

    private static void recalculateGame(GameScore game, Point point, boolean forward) {
        // recalculate score
        int i = forward ? 1 : -1;
        if(point.serverWon()) {
            if(point.t1serves) game.scoreT1+=i;
            else game.scoreT2+=i;
        }
        else {
            if(point.t1serves) game.scoreT2+=i;
            else game.scoreT1+=i;
        }
    }

    private void resetServer() {
        state.t1servesNow = Optional.absent();
        state.p1ServesNow = Optional.absent();
        state.firstServeNow = Optional.absent();
    }

    private void setServerTeam(boolean t1) {
        state.t1servesNow = Optional.of(t1);
    }
}
