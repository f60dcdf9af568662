/*
 * Declares the tracking-depth manager: the generic entity operations plus a check of whether an id
 * belongs to a system depth.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.activity.IEntityManager;

public interface ITrackingDepthManager extends IEntityManager<TennisTrackingDepth> {

    boolean isTrackingDepthSystem(long id);

}
