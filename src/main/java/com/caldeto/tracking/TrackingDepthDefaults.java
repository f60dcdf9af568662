/*
 * Builds five shared, named presets of TennisTrackingDepth when the class loads, with each name
 * and description looked up by key through Messages.getString. BASIC, INTERMEDIATE and ADVANCED
 * come from TennisTrackingDepth.createSystem. FREAK and VIDEO use the public constructor and get
 * their description assigned afterwards. Each static block sets the tracking flags of the field
 * declared just above it. Static initializers run in source order, so a block must stay below its
 * field. The presets and their flags are public and assignable, so a change made by any caller is
 * seen by every user of that preset.
 */
package com.caldeto.tracking;

import static com.caldeto.Messages.getString;

/**
 * Contains default instances of tracking depth, for convenience
 */
public final class TrackingDepthDefaults {

    /**
     * Flags assigned from this constant are set to false, which leaves them off in the preset.
     */
    private static final boolean UNUSED_FLAG = false;

    /**
     * No flags are set here, so BASIC keeps whatever createSystem gives it.
     */
    public static final TennisTrackingDepth BASIC = TennisTrackingDepth.createSystem(getString("TrackingDepthDefaults.basicName"), getString("TrackingDepthDefaults.basicDescr"));


    public static final TennisTrackingDepth INTERMEDIATE = TennisTrackingDepth.createSystem(getString("TrackingDepthDefaults.intermediateName"), getString("TrackingDepthDefaults.intermediateDescr"));
    static {
        // INTERMEDIATE adds service tracking and point winners, errors and unforced errors.
        INTERMEDIATE.trackService = true;
        INTERMEDIATE.trackPointWinnersAndErrors = true;
        INTERMEDIATE.trackPointUnforcedErrors = true;
    }

    public static final TennisTrackingDepth ADVANCED = TennisTrackingDepth.createSystem(getString("TrackingDepthDefaults.advancedName"), getString("TrackingDepthDefaults.advancedDescr"));
    static {
        // ADVANCED turns on everything INTERMEDIATE has, plus service return winners and errors
        // and point player positioning, shot type and FHBH; each flag assigned UNUSED_FLAG stays
        // false.
        ADVANCED.trackService = true;
        ADVANCED.trackServiceReturnWinner = true;
        ADVANCED.trackServiceReturnError = true;
        ADVANCED.trackServiceLet = UNUSED_FLAG;
        ADVANCED.trackServicePositioning = UNUSED_FLAG;
        ADVANCED.trackServiceShotType = UNUSED_FLAG;
        ADVANCED.trackServiceFaultType = UNUSED_FLAG;
        ADVANCED.trackPointWinnersAndErrors = true;
        ADVANCED.trackPointUnforcedErrors = true;
        ADVANCED.trackPointRallyLength = UNUSED_FLAG;
        ADVANCED.trackPointShotEmotionalRank = UNUSED_FLAG;
        ADVANCED.trackPointShotPositioning = UNUSED_FLAG;
        ADVANCED.trackPointPlayerPositioning = true;
        ADVANCED.trackPointShotType = true;
        ADVANCED.trackPointPreKeyShot = UNUSED_FLAG;
        ADVANCED.trackPointShotFHBH = true;
        ADVANCED.trackPointShotSpin = UNUSED_FLAG;
        ADVANCED.trackPointServeAndVolley = UNUSED_FLAG;
        ADVANCED.trackPointShotPassing = UNUSED_FLAG;
        ADVANCED.trackPointShotNetRoller = UNUSED_FLAG;
        ADVANCED.trackTimestampsForVideo = UNUSED_FLAG;
    }

    /**
     * Built with the constructor rather than createSystem, so the description is set separately in
     * the block below.
     */
    public static final TennisTrackingDepth FREAK = new TennisTrackingDepth(getString("TrackingDepthDefaults.freakName"));
    static {
        FREAK.description = getString("TrackingDepthDefaults.freakDescr");

        // Every service and point flag is switched on; only video timestamps stay off.
        FREAK.trackService = true;
        FREAK.trackServiceReturnWinner = true;
        FREAK.trackServiceReturnError = true;
        FREAK.trackServiceLet = true;
        FREAK.trackServicePositioning = true;
        FREAK.trackServiceShotType = true;
        FREAK.trackServiceFaultType = true;
        FREAK.trackPointWinnersAndErrors = true;
        FREAK.trackPointUnforcedErrors = true;
        FREAK.trackPointRallyLength = true;
        FREAK.trackPointShotPositioning = true;
        FREAK.trackPointPlayerPositioning = true;
        FREAK.trackPointShotType = true;
        FREAK.trackPointShotFHBH = true;
        FREAK.trackPointShotSpin = true;
        FREAK.trackPointPreKeyShot = true;
        FREAK.trackPointServeAndVolley = true;
        FREAK.trackPointShotPassing = true;
        FREAK.trackPointShotNetRoller = true;
        FREAK.trackPointShotEmotionalRank = true;

        FREAK.trackTimestampsForVideo = UNUSED_FLAG;
    }

    public static final TennisTrackingDepth VIDEO = new TennisTrackingDepth(getString("TrackingDepthDefaults.svapName"));
    static {
        VIDEO.description = getString("TrackingDepthDefaults.svapDescr");

        // VIDEO has the same true flags as ADVANCED except the two service return flags. Of these
        // presets it is the only one that turns on trackTimestampsForVideo.
        VIDEO.trackService = true;

        VIDEO.trackPointWinnersAndErrors = true;
        VIDEO.trackPointUnforcedErrors = true;
        VIDEO.trackPointPlayerPositioning = true;
        VIDEO.trackPointShotType = true;
        VIDEO.trackPointShotFHBH = true;

        VIDEO.trackTimestampsForVideo = true;
    }
}
