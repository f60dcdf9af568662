package com.caldeto.managers;

import com.caldeto.Point_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;
import com.caldeto.score.IScoreListener_ver_2_2;

/**
 * Public interface of the match manager.
 * It defines functionality related to point tracking, e.g. undo last point, start point, finish point and add listener.
 */
@Deprecated
public interface IMatchManager_ver_2_2 {

    /**
     * Starts point.
     * Whether it indicates new point start or the same start repeated because previous 'service' attempt has not counted for the service game.
     *
     * @param serviceResult service result on the attempt which starts the point
     * @return Current point
     */
    Point_ver_2_2 startPoint(ServiceResult_ver_2_2 serviceResult);

    /**
     * @param pointResult Point result
     * @param skipTracking If point tracking data should be ignored
     * @return Current point
     */
    Point_ver_2_2 finishPoint(PointResult_ver_2_2 pointResult, boolean skipTracking);

    /**
     * @return Last finished point.
     */
    Point_ver_2_2 redoLastPoint();

    /**
     * @return Last point.
     */
    Point_ver_2_2 undoLastPoint();

    /**
     * @return true if redo possible - so if any undone point exists.
     */
    boolean isRedoPossible();

    /**
     * @return true if undo last point possible.
     */
    boolean isUndoPossible();

    /**
     * Registers listener for the observer
     * @param listener Listener
     */
    void addListener(IScoreListener_ver_2_2 listener);

    /**
     * Removes listener for the observer
     * @param listener Listener
     */
    void removeListener(IScoreListener_ver_2_2 listener);

    /**
     * Completes tracking of the point.
     *
     * @param point Point for which tracking data should be updated
     * @return Point with tracked data
     */
    Point_ver_2_2 completeTracking(Point_ver_2_2 point, Boolean serverOnNet, Boolean returnerOnNet, Boolean forehand, ShotType_ver_2_2 shotType);

}
