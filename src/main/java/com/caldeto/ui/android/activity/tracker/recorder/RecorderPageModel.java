/*
 * Immutable bundle of what one recorder page needs for its log entry: the entry, match info,
 * tracking depth and tracker model. It also holds whether player one serves, derived once in the
 * constructor.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

import com.caldeto.MatchInfo;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public final class RecorderPageModel {

    public final MatchLogEntry entry;
    public final MatchInfo info;
    public final TennisTrackingDepth trackingDepth;
    public final boolean t1Serves;
    public final TrackerModel m;

    public RecorderPageModel(
        MatchLogEntry entry,
        MatchInfo info,
        TennisTrackingDepth trackingDepth,
        TrackerModel m
    ) {
        this.entry = entry;
        this.info = info;
        this.trackingDepth = trackingDepth;
        this.m = m;
        // An absent t1Serves becomes false, so "unknown" and "player one does not serve" look the
        // same here.
        this.t1Serves = entry.t1Serves.isPresent() && entry.t1Serves.get();
    }
}
