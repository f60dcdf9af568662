/*
 * Base for the processor that applies one event to a match. init binds the match info, the shared
 * tracking state, the score, the listener and the event, and the other methods then act on those
 * fields. Validation rejects a finished match and any status outside the subclass's allowed list.
 * Processing first saves a clone of the state on the event and then updates the tracking state and
 * then the score through hooks that subclasses override. Undo copies the saved values back into
 * the same state object. Shared helpers start a new set according to the match rule, build the
 * score snapshot with the match result, and finish the match.
 */
package com.caldeto.tracking.events;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Rule;
import com.caldeto.Team;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.log.LoggerUtils;
import com.caldeto.score.AbstractScore;
import com.caldeto.score.MatchScore;
import com.caldeto.score.SetScore;
import com.caldeto.score.SetScoreLimitGames;
import com.caldeto.score.SetScoreLimitTime;
import com.caldeto.score.SetScoreMTB;
import com.caldeto.score.SetScoreRegular;
import com.caldeto.score.SetScoreTotalPoints;
import com.caldeto.score.SimpleScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.AggregateTrackingListener;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.TrackingStatus;

import java.util.LinkedList;
import java.util.logging.Logger;

import net.zalvanor.tracking.AbstractEventProcessor;

@SuppressWarnings("javadoc")
public abstract class AbstractTennisEventProcessor<E extends AbstractTennisEvent> extends AbstractEventProcessor<E>{

    private static final Logger LOGGER = LoggerUtils.logger(AbstractTennisEventProcessor.class);

    protected MatchInfoTracking info;

    protected TrackingState state;

    protected MatchScore score;

    protected AggregateTrackingListener aggregateTrackingListener;

    public Optional<Point> point = Optional.absent();


    /**
     * Must run before any other method, since they all dereference these fields; it returns this
     * so calls can be chained, e.g. init(...).storeState().updateState().
     */
    public AbstractTennisEventProcessor<E> init(MatchInfoTracking info, TrackingState state, MatchScore score, AggregateTrackingListener aggregateTrackingListener, E event) {
        this.aggregateTrackingListener = aggregateTrackingListener;
        this.event = event;
        this.info = info;
        this.state = state;
        this.score = score;
        return this;
    }


    @Override
    public boolean validateState() {
        // With the default empty list of valid states every status except FINISHED passes;
        // FINISHED always fails and, because of the short-circuit, is not logged.
        return !this.state.status.isFinished() && this.assertState(this.getValidStates());
    }


    /**
     * Subclasses return the statuses in which their event may be applied; an empty array means no
     * restriction.
     */
    public TrackingStatus[] getValidStates() {
        return new TrackingStatus[0];
    }


    @Override
    public final AbstractTennisEventProcessor<E> storeState() {
        // Cloned rather than referenced, because the shared state object keeps changing as later
        // events are processed.
        this.event.storedTrackingState = this.state.clone();
        return this;
    }


    /**
     * Method for updating state and score, when they are not separated
     * @return reference to {@code this}
     */
    @Override
    public final AbstractTennisEventProcessor<E> updateState() {

        // Tracking state is updated before the score, so a score update can read the already
        // updated tracking state.
        return this.updateTrackingState()
                   .updateScore();

    }


    /**
     * May be overridden by subclasses
     */
    public AbstractTennisEventProcessor<E> updateTrackingState() {

        return this;
    }


    public AbstractTennisEventProcessor<E> updateScore() {
        return this;
    }


    /**
     * Restoring event tracking state from the value that event had before its last processing.
     * Invalid events are left untouched.
     */
    @Override
    public final AbstractTennisEventProcessor<E> restoreState() {

        // An event marked invalid is treated as having had no effect, so nothing is restored and
        // restoreScore is not called.
        if (!this.event.isValid) {
            return this;
        }

        if (this.event.storedTrackingState == null) {
            throw new IllegalStateException("Saved tracking state in null");
        }

        TrackingState storedState = this.event.storedTrackingState;

        // Values are copied into the existing state object instead of replacing it, so the revert
        // is visible to every holder of that object.
        this.state.t1servesNow = storedState.t1servesNow;
        this.state.p1ServesNow = storedState.p1ServesNow;
        this.state.firstServeNow = storedState.firstServeNow;
        this.state.status = storedState.status;

        return this.restoreScore();

    }


    public AbstractTennisEventProcessor<E> restoreScore() {
        // By default only the event's snapshot is reset to ZERO_ZERO; subclasses may override this
        // to undo score changes.
        this.event.snapshot = MatchScoreSnapshot.ZERO_ZERO;
        return this;
    }


    private static String toString(TrackingStatus... possibleStates) {
        // Formats statuses for the error message, e.g. NEW and PT_0_REST give "[NEW, PT_0_REST,
        // ]".
        StringBuilder sb = new StringBuilder("[");
        for (TrackingStatus st : possibleStates) {
            sb.append(st).append(", ");
        }
        return sb.append("]").toString();
    }


    private boolean assertState(TrackingStatus... possibleStates) {
        // An empty list accepts any status; otherwise the loop stops at the first match. For
        // {PT_0_REST, PT_1_SERVICE} with status PT_1_SERVICE, the first check gives false and the
        // second gives true.
        boolean stateValid = possibleStates.length == 0;
        for (TrackingStatus possible : possibleStates) {
            stateValid = possible.equals(this.state.status);
            if (stateValid) {
                break;
            }

        }

        // A mismatch is logged as severe but reported only through the return value, not thrown.
        if (!stateValid) {
            String errorMsg = String.format("Illegal machine state: %s, expected: %s", this.state.status, toString(possibleStates));
            LOGGER.severe(errorMsg);
        }
        return stateValid;
    }


