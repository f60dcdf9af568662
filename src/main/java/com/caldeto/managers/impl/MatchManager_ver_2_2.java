/*
 * Records a match point by point on a Match_ver_2_2: startPoint appends a new point and, for
 * serves that end it at once, calls finishPoint, which sets result, end time and tracking fields
 * and has the score manager apply it. undoLastPoint moves the newest point onto a redo stack and
 * rolls its score back, redoLastPoint replays it, and each startPoint empties that stack.
 * Listeners hear of a score change first, then of the finished point; a point left open only fires
 * onPointStarted.
 */
package com.caldeto.managers.impl;

import com.caldeto.Match_ver_2_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;
import com.caldeto.managers.IMatchManager_ver_2_2;
import com.caldeto.score.IScoreListener_ver_2_2;
import com.caldeto.service.IScoreManager_ver_2_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the match manager.
 */
@Deprecated
public class MatchManager_ver_2_2 implements IMatchManager_ver_2_2 {

    /**
     * A HashSet, so adding the same listener twice registers it once, and notification order is
     * not fixed.
     */
    private final Set<IScoreListener_ver_2_2> listeners;
    private final Match_ver_2_2 match;

    /**
     * Points taken back by undo, newest at the end; redo takes from the end, so several undos
     * followed by redos restore points in their played order.
     */
    private final List<Point_ver_2_2> redoStack = new ArrayList<>();
    private final IScoreManager_ver_2_2 mgrScore;

    public MatchManager_ver_2_2(Match_ver_2_2 match, IScoreManager_ver_2_2 mgrScore) {
        this.match = match;
        this.mgrScore = mgrScore;
        listeners = new HashSet<>();
    }


    @Override
    public Point_ver_2_2 startPoint(ServiceResult_ver_2_2 serviceResult) {
        Point_ver_2_2 p;
        // The break point flag is read from the current game score before this point is scored.
        p = new Point_ver_2_2(match.id, match.t1servesNow.booleanValue(), new Date(), match.score.getCurrentSetScore().getCurrentGameScore().isBreakPointNow(), serviceResult);
        match.points.add(p);
        // Example: ACE appends the point, then finishPoint(SERVER_WINNER, true) closes it with
        // default tracking and updates the score, so the returned point is already finished and
        // onPointStarted is never sent.
        switch (serviceResult) {
            case _1ST:
            case _2ND:
                notifyOnPointStarted();
                break;
            case ACE:
                p = finishPoint(PointResult_ver_2_2.SERVER_WINNER, true);
                break;
            case DF:
                p = finishPoint(PointResult_ver_2_2.SERVER_ERROR_UNFORCED, true);
                break;
            case _1ST_UNRETURNED:
            case _2ND_UNRETURNED:
                // tracking is skipped if statistics deepness is basic
                p = finishPoint(PointResult_ver_2_2.RETURNER_ERROR_FORCED, !match.statsDeepness.isAdvanced());
                break;
            default:
                break;
        }
        // Once a new point exists, replaying an undone one would append it after the new point, so
        // the redo history is dropped.
        redoStack.clear();
        return p;
    }

    @Override
    public Point_ver_2_2 finishPoint(PointResult_ver_2_2 pointResult, boolean skipTracking) {
        Point_ver_2_2 lp = match.getLastPoint();
        // Precondition: the newest point is still open; finishing the same point twice throws.
        if (lp.pointResult != null) {
            throw new IllegalStateException("Can't have point result at this stage");
        }
        lp.pointResult = pointResult;
        lp.timeEnd = new Date();
        // With tracking skipped the point is marked complete with nobody at the net, no forehand
        // value and an UNDEFINED shot.
        if (skipTracking) {
            completeTracking(lp, false, false, null, ShotType_ver_2_2.UNDEFINED);
        } else {
            lp.trackingComplete = false;
            // An unreturned serve leaves tracking open but prefilled, both players off the net and
            // a GROUND shot; any other point leaves these unknown for a later completeTracking
            // call.
            if (lp.serviceResult.isUnreturnedService()) {
                lp.returnerOnNet = lp.serverOnNet = false;
                lp.forehand = null;
                lp.shotType = ShotType_ver_2_2.GROUND;
            } else {
                lp.returnerOnNet = lp.serverOnNet = null;
                lp.forehand = null;
                lp.shotType = ShotType_ver_2_2.UNDEFINED;
            }
        }
        // The score is applied before listeners are told, so both notifications see the updated
        // score.
        mgrScore.updateScore(match, lp, true);
        notifyOnScoreUpdated();
        notifyOnPointFinished();
        return lp;
    }

    @Override
    public Point_ver_2_2 redoLastPoint() {
        // Precondition: isRedoPossible() is true; on an empty stack get(-1) throws
        // IndexOutOfBoundsException.
        Point_ver_2_2 p = redoStack.get(redoStack.size() - 1);
        match.points.add(p);
        redoStack.remove(p);
        mgrScore.updateScore(match, p, true);
        notifyOnScoreUpdated();
        return p;
    }

    @Override
    public Point_ver_2_2 undoLastPoint() {
        Point_ver_2_2 p = null;
        if (match.points.size() > 0) {
            p = match.points.remove(match.points.size() - 1);
            // Taking back any point, even the final one, returns the match to PLAY.
            match.state = MatchStatus_ver_2_2.PLAY;
            // Only a played point changed the score, so only it is kept for redo and rolled back
            // with modify false; an open point is simply discarded.
            if (p.isPlayed()) {
                redoStack.add(p);
                mgrScore.updateScore(match, p, false);
            }
            notifyOnScoreUpdated();
        }
        return p;
    }

    /**
     * Notifies all observers when score is updated
     */
    private void notifyOnScoreUpdated() {
        for (IScoreListener_ver_2_2 listener : listeners) {
            listener.onScoreUpdated();
        }
    }

    /**
     * Notifies all observers when point is started
     */
    private void notifyOnPointStarted() {
        for (IScoreListener_ver_2_2 listener : listeners) {
            listener.onPointStarted();
        }
    }

    /**
     * Notifies all observers when point is finished
     */
    private void notifyOnPointFinished() {
        for (IScoreListener_ver_2_2 listener : listeners) {
            listener.onPointFinished();
        }
    }

    @Override
    public boolean isRedoPossible() {
        return !redoStack.isEmpty();
    }

    @Override
    public boolean isUndoPossible() {
        // Also true during a second serve, even when no point has been recorded yet.
        return !match.points.isEmpty() || (match.secondServeNow != null && match.secondServeNow);
    }

    @Override
    public void addListener(IScoreListener_ver_2_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(IScoreListener_ver_2_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public Point_ver_2_2 completeTracking(Point_ver_2_2 p, Boolean serverOnNet, Boolean returnerOnNet, Boolean forehand, ShotType_ver_2_2 shotType) {
        boolean trackingUpdated = p.trackingComplete;
        p.serverOnNet = serverOnNet;
        p.returnerOnNet = returnerOnNet;
        p.forehand = forehand;
        p.shotType = shotType;
        // Overwrites all four tracking fields and marks the point complete; calling it again
        // replaces earlier values.
        p.trackingComplete = true;
        return p;
    }

}
