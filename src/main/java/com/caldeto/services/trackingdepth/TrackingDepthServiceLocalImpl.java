/*
 * Stores tracking depths by wrapping each request in one lorvevan query or transaction object,
 * running it on ps.getSystemLorvevan() and casting the untyped result back. Reads unwrap
 * TrackingDepthHolder objects into TennisTrackingDepth, and writes return either the lorvevan
 * result or the entity that was passed in. Most methods submit to executorAsync, while
 * updateLocalEntity blocks on executorSync. findSameTrackingDepth builds on enumerate, so when
 * several depths match, it returns the first one in the comparator's order.
 */
package com.caldeto.services.trackingdepth;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.TrackingDepthHolder;
import com.caldeto.lorvevan.tx.CompositeTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.CreateTrackingDepthTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.DeleteAllTrackingDepthsTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.DeleteTrackingDepthTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.EnumerateTrackingDepthsQuery;
import com.caldeto.lorvevan.tx.system.trackingdepth.FindTrackingDepthQuery;
import com.caldeto.lorvevan.tx.system.trackingdepth.ImportTrackingDepthTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.RewireDepthIdTransaction;
import com.caldeto.lorvevan.tx.system.trackingdepth.SaveTrackingDepthTransaction;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps depths in the system lorvevan. Each call runs its query or transaction on an executor and
 * hands back a future.
 */
public class TrackingDepthServiceLocalImpl extends AbstractExecutorService implements ITrackingDepthLocalService {

    /**
     * TrackingDepthServiceLocalImpl_MembersInjector.injectPs sets this after construction. Every
     * task reaches the store through it, either directly or through enumerate.
     */
    ILorvevanService ps;

    public TrackingDepthServiceLocalImpl() {
        super();
    }

    @Override
    public ListenableFuture enumerate() {
        return executorAsync.submit(() -> {
            List<TennisTrackingDepth> result = new ArrayList<>();
            // The enumerate query returns a raw collection of holders, and only their
            // trackingDepth fields reach the caller.
            Collection<TrackingDepthHolder> col = (Collection<TrackingDepthHolder>) ps.getSystemLorvevan().execute(new EnumerateTrackingDepthsQuery());
            for (TrackingDepthHolder c : col) {
                result.add(c.trackingDepth);
            }
            // System depths sort before the others. System depths order by matching BASIC, then
            // INTERMEDIATE, and non-system depths order alphabetically by name.
            result.sort(TrackingDepthsComparator.getInstance());
            return result;
        });
    }

    @Override
    public ListenableFuture create(TennisTrackingDepth trackingDepth) {
        return executorAsync.submit(() -> {
            // An id that EntityUtils.isServerEntity rejects marks the new depth as local, and the
            // flag goes into the create transaction.
            boolean local = !EntityUtils.isServerEntity(trackingDepth.id);
            return (TennisTrackingDepth) ps.getSystemLorvevan().execute(new CreateTrackingDepthTransaction(new TrackingDepthHolder(trackingDepth),local));
        });
    }

    @Override
    public ListenableFuture importIt(TennisTrackingDepth trackingDepth) {
        return executorAsync.submit(() -> {
            // Unlike create, the import transaction gets no local flag, only the wrapped depth.
            return (TennisTrackingDepth) ps.getSystemLorvevan().execute(new ImportTrackingDepthTransaction(new TrackingDepthHolder(trackingDepth)));
        });
    }

    @Override
    public ListenableFuture load(Long id) {
        return executorAsync.submit(() -> {
            TrackingDepthHolder depth = (TrackingDepthHolder) ps.getSystemLorvevan().execute(new FindTrackingDepthQuery(id));
            // The find query yields null for an unknown id, so the future then completes with null
            // instead of failing.
            if (depth != null) {
                return depth.trackingDepth;
            }
            return null;
        });
    }

    @Override
    public ListenableFuture update(TennisTrackingDepth trackingDepth) {
        return executorAsync.submit(() -> {
            // The save transaction's result is discarded, and the future completes with the same
            // object that was passed in.
            ps.getSystemLorvevan().execute(new SaveTrackingDepthTransaction(trackingDepth));
            return trackingDepth;
        });
    }

    /**
     * Returns the new id after the submitted task completes; a failure of the task is thrown to the
     * caller.
     */
    @Override
    public Long updateLocalEntity(final TennisTrackingDepth oldEntity, final TennisTrackingDepth newEntity) {
        // rewire the depth id to the new one and save the new entity in one transaction
        Futures.getUnchecked(executorSync.submit((Callable<TennisTrackingDepth>) () -> {
            RewireDepthIdTransaction rewireDepthTransaction = new RewireDepthIdTransaction(oldEntity.id, newEntity.id);
            SaveTrackingDepthTransaction saveTrackingDepthTransaction = new SaveTrackingDepthTransaction(newEntity);
            // Wrapping both steps in one composite makes the lorvevan apply the rewire and the
            // save together, in this order.
            CompositeTransaction compositeTransaction = new CompositeTransaction(rewireDepthTransaction,saveTrackingDepthTransaction);
            ps.getSystemLorvevan().execute(compositeTransaction);

            return newEntity;
        }));

        // The id is read after getUnchecked has returned, so it comes from newEntity once the
        // composite has run; the task's own return value is not used.
        return newEntity.id;
    }

    @Override
    public ListenableFuture delete(Long depthId) {
        return executorAsync.submit(() -> {
            // The delete transaction's Boolean becomes the future's value.
            return (Boolean) ps.getSystemLorvevan().execute(new DeleteTrackingDepthTransaction(depthId));
        });
    }

    @Override
    public ListenableFuture deleteAll() {
        return executorAsync.submit(() -> {
            // The cast only types the result; a Void future completes with null.
            return (Void) ps.getSystemLorvevan().execute(new DeleteAllTrackingDepthsTransaction());
        });
    }

    @Override
    public ListenableFuture findSameTrackingDepth(TennisTrackingDepth trackingDepth) {
        return executorAsync.submit(() -> {
            // Blocks this task on enumerate's own future, which runs on the same executorAsync,
            // and receives the sorted list.
            List<TennisTrackingDepth> depths = (List<TennisTrackingDepth>) this.enumerate().get();
            for (TennisTrackingDepth depth : depths) {
                // Depths match by hasSameContent rather than by id, so a copy with a different id
                // can still be found.
                if (depth.hasSameContent(trackingDepth)) {
                    return depth;
                }
            }
            // Reached when no stored depth matches, including when the store is empty.
            return null;
        });
    }
}
