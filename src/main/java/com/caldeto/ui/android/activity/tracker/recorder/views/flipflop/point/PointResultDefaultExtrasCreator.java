/*
 * Builds default extra-info maps for a new point or service return. The tracking depth decides
 * which details are filled, and t1decided picks which team's keys receive them. createForPoint
 * sets shot type, hand and spin through putToExtra; createForServiceReturn sets hand and spin for
 * the deciding team only. Both set baseline positioning for both teams when positioning is
 * tracked, and each call returns a new EnumMap.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import com.caldeto.enums.extras.point.HandType;
import com.caldeto.enums.extras.point.PlayerPositioning;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;
import java.util.EnumMap;

public class PointResultDefaultExtrasCreator {

    private final TennisTrackingDepth td;
    /**
     * Decides whether the T1_ or the T2_ key counts as the deciding team's key in every map built
     * here.
     */
    private final boolean t1decided;

    public PointResultDefaultExtrasCreator(TennisTrackingDepth td, boolean t1decided){
        this.td = td;
        this.t1decided = t1decided;
    }

    public EnumMap<ExtraEventInfoKey, Serializable> createForPoint(){
        EnumMap<ExtraEventInfoKey, java.io.Serializable> res = new EnumMap<ExtraEventInfoKey, java.io.Serializable>(ExtraEventInfoKey.class);
        // When the pre-key shot is tracked, the other team's shot details receive the same
        // defaults as well.
        boolean ppsk = td.trackPointPreKeyShot;
        boolean pst = td.trackPointShotType;
        if (pst) {
            putToExtra(ExtraEventInfoKey.T1_SHOT_TYPE, ExtraEventInfoKey.T2_SHOT_TYPE, ShotType.GROUND, pst, ppsk, res);
        }
        boolean psfhbh = td.trackPointShotFHBH;
        if (psfhbh) {
            putToExtra(ExtraEventInfoKey.T1_SHOT_HAND, ExtraEventInfoKey.T2_SHOT_HAND, HandType.FOREHAND, psfhbh, ppsk, res);
        }
        boolean psss = td.trackPointShotSpin;
        if (psss) {
            putToExtra(ExtraEventInfoKey.T1_SHOT_SPIN, ExtraEventInfoKey.T2_SHOT_SPIN, ShotSpin.DRIVE, psss, ppsk, res);
        }
        if (td.trackPointPlayerPositioning) {
            res.put(ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING, PlayerPositioning.BASELINE);
            res.put(ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING, PlayerPositioning.BASELINE);
        }
        return res;
    }

    public EnumMap<ExtraEventInfoKey, Serializable> createForServiceReturn() {
        EnumMap<ExtraEventInfoKey, java.io.Serializable> res = new EnumMap<ExtraEventInfoKey, java.io.Serializable>(ExtraEventInfoKey.class);
        // Unlike createForPoint, no shot type is set, and the other team never gets hand or spin,
        // whatever trackPointPreKeyShot holds.
        if (td.trackPointShotFHBH) {
            res.put(t1decided ? ExtraEventInfoKey.T1_SHOT_HAND : ExtraEventInfoKey.T2_SHOT_HAND, HandType.FOREHAND);
        }
        if (td.trackPointShotSpin) {
            res.put(t1decided ? ExtraEventInfoKey.T1_SHOT_SPIN : ExtraEventInfoKey.T2_SHOT_SPIN, ShotSpin.DRIVE);
        }
        if (td.trackPointPlayerPositioning) {
            res.put(ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING, PlayerPositioning.BASELINE);
            res.put(ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING, PlayerPositioning.BASELINE);
        }
        return res;
    }

    /**
     * Example: with t1decided false, s GROUND and preKeyShot false, only T2_SHOT_TYPE = GROUND is
     * put. With preKeyShot true, T1_SHOT_TYPE = GROUND is added. When b is false, nothing is put.
     */
    private void putToExtra(ExtraEventInfoKey t1, ExtraEventInfoKey t2, java.io.Serializable s, boolean b, boolean preKeyShot, EnumMap<ExtraEventInfoKey, java.io.Serializable> m) {
        ExtraEventInfoKey decidedInfoKey = t1decided ? t1 : t2;
        ExtraEventInfoKey nkeyedInfoKey = t1decided ? t2 : t1;
        if (b) {
            m.put(decidedInfoKey, s);
            if (preKeyShot) {
                m.put(nkeyedInfoKey, s);
            }
        }
    }

}
