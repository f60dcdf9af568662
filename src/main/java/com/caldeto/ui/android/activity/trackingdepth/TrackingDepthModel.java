/*
 * Holds an editable, serializable snapshot of a tennis tracking depth for the entity manager
 * screens. One constructor copies the name, description, system flag and every tracking flag from
 * an existing entity. The other starts a new, non-system depth from the ADVANCED defaults.
 * getEntity builds a fresh TennisTrackingDepth from the current field values, mapping the model
 * fields whose names differ, and stamps the model id onto it. The static extractors recover a
 * model stored in an Intent or a Bundle.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;

import net.zalvanor.android.entitymanager.AbstractEntityModel;

public class TrackingDepthModel extends AbstractEntityModel<TennisTrackingDepth> {

    /**
     * Models travel as Serializable extras, so changing this value makes models serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Fixed to true and never copied to or from the entity, so it has no effect on what getEntity
     * builds.
     */
    public final boolean trackPoint = true;
    /**
     * Final and set only by the constructors, so a model cannot change whether it is a system
     * depth; getEntity uses it to choose how the entity is built.
     */
    private final boolean system;

    public String name;
    public String description;
    public boolean trackService;
    public boolean trackServiceReturnWinner;
    public boolean trackServiceReturnError;
    public boolean trackServiceLet;
    public boolean trackServiceShotType;
    public boolean trackServiceBallPositioning;
    public boolean trackServiceFaultType;
    public boolean trackPointWinnersAndErrors;
    public boolean trackPointUnforcedErrors;

    public boolean trackPointShotEmotionalRank;
    public boolean trackPointShotPlayerPositioning;
    public boolean trackPointShotFHBH;
    public boolean trackPointShotType;
    public boolean trackPointShotSpin;
    public boolean trackPointShotPositioning;
    public boolean trackPointShotPassing;
    public boolean trackPointShotNetRoller;
    public boolean trackPointPreKeyShot;
    public boolean trackPointServeAndVolley;
    public boolean trackPointRallyLength;
    public boolean trackTimestampsForVideo;



    /**
     * The id argument, not the entity's own id field, becomes the model id, and getEntity later
     * writes it onto the rebuilt entity.
     */
    public TrackingDepthModel(long id, TennisTrackingDepth tennisTrackingDepth) {
        super(id);

        system = tennisTrackingDepth.system;
        name = tennisTrackingDepth.name;
        description = tennisTrackingDepth.description;
        copyTrackingDepthFlags(tennisTrackingDepth);

    }


    /**
     * Used for new depths by TrackingDepthManager.addEntity; the description starts as an empty
     * string rather than null.
     */
    public TrackingDepthModel(String name) { //constructor for new/insert
        super();

        system = false;
        this.name = name;
        description = "";
        copyTrackingDepthFlags(TrackingDepthDefaults.ADVANCED);

    }

    /**
     * Two entity fields are read under other names: trackServicePositioning feeds
     * trackServiceBallPositioning, and trackPointPlayerPositioning feeds
     * trackPointShotPlayerPositioning. getEntity must apply the same mapping in reverse, or a flag
     * would be lost on the round trip.
     */
    private void copyTrackingDepthFlags(TennisTrackingDepth tennisTrackingDepth) {
        trackService = tennisTrackingDepth.trackService;
        trackServiceReturnWinner = tennisTrackingDepth.trackServiceReturnWinner;
        trackServiceReturnError = tennisTrackingDepth.trackServiceReturnError;
        trackServiceLet = tennisTrackingDepth.trackServiceLet;
        trackServiceFaultType = tennisTrackingDepth.trackServiceFaultType;
        trackServiceShotType = tennisTrackingDepth.trackServiceShotType;
        trackServiceBallPositioning = tennisTrackingDepth.trackServicePositioning;
        trackPointWinnersAndErrors = tennisTrackingDepth.trackPointWinnersAndErrors;
        trackPointUnforcedErrors = tennisTrackingDepth.trackPointUnforcedErrors;
        trackPointShotEmotionalRank = tennisTrackingDepth.trackPointShotEmotionalRank;
        trackPointShotPlayerPositioning = tennisTrackingDepth.trackPointPlayerPositioning;
        trackPointShotFHBH = tennisTrackingDepth.trackPointShotFHBH;
        trackPointShotType = tennisTrackingDepth.trackPointShotType;
        trackPointShotSpin = tennisTrackingDepth.trackPointShotSpin;
        trackPointShotPositioning = tennisTrackingDepth.trackPointShotPositioning;
        trackPointShotPassing = tennisTrackingDepth.trackPointShotPassing;
        trackPointShotNetRoller = tennisTrackingDepth.trackPointShotNetRoller;
        trackPointPreKeyShot = tennisTrackingDepth.trackPointPreKeyShot;
        trackPointServeAndVolley = tennisTrackingDepth.trackPointServeAndVolley;
        trackPointRallyLength = tennisTrackingDepth.trackPointRallyLength;
        trackTimestampsForVideo = tennisTrackingDepth.trackTimestampsForVideo;
    }


    @Override
    public TennisTrackingDepth getEntity() {
        TennisTrackingDepth tennisTrackingDepth;

        // System models are rebuilt through createSystem, which takes the description directly;
        // other models get it assigned after construction.
        if (system) {
            tennisTrackingDepth = TennisTrackingDepth.createSystem(name, description);
        } else {
            tennisTrackingDepth = new TennisTrackingDepth(name);
            tennisTrackingDepth.description = description;
        }

        //some property names of TennisTrackingDepth differ from those of TrackingDepthModel
        tennisTrackingDepth.trackService = trackService;
        tennisTrackingDepth.trackServiceReturnWinner = trackServiceReturnWinner;
        tennisTrackingDepth.trackServiceReturnError = trackServiceReturnError;
        tennisTrackingDepth.trackServiceLet = trackServiceLet;
        tennisTrackingDepth.trackServicePositioning = trackServiceBallPositioning;
        tennisTrackingDepth.trackServiceShotType = trackServiceShotType;
        tennisTrackingDepth.trackServiceFaultType = trackServiceFaultType;
        tennisTrackingDepth.trackPointWinnersAndErrors = trackPointWinnersAndErrors;
        tennisTrackingDepth.trackPointUnforcedErrors = trackPointUnforcedErrors;
        tennisTrackingDepth.trackPointRallyLength = trackPointRallyLength;
        tennisTrackingDepth.trackPointShotPositioning = trackPointShotPositioning;
        tennisTrackingDepth.trackPointPlayerPositioning = trackPointShotPlayerPositioning;
        tennisTrackingDepth.trackPointShotType = trackPointShotType;
        tennisTrackingDepth.trackPointShotFHBH =  trackPointShotFHBH;
        tennisTrackingDepth.trackPointShotSpin = trackPointShotSpin;
        tennisTrackingDepth.trackPointServeAndVolley = trackPointServeAndVolley;
        tennisTrackingDepth.trackPointShotPassing = trackPointShotPassing;
        tennisTrackingDepth.trackPointShotNetRoller = trackPointShotNetRoller;
        tennisTrackingDepth.trackPointPreKeyShot = trackPointPreKeyShot;
        tennisTrackingDepth.trackTimestampsForVideo = trackTimestampsForVideo;

        tennisTrackingDepth.trackPointShotEmotionalRank  = trackPointShotEmotionalRank;


        // The returned object is always newly built, so changes to it never touch the entity the
        // model came from; this id is what ties it back to the stored record.
        tennisTrackingDepth.id = id;

        return tennisTrackingDepth;
    }


    public static TrackingDepthModel extractFromBundle(Bundle bundle) {
        // Passes the concrete class to the base-class helper and casts the result to
        // TrackingDepthModel.
        return (TrackingDepthModel) extractFromBundle(bundle, TrackingDepthModel.class);
    }

    public static TrackingDepthModel extractFromIntent(Intent intent) {
        return (TrackingDepthModel) extractFromIntent(intent, TrackingDepthModel.class);
    }
}
