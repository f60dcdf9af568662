/*
 * Scores one game, which is a regular game, a tie-break, or an americano game with a fixed number
 * of points, and derives completion, break-point state and timing from it. Callers change scoreT1
 * and scoreT2 and append to points, delays and matchDelays. isComplete and isBreakPointNow read
 * the current totals on each call. The timing methods combine the first and last point and delay
 * times. setScore, the serve and tie-break flags, minPointsToWin and deuce are transient, so they
 * are not serialized.
 */
package com.caldeto.score;

import com.google.common.collect.Lists;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.tracking.Delay;
import com.caldeto.tracking.Point;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.Date;
import java.util.LinkedList;

/**
 * Score of a single game (regular game, tie-break or americano game). Score structure of any level in a game
 * consists of two scores in a vector.
 */
public class GameScore extends AbstractTennisScore<GameScoreSnapshot> {
    private static final long serialVersionUID = 1L;

    /** Number of points to win any game except tie-break (done by differentiation). */
    public static final int MIN_POINTS_TO_WIN = 4;
    /** Number of points to win last deuce point in 3rd deuce system. */
    public static final int POINTS_TO_WIN_3RD_DEUCE = 6;
    /** Number of points to win short ad game. */
    public static final int POINTS_TO_WIN_SHORT_AD = 5;

    /** Set score this game belongs to. */
    public final transient SetScore setScore;

    /** Is first team starts to serve. */
    public final transient boolean isT1StartsToServe;

    /** Does game belongs to tie-break. */
    public final transient boolean isTieBreak;

    /**
     * Points needed before a game can end: MIN_POINTS_TO_WIN for regular games, the tie-break
     * setting's value for tie-breaks, and -1 for americano games, where it is unused.
     */
    private final transient int minPointsToWin;
    /**
     * Null except for tie-breaks built with the tie-break constructor; its optional
     * suddenDeathFactor caps how long a two-point lead is required.
     */
    public final TieBreakDeuceType tieBreakDeuceType;

    /** Points made in that game. */
    public final LinkedList<Point> points;

    /** Delays took in that game. */
    public final LinkedList<Delay> delays;

    /** Delays linked to match (see for {@link Delay}). */
    public final LinkedList<Delay> matchDelays;
    /**
     * Fixed point count of an americano game. It is -1 for regular games and tie-breaks, so
     * isAmericano is true only for a positive count.
     */
    public final int totalPoints;

    /**
     * Not final, so the deuce rule can change after construction, and isComplete and
     * isBreakPointNow always use the current value.
     */
    public transient Deuce deuce;

    public GameScore(final boolean isT1StartsToServe, final Deuce deuce, final SetScore setScore) {
        // Regular game: not a tie-break, four points to win, and no tie-break deuce type.
        this(isT1StartsToServe, false, MIN_POINTS_TO_WIN, null, deuce, setScore);
    }

    public GameScore(final boolean isT1StartsToServe, final TieBreakPoints tieBreakPoints, final TieBreakDeuceType tieBreakDeuceType, final SetScore setScore) {
        // Tie-break: deuce is forced to UNDEFINED, so isComplete uses its default two-point-lead
        // rule with the configured sudden-death cap.
        this(isT1StartsToServe, true, tieBreakPoints.minPointsToWin, tieBreakDeuceType, Deuce.UNDEFINED, setScore);
    }

    private GameScore(final boolean isT1StartsToServe,
                      final boolean tieBreak,
                      final int minPointsToWin,
                      final TieBreakDeuceType tieBreakDeuceType,
                      final Deuce deuce,
                      final SetScore setScore) {
        this.isT1StartsToServe = isT1StartsToServe;
        this.isTieBreak = tieBreak;
        this.minPointsToWin = minPointsToWin;
        this.tieBreakDeuceType = tieBreakDeuceType;
        this.deuce = deuce;
        this.setScore = setScore;

        points = Lists.newLinkedList();
        delays = Lists.newLinkedList();
        matchDelays = Lists.newLinkedList();
        totalPoints = -1;
    }

    /**
     * An americano game ends after exactly pointsPlayed points, whoever wins them. It is flagged
     * as a tie-break, so isBreakPointNow returns false. A pointsPlayed of zero or less leaves
     * isAmericano false, and isComplete then falls to the default rule with minPointsToWin -1,
     * ending the game on any two-point lead.
     */
    public GameScore(final boolean isT1StartsToServe, final int pointsPlayed, final SetScore setScore) {
        this.isT1StartsToServe = isT1StartsToServe;
        this.setScore = setScore;

        totalPoints = pointsPlayed;

        points = Lists.newLinkedList();
        delays = Lists.newLinkedList();
        matchDelays = Lists.newLinkedList();
        isTieBreak = true;
        minPointsToWin = -1;
        tieBreakDeuceType = null;
        deuce = Deuce.UNDEFINED;
    }

    public boolean isAmericano() {
        return totalPoints > 0;
    }

