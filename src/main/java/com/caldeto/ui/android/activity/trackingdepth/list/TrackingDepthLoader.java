/*
 * Loads the list of tennis tracking depths on the loader's background thread by blocking on the
 * future returned by the service's enumerate call.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.content.Context;

import com.google.common.collect.Lists;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.List;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;

class TrackingDepthLoader extends AsyncTaskLoaderWithProgressSupport<List<TennisTrackingDepth>> {

	private final ITrackingDepthService service;

	public TrackingDepthLoader(final Context context, ITrackingDepthService service) {
		super(context);
		this.service = service;
	}

	@Override
	public List<TennisTrackingDepth> loadInBackground() {
		try {
			return service.enumerate().get();
		}
		catch (Exception ex) {
			// If enumerate or the wait fails, the exception goes to the progress handler, if one
			// is set, and the caller gets an empty list instead of null.
			dispatchException(ex);
		}
		return Lists.newArrayList();
	}
}
