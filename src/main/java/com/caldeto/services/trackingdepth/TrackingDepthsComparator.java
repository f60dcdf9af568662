package com.caldeto.services.trackingdepth;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;

import java.util.Comparator;

/**
 * System depths sort before user depths. User depths sort by name. System depths sort BASIC first,
 * then INTERMEDIATE, then the rest.
 */
public class TrackingDepthsComparator implements Comparator<TennisTrackingDepth> {

    private static TrackingDepthsComparator instance;

    private TrackingDepthsComparator() {}

    /**
     * Lazily created on first use. The comparator holds no state, so one shared instance is
     * enough.
     */
    public static TrackingDepthsComparator getInstance() {
        if (instance == null) {
            instance = new TrackingDepthsComparator();
        }
        return instance;
    }

    @Override
    public int compare(TennisTrackingDepth o1, TennisTrackingDepth o2) {
        int result = 0;
        if (o1.system != o2.system) {
            if (o1.system) {
                result = -1;
            } else {
                result = 1;
            }
        }
        if (result == 0) {
            // Reached only when both depths have the same system flag, so testing o1 also covers
            // o2.
            if ( !o1.system) {
                // alphabetical order for non system
                result = o1.name.compareTo(o2.name);
            } else {
                // system depths: basic first, then intermediate, then the rest
                boolean o1IsBasic = o1.hasSameContent(TrackingDepthDefaults.BASIC);
                boolean o2IsBasic = o2.hasSameContent(TrackingDepthDefaults.BASIC);
                boolean o1IsInter = o1.hasSameContent(TrackingDepthDefaults.INTERMEDIATE);
                boolean o2IsInter = o2.hasSameContent(TrackingDepthDefaults.INTERMEDIATE);
                // A depth sorts first only when it matches a default that the other does not.
                if (o1IsBasic && !o2IsBasic) {
                    result = -1;
                } else if (o2IsBasic && !o1IsBasic) {
                    result = 1;
                } else if (o1IsInter && !o2IsInter) {
                    result = -1;
                } else if (o2IsInter && !o1IsInter) {
                    result = 1;
                } else {
                    // Both depths fall in the same group, so they compare as equal.
                    result = 0;
                }
            }
        }
        return result;
    }
}
