/*
 * Shows one TennisTrackingDepth in detail by filling in the hooks of TeMaDetailActivity: the list
 * screen it belongs to, the injected item adapter, the detail fragment found in its layout, and
 * the layout and logo resources.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

@AndroidEntryPoint
public class TrackingDepthDetailActivity extends Hilt_TrackingDepthDetailActivity<TennisTrackingDepth> {

	/**
	 * Package-private rather than private because the members injector assigns it directly from
	 * the same package.
	 */
	@Inject TrackingDepthEntityAdapter trackingDepthItemAdapter;
	
	@Override
	public Class<? extends TeMaEntityListActivity<TennisTrackingDepth>> getEntityListActivityClass() {
		return TrackingDepthListActivity.class;
	}

	@Override
	public  IEntityItemAdapter<TennisTrackingDepth> getEntityItemAdapter() {
		return trackingDepthItemAdapter;
	}

	@Override
	public TeMaEntityDetailFragment<TennisTrackingDepth> findDetailFragment() {
		// Returns null if the layout has no fragment with this id; the generic part of the cast is
		// unchecked.
		return (TeMaEntityDetailFragment<TennisTrackingDepth>) getSupportFragmentManager().findFragmentById(R.id.frag_tracking_depth_detail);
	}

	@Override
	public int getActionBarLogoDrawableId() {
		// Returns 0 rather than a drawable resource id.
		return 0;
	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_tracking_depth_details;
	}

}
