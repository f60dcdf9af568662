/*
 * Row adapter for the tracking-depth list: it creates a row view for each new row, decides whether
 * a recycled view can be reused, and orders items with the tracking depths comparator.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.content.Context;
import android.view.View;

import com.caldeto.services.trackingdepth.TrackingDepthsComparator;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView;

import java.util.Comparator;

import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowView;

public class TrackingDepthListCursorAdapter extends AbstractListRowAdapter<TennisTrackingDepth> {

    public TrackingDepthListCursorAdapter(Context context) {
        super( context );
    }

    @Override
    public boolean canReuseView(View convertView) {
        return convertView instanceof RuleListRowView;
    }

    @Override
    public AbstractListRowView<TennisTrackingDepth> createView(Context context) {
        // Each call builds a new row view for the given context; whether an existing view is
        // reused instead is decided by canReuseView.
        return new TrackingDepthListRowView( context );
    }

    @Override
    public Comparator<TennisTrackingDepth> getComparator() {
        return TrackingDepthsComparator.getInstance();
    }
}
