/*
 * Joins the tracking-depth service API and the simple local-entity service contract, both typed on
 * TennisTrackingDepth, so that one local store can fill both roles.
 */
package com.caldeto.services.trackingdepth;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.services.ISimpleEntityLocalService;
import com.caldeto.tracking.TennisTrackingDepth;

public interface ITrackingDepthLocalService extends ITrackingDepthService, ISimpleEntityLocalService<TennisTrackingDepth,TennisTrackingDepth> {

    @Override
    public ListenableFuture<TennisTrackingDepth> findSameTrackingDepth(TennisTrackingDepth trackingDepth);

}
