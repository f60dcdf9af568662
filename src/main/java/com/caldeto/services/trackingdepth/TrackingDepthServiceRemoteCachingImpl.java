/*
 * Puts a gateway in front of the local tracking-depth store for writes. create, update and delete
 * try the gateway when canDoRemoting allows it, then apply the outcome to depthLocalService.
 * enumerate, load, findSameTrackingDepth and deleteAll go straight to the local service. Write
 * tasks run on the shared AbstractExecutorService.executorAsync and block inside the task on the
 * local future. Update and delete contact the gateway only for ids that EntityUtils.isServerEntity
 * accepts.
 */
package com.caldeto.services.trackingdepth;

import android.os.RemoteException;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.AbstractRemoteService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayServiceException;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.util.LogUtils;

/**
 * Caching remote capable implementation of ITrackingDepthService
 */
public class TrackingDepthServiceRemoteCachingImpl extends AbstractRemoteService implements ITrackingDepthService {

    private static final String TAG = LogUtils.logTag(TrackingDepthServiceRemoteCachingImpl.class);

    /**
     * The members injector sets this, and it holds every local copy this service reads or writes.
     */
    ITrackingDepthLocalService depthLocalService;

    GatewayService gatewayService;

    public TrackingDepthServiceRemoteCachingImpl() {
        super();
    }

    @Override
    public ListenableFuture create(TennisTrackingDepth trackingDepth) {
        return AbstractExecutorService.executorAsync.submit(() -> {
            TennisTrackingDepth depth = trackingDepth;
            if (canDoRemoting()) {
                try {
                    // The gateway's answer replaces the depth, so the local create stores whatever
                    // the PUT returned.
                    depth = gatewayService.putTrackingDepth(depth);
                } catch (GatewayServiceException pe) {
                    // After a failed PUT, the original depth is still created locally.
                    Log.e(TAG, "#create: Could not PUT a Tracking Depth", pe);
                }
            }

            // The local create's own local flag is computed from the id of whatever depth reaches
            // this line.
            return depthLocalService.create(depth).get();
        });
    }

    @Override
    public ListenableFuture update(TennisTrackingDepth trackingDepth) {
        return AbstractExecutorService.executorAsync.submit(() -> {
            TennisTrackingDepth depth = trackingDepth;
            if (EntityUtils.isServerEntity(depth.id)) {
                if (canDoRemoting()) {
                    try {
                        depth = gatewayService.postTrackingDepth(depth);
                    } catch (GatewayServiceException pe) {
                        Log.e(TAG, "#update: Could not POST a TennisTrackingDepth", pe);
                        // Rethrowing fails the future and leaves the local store unchanged.
                        throw pe;
                    }
                } else {
                    // Without remoting, updating a server depth fails the future rather than
                    // changing only the local copy.
                    throw new RemoteException();
                }
            }
            // A null answer from POST skips the local save, and the future completes with null.
            if (depth != null) {
                return depthLocalService.update(depth).get();
            }
            return null;
        });
    }
    @Override
    public ListenableFuture delete(Long depthId) {
        return AbstractExecutorService.executorAsync.submit(() -> {
            if (EntityUtils.isServerEntity(depthId)) {
                if (canDoRemoting()) {
                    try {
                        if (gatewayService.deleteTrackingDepth(depthId)) {
                            // The local copy is deleted only after the gateway reports success.
                            return depthLocalService.delete(depthId).get();
                        }
                    } catch (GatewayServiceException pe) {
                        Log.e(TAG, "#delete: Could not DELETE a TennisTrackingDepth", pe);
                        // A gateway failure yields FALSE and keeps the local copy.
                        return Boolean.FALSE;
                    }
                } else {
                    return Boolean.FALSE;
                }
            } else {
                // Ids that are not server ids are deleted locally without contacting the gateway.
                return depthLocalService.delete(depthId).get();
            }
            // Reached only when the gateway returns false. The future then yields null and the
            // local copy stays.
            return null;
        });
    }

    @Override
    public ListenableFuture enumerate() {
        // Reads are served from the local store alone, with no gateway round trip.
        return depthLocalService.enumerate();
    }

    @Override
    public ListenableFuture load(Long id) {
        return depthLocalService.load(id);
    }

    @Override
    public ListenableFuture findSameTrackingDepth(TennisTrackingDepth trackingDepth) {
        return depthLocalService.findSameTrackingDepth(trackingDepth);
    }

    @Override
    public ListenableFuture deleteAll() {
        return depthLocalService.deleteAll();
    }
}
