/*
 * Drives a Match_ver_2_2_5 one point at a time through an IScoreManager_ver_2_2_5, using the same
 * flow as the 2.2 manager. startPoint creates and appends a point and closes it straight away
 * through finishPoint when the serve decides it; finishPoint fills in the result and tracking
 * defaults, then asks the score manager to add the point. Undo pushes the newest point onto a redo
 * stack and rolls its score back, redo reapplies it, and starting a point clears the stack. Each
 * score change is announced to listeners before the point-finished event.
 */
package com.caldeto.managers.impl;

import com.caldeto.Match_ver_2_2_5;
import com.caldeto.Point_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;
import com.caldeto.managers.IMatchManager_ver_2_2;
import com.caldeto.managers.IScoreManager_ver_2_2_5;
import com.caldeto.score.IScoreListener_ver_2_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the match manager.
 */
@Deprecated
public class MatchManager_ver_2_2_5 implements IMatchManager_ver_2_2 {

    /**
     * Being a set, duplicate registrations collapse into one, and the order listeners are called
     * in is not defined.
     */
    private final Set<IScoreListener_ver_2_2> listeners;
    private final Match_ver_2_2_5 match;

    /**
     * Undone points with the most recent last; redo pops from the end so a chain of undos replays
     * in original order.
     */
    private final List<Point_ver_2_2> redoStack = new ArrayList<>();
    private final IScoreManager_ver_2_2_5 mgrScore;

    public MatchManager_ver_2_2_5(Match_ver_2_2_5 match, IScoreManager_ver_2_2_5 mgrScore) {
        this.match = match;
        this.mgrScore = mgrScore;
        listeners = new HashSet<>();
    }


    @Override
    public Point_ver_2_2 startPoint(ServiceResult_ver_2_2 serviceResult) {
        Point_ver_2_2 p;
        // The break point flag comes from the game score as it stands before this point counts.
        p = new Point_ver_2_2(match.id, match.t1servesNow.booleanValue(), new Date(), match.score.getCurrentSetScore().getCurrentGameScore().isBreakPointNow(), serviceResult);
        match.points.add(p);
        // Example: DF appends the point, then finishPoint(SERVER_ERROR_UNFORCED, true) closes it
        // with default tracking and scores it; listeners get onScoreUpdated and onPointFinished
        // but not onPointStarted.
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
        // A new point would sit before any replayed point, so undone points can no longer be
        // redone.
        redoStack.clear();
        return p;
    }

    @Override
    public Point_ver_2_2 finishPoint(PointResult_ver_2_2 pointResult, boolean skipTracking) {
        Point_ver_2_2 lp = match.getLastPoint();
        // Precondition: the last point has no result yet; a second finish on it throws.
        if (lp.pointResult != null) {
            throw new IllegalStateException("Can't have point result at this stage");
        }
        lp.pointResult = pointResult;
        lp.timeEnd = new Date();
        // Skipping tracking marks the point complete with both players off the net, forehand null
        // and shot UNDEFINED.
        if (skipTracking) {
            completeTracking(lp, false, false, null, ShotType_ver_2_2.UNDEFINED);
        } else {
            lp.trackingComplete = false;
            // For an unreturned serve, net positions and GROUND shot are already known, but
            // trackingComplete stays false; other points keep these unknown until
            // completeTracking.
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
        // Per the score manager's contract, modify true adds this point to the score; it runs
        // before notifying so listeners read the new score.
        mgrScore.updateScore(match, lp, true);
        notifyOnScoreUpdated();
        notifyOnPointFinished();
        return lp;
    }

    @Override
    public Point_ver_2_2 redoLastPoint() {
        // Precondition: isRedoPossible() returns true; with an empty stack get(-1) throws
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
            // Any undo puts the match back into PLAY, which reopens a match that had ended.
            match.state = MatchStatus_ver_2_2.PLAY;
            // A point still open never touched the score, so it is dropped without redo entry or
            // rollback.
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
        // True while a second serve is pending, even before any point exists.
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
        // Replaces all tracking fields together and flags the point complete; repeat calls
        // overwrite the earlier values.
        p.trackingComplete = true;
        return p;
    }

}
