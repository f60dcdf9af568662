/*
 * Supplies the list machinery with tracking-depth data. It loads all items, or one by id, through
 * the tracking depth service, builds models for new and existing items, creates the row adapter
 * and makes a placeholder item. Its three injected fields are set after the constructor, so
 * methods that use them fail with null until injection has run. Service calls block on the
 * returned futures.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.content.Context;

import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class TrackingDepthListAdapter implements IEntityItemsListAdapter<TennisTrackingDepth> {

    @Inject
    TrackingDepthEntityAdapter trackingDepthItemAdapter;

    @Inject
    ITrackingDepthService serviceTrackingDepth;

    @Inject
    UserErrorReporter errorReporter;

    /**
     * Used only for string resources: the name of a new item and the name of the placeholder item.
     */
    private final Context context;

    public TrackingDepthListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IEntityItemAdapter<TennisTrackingDepth> getEntityItemAdapter() {
        return trackingDepthItemAdapter;
    }

    @Override
    public AbstractEntityModel<TennisTrackingDepth> createNewEntityItemModel() {
        return new TrackingDepthModel( generateNewTrackingDepthName() );
    }

    private String generateNewTrackingDepthName() {
        int index = 0;
        try {
            // The index is one past the current item count: for example, 3 stored depths give 4.
            // Any failure, including an interrupted or failed future, is reported and leaves the
            // index at 0, so a name is still produced.
            index = serviceTrackingDepth.enumerate().get().size() + 1;
        } catch (Exception e) {
            errorReporter.report( e );
        }
        // The index is passed as text into the format string resource.
        return context.getString( R.string.dl_Tracking_depth_preset_X, String.valueOf( index ) );
    }

    @Override
    public AbstractListRowAdapter<TennisTrackingDepth> instantiateListAdapter(Context context) {
        // The row adapter is built with the passed context, not the stored one, and gets the same
        // injected item adapter.
        return new TrackingDepthListCursorAdapter( context ).setEntityItemAdapter( trackingDepthItemAdapter );
    }

    @Override
    public TennisTrackingDepth createNewDummyEntityItem() {
        final TennisTrackingDepth dummyItem = new TennisTrackingDepth();

        // The placeholder id is Integer.MIN_VALUE widened to long, which is -2147483648.
        dummyItem.id = (long) Integer.MIN_VALUE;
        dummyItem.name = context.getString( R.string.dl_New_tracking_depth );

        return dummyItem;
    }

    @Override
    public AbstractEntityModel<TennisTrackingDepth> loadModelById(long itemId) throws InterruptedException, ExecutionException {
        // Blocks until the load completes; interruption and failures are thrown as the declared
        // exceptions and are not reported here.
        TennisTrackingDepth trackingDepth = serviceTrackingDepth.load( itemId ).get();
        return new TrackingDepthModel( itemId, trackingDepth );
    }

    @Override
    public Callable<List<TennisTrackingDepth>> instantiateLoader() {
        // The callable does no work until it is called, and then it blocks on the enumerate
        // future.
        return () -> serviceTrackingDepth.enumerate().get();
    }

}