    @Override
    public boolean isComplete() {
        if (isAmericano()) {
            // Example: with totalPoints 24, both 13-11 and 12-12 are complete, so a draw counts as
            // finished.
            return scoreT1 + scoreT2 == totalPoints;
        }

        final int scoreDiff = Math.abs(scoreT1 - scoreT2);
        final int scoreMax = Math.max(scoreT1, scoreT2);

        switch (deuce) {
            case NO_AD:
                // No-ad: the first side to reach four points wins outright, so 4-3 is complete.
                return scoreMax >= MIN_POINTS_TO_WIN;
            case _3RD_DECIDES:
                // Example with minPointsToWin 4: 6-5 is complete because six points end the game,
                // 5-3 is complete by the two-point lead, and 5-4 is not complete.
                return scoreMax >= POINTS_TO_WIN_3RD_DEUCE || (scoreMax >= minPointsToWin && scoreDiff >= 2);
            case SHORT_AD:
                // Example: 5-4 is complete because five points end the game, 4-2 is complete by
                // the two-point lead, and 4-3 is not complete.
                return scoreMax >= POINTS_TO_WIN_SHORT_AD || (scoreMax >= minPointsToWin && scoreDiff >= 2);
            default:
                // Sudden death starts at minPointsToWin plus the factor. With no tie-break deuce
                // type, or no factor, the cap is Integer.MAX_VALUE, so only a two-point lead ends
                // the game. Example: minPointsToWin 7 and factor 2 give a cap of 9, so 10-9 ends
                // the game but 9-8 does not.
                final int suddenDeathPointsNumber = tieBreakDeuceType != null && tieBreakDeuceType.suddenDeathFactor.isPresent() ? minPointsToWin + tieBreakDeuceType.suddenDeathFactor.get() : Integer.MAX_VALUE;
                return scoreMax >= minPointsToWin && (scoreDiff >= 2 || scoreMax > suddenDeathPointsNumber);
        }
    }

    public boolean isBreakPointNow() {
        // Tie-breaks and americano games never have break points, since both set isTieBreak.
        if (isTieBreak) {
            return false;
        }

        final int serviceScore = isT1StartsToServe ? scoreT1 : scoreT2;
        final int receiverScore = isT1StartsToServe ? scoreT2 : scoreT1;
        final int scoreDiff = receiverScore - serviceScore;
        // The receiver is one point from winning in two cases. At three points while leading, as
        // in 0-40, 15-40 or 30-40. Past three points with a one-point lead, as at raw points 4-5
        // (advantage receiver).
        boolean result = receiverScore == 3 && scoreDiff >= 1 || receiverScore > 3 && scoreDiff == 1;

        if (!result) {
            // Break points at level scores: under no-ad, 3-3 qualifies because the next point
            // decides the game; under third-deuce, 5-5 qualifies because the next point reaches
            // six.
            switch (deuce) {
                case NO_AD:
                    result = receiverScore == serviceScore && receiverScore == 3;
                    break;
                case _3RD_DECIDES:
                    result = receiverScore == serviceScore && receiverScore == 5;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return ScoreRenderer.renderFull(getSnapshot(), isT1StartsToServe);
    }

    public int getGameIndexInSet() {
        // indexOf matches by equals, which this class hierarchy does not override, so this is an
        // identity lookup that returns -1 when the game is not in the list. It needs setScore,
        // which is transient and so null after deserialization.
        return setScore.gameScores.indexOf(this);
    }
    public long getBeginTime() {
        // Assumes points and delays are appended in time order, so only each list's first element
        // is checked. Returns 0 when both lists are empty. Example: the first point at 1000 ms and
        // the first delay at 800 ms give 800.
        long beginTime = 0;

        if (!points.isEmpty()) {
            beginTime = points.getFirst().getTimeBegin().getTime();
        }
        if (!delays.isEmpty()) {
            beginTime = points.isEmpty() ? delays.getFirst().timeBegin.getTime() : Math.min(beginTime, delays.getFirst().timeBegin.getTime());
        }

        return beginTime;
    }

    public long getEndTime() {
        // Returns the later of the last point's end and the last delay's end. A last delay that is
        // still running (null timeEnd) is ignored, and the result is 0 when neither value applies.
        long endTime = 0;

        if (!points.isEmpty()) {
            endTime = points.getLast().getTimeEnd().getTime();
        }
        if (!delays.isEmpty() && delays.getLast().timeEnd != null) {
            endTime = Math.max(endTime, delays.getLast().timeEnd.getTime());
        }

        return endTime;
    }

    /**
     * Sums match-level delays and stops at the first one that ends after this game's last point,
     * unless includeDelaysNotInScope is set; with no points, every delay counts. Example: the last
     * point ends at 5000 and the delays span 1000-2000 and 4000-6000, giving 1000 without the flag
     * and 3000 with it.
     */
    public long getOverallMatchDelay(final boolean includeDelaysNotInScope) {
        long result = 0;
        final long lastPointEnd = !points.isEmpty() ? points.getLast().getTimeEnd().getTime() : Long.MAX_VALUE;
        for (final Delay delay : matchDelays) {
            // A delay that is still running counts up to now
            final long delayEnd = ((Date) GameScore$$ExternalSyntheticBackport0.valueOrSupplied(delay.timeEnd, Date::new)).getTime();
            if (includeDelaysNotInScope || delayEnd <= lastPointEnd) {
                result += delayEnd - delay.timeBegin.getTime();
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public long getOverallDuration() {
        // Takes the game's span minus the match delays that ended within it. The game's own delays
        // are subtracted later, by getCleanDuration through getOverallDelay.
        return getEndTime() - getBeginTime() - getOverallMatchDelay(false);
    }

    @Override
    public long getOverallDelay() {
        long result = 0;

        for (final Delay delay : delays) {
            // Running delays with no timeEnd are skipped here, unlike getOverallMatchDelay, which
            // counts them up to the current time.
            if (delay.timeEnd != null) {
                result += delay.timeEnd.getTime() - delay.timeBegin.getTime();
            }
        }

        return result;
    }

    @Override
    public GameScoreSnapshot getSnapshot() {
        // Completion is recomputed for each snapshot, so the snapshot reflects the current deuce
        // rule and score.
        return new GameScoreSnapshot(scoreT1, scoreT2, isComplete(), isTieBreak, isT1StartsToServe);
    }
}
