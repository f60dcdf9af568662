/*
 * Adds to the generic entity service for TennisTrackingDepth a lookup for a stored depth that
 * matches a given one, answered through a ListenableFuture.
 */
package com.caldeto.services.trackingdepth;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.services.ISimpleEntityService;
import com.caldeto.tracking.TennisTrackingDepth;

/**
 * API for managing and using Tracking Depths.
 */
public interface ITrackingDepthService extends ISimpleEntityService<TennisTrackingDepth,TennisTrackingDepth> {

    /**
     * The local implementation yields null from the future when no stored depth matches, and the
     * remote caching implementation passes that result through unchanged.
     */
    public ListenableFuture<TennisTrackingDepth> findSameTrackingDepth(TennisTrackingDepth trackingDepth);

}
