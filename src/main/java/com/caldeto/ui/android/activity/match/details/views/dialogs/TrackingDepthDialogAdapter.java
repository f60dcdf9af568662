/*
 * A BaseAdapter that shows each TennisTrackingDepth as a list row with its name and description,
 * and hides the row's dev-mode id text and system image. The list is held by reference, so the
 * count and items follow it. getView reuses the recycled convertView when the list view supplies
 * one, and otherwise inflates a new row.
 */
package com.caldeto.ui.android.activity.match.details.views.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;

import java.util.List;

import net.zalvanor.tracking.AbstractTrackingDepth;

public class TrackingDepthDialogAdapter extends BaseAdapter {


    private final List<TennisTrackingDepth> trackingDepths;
    private final LayoutInflater inflater;

    public TrackingDepthDialogAdapter(Context context, List<TennisTrackingDepth> trackingDepths) {
        this.inflater = LayoutInflater.from(context);
        this.trackingDepths = trackingDepths;
    }

    @Override
    public int getCount() {
        return trackingDepths.size();
    }

    @Override
    public Object getItem(int position) {
        return trackingDepths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the third item has id 2; ids move whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.view_list_row_tracking_depth, parent, false);
        }
        // Hidden on every bind, so a recycled row never shows these views.
        rowView.findViewById(R.id.txtDevModeId).setVisibility(View.GONE);
        TextView txtName = rowView.findViewById(R.id.txtLstTrackingDepthName);
        TextView txtDescription = rowView.findViewById(R.id.txtLstTrackingDepthDescription);
        ImageView imageViewSystem = rowView.findViewById(R.id.imageViewSystem);

        // The row reads only the name and description fields, which come from
        // AbstractTrackingDepth.
        AbstractTrackingDepth trackingDepth = (TennisTrackingDepth) getItem(position);

        txtName.setText(trackingDepth.name);
        txtDescription.setText(trackingDepth.description);
        imageViewSystem.setVisibility(View.GONE);

        return rowView;
    }
}