    public SetScore startNewSet() {
        SetScore setScore;

        Rule rule = this.info.rule;
        // Throws IllegalStateException without a rule and IllegalArgumentException for an
        // unhandled match type; only the REGULAR branch checks the set limit through isLastSetNow.
        if (rule != null) {
            switch (rule.matchType) {
                case REGULAR: {
                    boolean thisIsTheLastSet = this.isLastSetNow(rule);
                    if (rule.isMatchTieBreakNow(thisIsTheLastSet)) {
                        setScore = new SetScoreMTB(rule.tieBreakPointsMTB, this.score);
                    } else {
                        // NO_TB_PLAY_GAME is kept even in the last set. Otherwise the last set
                        // drops to NO_TB when the rule says it plays no tie-break, and every other
                        // set uses the rule's tie-break.
                        TieBreakRegularSet tieBreak = TieBreakRegularSet.NO_TB_PLAY_GAME.equals(rule.tieBreak) ? rule.tieBreak
                                                            : (thisIsTheLastSet && !rule.lastSetPlayTieBreak()) ? TieBreakRegularSet.NO_TB : rule.tieBreak;

                        // Only a last set whose tbRegular is TB_AT_FIRST_TO takes the match
                        // tie-break point count; every other set uses the regular tie-break
                        // points.
                        TieBreakPoints tieBreakPoints = (thisIsTheLastSet && TieBreakRegularSet.TB_AT_FIRST_TO.equals(rule.lastSet.tbRegular)) ? rule.lastSet.matchTBPoints
                                                            : rule.tieBreakPoints;

                        setScore = new SetScoreRegular(rule.firstToGames, tieBreak, tieBreakPoints, this.score);
                    }

                    break;
                }
                case TIE_BREAKS: {
                    setScore = new SetScoreMTB(rule.tieBreakPointsMTB, this.score);
                    break;
                }
                case LIMITED_GAMES: {
                    // Starts from the first initial score when one exists, or from a new
                    // SimpleScore when the list is empty.
                    LinkedList<SimpleScore> scores = this.score.getInitialScore();
                    SimpleScore initial = scores.isEmpty() ? new SimpleScore() : scores.getFirst();
                    setScore = new SetScoreLimitGames(rule.limitGames, this.score, initial);
                    break;
                }
                case LIMITED_TIME: {
                    setScore = new SetScoreLimitTime(rule.limitTime, this.score);
                    break;
                }
                case LIMITED_POINTS: {
                    setScore = new SetScoreTotalPoints(rule.limitPoints, this.score);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Cannot start set for " + rule.matchType);
            }
        } else {
            throw new IllegalStateException("Cannot start set for a match with no rule");
        }
        // The new set is added to the match score before it is returned.
        this.score.addSet(setScore);
        return setScore;
    }


    private boolean isLastSetNow(Rule rule) {
        // The count of sets already started is the zero-based index of the new set. With
        // amountOfSets.max 3, two existing sets make this the last set, and three or more throw.
        int setNumberNow = this.score.getCurrentSets().size();
        int ruleSetsMax = rule.amountOfSets.max;
        if (setNumberNow > ruleSetsMax - 1) {
            throw new IllegalArgumentException("Can't start more sets");
        }

        return setNumberNow == ruleSetsMax - 1;
    }


    public MatchScoreSnapshot calculateMatchScoreSnapshot() {

        boolean noScoreInfoNeeded = false;
        Team winner = null;
        // A winner is decided only for a complete match, e.g. scoreT1 2 and scoreT2 1 give t1. A
        // draw leaves winner null and marks that no score info is needed, unless a time-limited
        // match can be settled by its last set or game.
        if (this.score.isComplete()) {
            int difference = this.score.scoreT1 - this.score.scoreT2;
            if (difference != 0) {
                winner = difference > 0 ? this.info.t1 : this.info.t2;
            } else {
                //If the match finished with timed limited set being a tie
                if (MatchType.LIMITED_TIME.equals(this.info.rule.matchType)) {
                    winner = this.calculateTimeLimitedMatchWinner();
                    noScoreInfoNeeded = winner == null;
                } else {
                    noScoreInfoNeeded = true;
                }
            }
        }

        MatchResult result = MatchResult.evaluate(this.info, winner, noScoreInfoNeeded);

        // Requires storeState to have run for this event, since the first-serve flag is taken from
        // the stored state while the serving team comes from the current state.
        return MatchScoreSnapshot.create(this.state.t1servesNow,
                                         this.event.storedTrackingState.firstServeNow,
                                         this.score, result);
    }


    private Team calculateTimeLimitedMatchWinner() {
        SetScore set = this.score.getLastSet();

        //No set started yet
        if (set == null) {
            return null;
        }

        // Compares the last set's scores and, when they are level, the last game's scores. For
        // example, a level set with a last game at 2 to 1 gives t1; level in both, or no set or
        // game yet, gives null.
        int difference = set.scoreT1 - set.scoreT2;
        if (difference == 0) {
            AbstractScore game = set.getLastGame();

            //No game played in the set yet
            if (game == null) {
                return null;
            }

            difference = game.scoreT1 - game.scoreT2;
            return difference == 0 ? null : (difference > 0 ? this.info.t1 : this.info.t2);
        }

        return difference > 0 ? this.info.t1 : this.info.t2;
    }


    public void finishMatch() {
        // Once the status is FINISHED, validateState fails for every later event.
        this.state.status = TrackingStatus.FINISHED;
        this.state.t1servesNow = Optional.absent();
        this.state.p1ServesNow = Optional.absent();
        this.state.firstServeNow = Optional.absent();
    }
}
