/*
 * Tracking-depth list screen that ties the list activity base to the tracking-depth layout, its
 * list and detail fragments, the detail activity class and the injected item adapter.
 * findListFragment insists on a list fragment declared in the layout. findDetailFragment reports a
 * missing detail fragment as null, so callers must handle that null. selectNone goes through
 * findListFragment, so it throws when the list fragment is absent.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;

@AndroidEntryPoint
public class TrackingDepthListActivity extends Hilt_TrackingDepthListActivity<TennisTrackingDepth> {

    /**
     * Filled by the members injector during inject(), so it is null until a context has become
     * available.
     */
    @Inject
    TrackingDepthEntityAdapter trackingDepthItemAdapter;

    @Override
    public Class<? extends TeMaEntityDetailActivity<TennisTrackingDepth>> getDetailActivityClass() {
        return TrackingDepthDetailActivity.class;
    }

    @Override
    public AbstractEntityListFragment<TennisTrackingDepth> findListFragment() {
        AbstractEntityListFragment<TennisTrackingDepth> fragment = (AbstractEntityListFragment<TennisTrackingDepth>) getSupportFragmentManager().findFragmentById( R.id.frag_tracking_depth_list );

        // A fragment added in code rather than declared in the layout counts as missing here, just
        // like no fragment at all; both cases throw.
        if (fragment == null || !fragment.isInLayout()) {
            throw new IllegalStateException( "No rules list fragment found" );
        }

        return fragment;
    }

    @Override
    public IEntityItemAdapter<TennisTrackingDepth> getEntityItemAdapter() {
        return trackingDepthItemAdapter;
    }

    @Override
    public TeMaEntityDetailFragment<TennisTrackingDepth> findDetailFragment() {
        TrackingDepthDetailFragment fragment = (TrackingDepthDetailFragment) getSupportFragmentManager().findFragmentById( R.id.frag_tracking_depth_detail );

        // Returns null instead of throwing when the detail fragment is absent or not declared in
        // the layout; a fragment of another type at that id fails the cast above with
        // ClassCastException.
        return (fragment == null || !fragment.isInLayout()) ? null : fragment;
    }

    @Override
    public int getActionBarLogoDrawableId() {
        return R.drawable.empty;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_tracking_depth_manager;
    }

    public void selectNone() {
        // Passes id -1 to the list fragment's select; if the list fragment is absent,
        // findListFragment throws before select is reached.
        findListFragment().select( -1L );
    }
}
